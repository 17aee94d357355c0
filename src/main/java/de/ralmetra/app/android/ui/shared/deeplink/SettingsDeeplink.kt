/*
 * Handles the "settings" host. It matches path against Path and passes the match to a
 * ContextBoundCallback built with this deeplink, the context and 15.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import android.content.Intent
import com.urbanairship.android.layout.util.ContextBoundCallback
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

/**
 * Deeplinks to settings. The supported sub paths are listed in [Path].
 */
class SettingsDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink("settings", tracking = tracking) {

    /**
     * With no declared return type, resolve takes whatever type resolveMatchingPath returns for
     * this callback.
     */
    override fun resolve(context: Context, path: String) =
        Deeplink.resolveMatchingPath(
            Path.values(),
            path,
            ContextBoundCallback(this, context, 15)
        )

    enum class Path(override val value: String) : PathValue {
        NO_PATH(""),
        NEWSLETTERS("/newsletters");
    }
}
