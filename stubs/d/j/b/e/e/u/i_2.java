package d.j.b.e.e.u;

import d.j.b.e.e.k_2;

/**
 * Device stand-in for a session's remote media client: it keeps what was loaded on it, and
 * {@link #j()} gives that media (null before any load).
 */
public class i_2 {

    private k_2 mediaInfo;

    public k_2 j() {
        return mediaInfo;
    }

    public void load(k_2 mediaInfo) {
        this.mediaInfo = mediaInfo;
    }
}
