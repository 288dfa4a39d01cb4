package d.j.b.e.e.u;

/**
 * Device stand-in for the cast session manager: {@link #c()} is the current session, null until
 * a caller connects one.
 */
public class s_2 {

    private d_2 session;

    public d_2 c() {
        return session;
    }

    public d_2 connect() {
        session = new d_2();
        return session;
    }
}
