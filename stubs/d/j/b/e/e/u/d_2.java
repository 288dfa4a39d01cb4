package d.j.b.e.e.u;

/**
 * Device stand-in for a cast session: {@link #c()} tells whether it is connected, {@link #p()} is
 * its media client.
 */
public class d_2 {

    private final i_2 mediaClient = new i_2();

    public boolean c() {
        return true;
    }

    public i_2 p() {
        return mediaClient;
    }
}
