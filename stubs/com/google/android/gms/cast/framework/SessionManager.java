package com.google.android.gms.cast.framework;

/**
 * Device stand-in for the cast session manager: {@link #getCurrentCastSession()} is the current
 * session, null until a caller connects one.
 */
public class SessionManager {

    private CastSession session;

    public CastSession getCurrentCastSession() {
        return session;
    }

    /**
     * Cast's SessionManager has no connect().
     */
    public CastSession connect() {
        session = new CastSession();
        return session;
    }
}
