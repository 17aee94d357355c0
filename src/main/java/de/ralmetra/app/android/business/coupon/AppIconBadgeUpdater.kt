/*
 * Sets the numeric badge on the app launcher icon through ShortcutBadger, logging success and
 * turning launcher failures into warnings.
 */
package de.ralmetra.app.android.business.coupon

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import me.leolin.shortcutbadger.ShortcutBadgeException
import me.leolin.shortcutbadger.ShortcutBadger
import timber.log.Timber

/**
 * Updates the count badge on the app icon.
 */
class AppIconBadgeUpdater @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Update the badge count.
     */
    fun updateBadgeCount(count: Int) {
        // applyCountOrThrow raises ShortcutBadgeException when the launcher cannot show the badge;
        // it is caught here, so callers never see it.
        try {
            ShortcutBadger.applyCountOrThrow(context, count)
            Timber.d("App icon badge updated. Count: %s", count)
        } catch (e: ShortcutBadgeException) {
            Timber.w(e, "App icon badge update failed with exception")
        }
    }
}
