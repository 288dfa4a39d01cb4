package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Device stand-in for the cast framework's shared context: one per application, holding the
 * session manager. No cast device is reached; a session exists only once a caller connects one
 * through {@link SessionManager#connect()}.
 */
public class CastContext {

    private static final Map<Context, CastContext> CONTEXTS = new WeakHashMap<>();

    private final SessionManager sessionManager = new SessionManager();

    /**
     * Unlike Cast, which throws without an OptionsProvider, this needs no setup.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        Context application = context.getApplicationContext();
        CastContext castContext = CONTEXTS.get(application);
        if (castContext == null) {
            castContext = new CastContext();
            CONTEXTS.put(application, castContext);
        }
        return castContext;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
