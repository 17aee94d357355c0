/*
 * Raises this activity's window to full brightness and keeps the screen on while the window is
 * shown. The current system brightness is read only for a log line. The change is written to the
 * window's layout parameters, so the system setting itself stays unchanged.
 */
package de.ralmetra.app.android.wallet;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import de.ralmetra.app.android.util.ForegroundLifecycle;

import timber.log.Timber;

public class BrightnessController implements ForegroundLifecycle {
    private final Activity activity;
    private final ContentResolver contentResolver;

    public BrightnessController(Activity activity) {
        this.activity = activity;
        contentResolver = activity.getContentResolver();
    }

    public void maximizeBrightness() {
        StringBuilder message = new StringBuilder("set brightness from ");
        int old;
        try {
            // If the setting cannot be read, the error is logged and -1 appears in the debug
            // message instead of the old level.
            old = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            Timber.e(e, "Cannot access system brightness: %s", e.getMessage());
            old = -1;
        }
        int brightnessLevel = 255;
        Timber.d(message.append(old).append(" to ").append(brightnessLevel).toString());
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 255 / 255f gives 1.0, the highest value for screenBrightness; it overrides the system
        // level for this window only.
        layoutParams.screenBrightness = brightnessLevel / 255f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // The changes are made on the object returned by getAttributes and take effect only once
        // it is written back here.
        window.setAttributes(layoutParams);
    }
}
