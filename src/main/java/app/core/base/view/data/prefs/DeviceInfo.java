/*
 * Decides the device type that the live list compares with AppState.DEVICE_TYPE_TV. A value saved
 * with setDeviceType wins until it is replaced; otherwise the UI mode chooses between "tv" and
 * "mobile".
 */
package app.core.base.view.data.prefs;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import app.core.base.utils.common.AppState;

/**
 * Tells a TV from a mobile: the screen type saved in settings, else the device's UI mode.
 */
public class DeviceInfo {

    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getDeviceType() {
        String saved = prefs().getString("screenType", "");
        // The saved value is returned as it is, so any stored text passes through; a saved empty
        // text falls back to detection.
        if (!saved.isEmpty()) {
            return saved;
        }
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // getSystemService may return null, and then the device counts as mobile.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return AppState.DEVICE_TYPE_TV;
        }
        return "mobile";
    }

    public void setDeviceType(String deviceType) {
        prefs().edit().putString("screenType", deviceType).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("screenType", Context.MODE_PRIVATE);
    }
}
