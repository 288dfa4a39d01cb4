package d.j.b.e.e.u;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Device stand-in for the renamed cast framework's shared context: one per application, holding
 * the session manager. No cast device is reached; a session exists only once a caller connects
 * one through {@link s_2#connect()}.
 */
public class b_2 {

    private static final Map<Context, b_2> CONTEXTS = new WeakHashMap<>();

    private final s_2 sessionManager = new s_2();

    public static synchronized b_2 e(Context context) {
        Context application = context.getApplicationContext();
        b_2 castContext = CONTEXTS.get(application);
        if (castContext == null) {
            castContext = new b_2();
            CONTEXTS.put(application, castContext);
        }
        return castContext;
    }

    public s_2 c() {
        return sessionManager;
    }
}
