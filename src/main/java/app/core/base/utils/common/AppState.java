package app.core.base.utils.common;

/**
 * App-wide state: the TV device type, and the row that takes focus once on a TV.
 */
public final class AppState {

    /**
     * Compared with DeviceInfo.getDeviceType. The fields below are static, so they keep their
     * values across activities.
     */
    public static final String DEVICE_TYPE_TV = "tv";

    /** The row of the live list that takes the default focus. */
    public static int position = 0;

    /** Set when the live list is to give its default row focus; cleared once a row took it. */
    public static boolean focusOnDefault = false;

    private AppState() {
    }
}
