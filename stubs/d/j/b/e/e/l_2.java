package d.j.b.e.e;

import d.j.b.e.g.p.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Device stand-in for cast media metadata: {@link #c0(String, String)} puts a string,
 * {@link #h(a)} adds an image.
 */
public class l_2 {

    private final Map<String, String> strings = new HashMap<>();
    private final List<a> images = new ArrayList<>();

    public l_2(int mediaType) {
    }

    public void c0(String key, String value) {
        strings.put(key, value);
    }

    public void h(a image) {
        images.add(image);
    }

    public String getString(String key) {
        return strings.get(key);
    }
}
