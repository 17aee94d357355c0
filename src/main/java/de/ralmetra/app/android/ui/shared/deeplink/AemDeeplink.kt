/*
 * Resolves links on the "aem" host by matching the link's path against the Path entries below and
 * handing the match to a resolver function built by h_2.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import de.ralmetra.tracking.Tracking
import androidx.compose.foundation.text.input.internal.h_2
import io.reactivex.Single
import javax.inject.Inject

class AemDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink(
    host = "aem",
    tracking = tracking,
) {

    /** The page path opens the page named by the "page" parameter (see h_2 kind 20). */
    @Suppress("UNCHECKED_CAST")
    override fun resolve(context: Context, path: String): Single<Boolean> {
        // The h_2 value is cast unchecked to the PathValue-to-Single function that
        // resolveMatchingPath expects, so a different runtime type fails only when it is called.
        return resolveMatchingPath(Path.entries.toTypedArray(), path, h_2(20, this, context) as (PathValue) -> Single<Boolean>)
    }

    enum class Path(override val value: String) : PathValue {
        NO_PATH(value = ""),
        PAGE("/page")
    }
}
