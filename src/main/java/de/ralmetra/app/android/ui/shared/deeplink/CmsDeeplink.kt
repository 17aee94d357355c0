/*
 * Handles links on the cms host. For a path matching a Path entry, it starts MainActivity on the
 * start tab with no destination, deferred to subscription by Single.fromCallable.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.tracking.Tracking
import io.reactivex.Single
import javax.inject.Inject

class CmsDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink(
    host = "cms",
    tracking = tracking,
) {

    enum class Path(override val value: String) : PathValue {
        NO_PATH(""),
        LANDINGPAGE(value = "/landingpage"),
    }

    override fun resolve(context: Context, path: String): Single<Boolean> {
        return resolveMatchingPath(Path.entries.toTypedArray(), path) {
            Single.fromCallable {
                context.startActivity(MainActivity.createIntentForTab(context, Tab.START, null, true))
                // Reports success unconditionally; nothing beyond the path is read from the link.
                true
            }
        }
    }
}
