/*
 * Maintenance screen that locks push notifications, raises the global isMaintaining flag and
 * offers a button that relaunches the app. restartApp clears the flag and starts the launch intent
 * in a fresh task. After the activity is paused, or when it is recreated from saved state, it
 * restarts the app on the next resume. The exception is when a result for request code 12556
 * arrives in between.
 */
package de.ralmetra.app.android.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.PushManager;
import de.ralmetra.app.android.util.PlaceholderViewController;
import de.ralmetra.app.android.util.ViewUtils;

public class MaintainingActivity extends AppLockedActivity {

    /**
     * Static, so it is shared by all code in the process. It is set in onCreate and cleared only
     * in restartApp.
     */
    public static boolean isMaintaining = false;
    private boolean needsRestart = false;

    private void restartApp() {
        isMaintaining = false;
        Intent openStartingPoint = getBaseContext()
                .getPackageManager()
                .getLaunchIntentForPackage(
                        getBaseContext().getPackageName());
        // getLaunchIntentForPackage can return null. In that case nothing is started, although the
        // flag has already been cleared.
        if (openStartingPoint != null) {
            openStartingPoint.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(openStartingPoint);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result for request 12556 cancels the restart that onPause scheduled, because that
        // result is delivered before onResume.
        if (requestCode == 12556) {
            needsRestart = false;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushManager.setNotificationsLocked(this, true);
        isMaintaining = true;
        if (savedInstanceState != null) {
            needsRestart = true;
        }

        PlaceholderViewController.Config.Builder builder = new PlaceholderViewController.Config.Builder();
        builder.setTitleText(getString(R.string.maintaining_title));
        builder.setMessageText(getString(R.string.maintaining_message));
        builder.setButtonText(getString(R.string.maintaining_button_text));
        builder.setImageResId(R.drawable.fallback_cat);
        builder.setImageSize(ViewUtils.dpToPx(this, 170.0F), ViewUtils.dpToPx(this, 93.0F));
        builder.setButtonClickListener(v -> restartApp());
        PlaceholderViewController.Config config = builder.build();
        new PlaceholderViewController(getPlaceholderView(), config);
    }

    @Override
    protected void onPause() {
        super.onPause();
        needsRestart = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRestart) {
            restartApp();
        }
    }
}
