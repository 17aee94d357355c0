/*
 * Sets a count badge on the app's launcher icon through ShortcutBadger, using the context given at
 * construction; if the update fails with a ShortcutBadgeException, the exception is only logged at
 * debug level and is never passed back to the caller.
 */
package de.ralmetra.app.android.view;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

import timber.log.Timber;

public class AppIconBadgeUpdater {

    private Context context;

    public AppIconBadgeUpdater(Context context) {
        this.context = context;
    }

    public void updateBadgeCount(int count) {
        try {
            ShortcutBadger.applyCountOrThrow(context, count);
            Timber.d("App icon badge updated. Count: %s", count);
        } catch (ShortcutBadgeException exception) {
            Timber.d("App icon badge update failed with exception: %s", exception.getMessage());
        }
    }

}
