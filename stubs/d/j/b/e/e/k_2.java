package d.j.b.e.e;

/**
 * Device stand-in for cast media info: the content id (the stream URL, {@link #X()}) and its
 * metadata.
 */
public class k_2 {

    private final String contentId;
    private final l_2 metadata;

    public k_2(String contentId, l_2 metadata) {
        this.contentId = contentId;
        this.metadata = metadata;
    }

    public String X() {
        return contentId;
    }

    public l_2 getMetadata() {
        return metadata;
    }
}
