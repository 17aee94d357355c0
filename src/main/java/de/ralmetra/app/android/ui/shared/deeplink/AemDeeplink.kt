package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import android.content.Intent
import de.ralmetra.tracking.Tracking
import io.reactivex.Single

class AemDeeplink(
    string: String,
    intent: (String) -> Intent,
    tracking: Tracking,
    flags: Int
) : Deeplink(string, intent, tracking, flags) {

    override fun resolve(context: Context, deeplinkPath: String): Single<*> {
        return resolveMatchingPath(Path.entries.toTypedArray(), deeplinkPath) { path ->
            when (path) {
                // PAGE needs no lookup or network call; the Single emits the context at once.
                AemDeeplink.Path.PAGE -> { Single.just(context) }
                AemDeeplink.Path.NO_PATH -> throw IllegalStateException("Get rid of this!")
            }
        }
    }

    private enum class Path(override val value: String) : PathValue {
        NO_PATH(value = ""),
        PAGE("/page")
    }
}
