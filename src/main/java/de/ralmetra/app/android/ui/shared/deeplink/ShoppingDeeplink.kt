/*
 * Handles the "shopping" host. It matches path against Path and hands the match to a
 * DeeplinkResolver built with kind 5, the context and this deeplink.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import android.content.Intent
import de.ralmetra.tracking.Tracking
import io.reactivex.Single
import javax.inject.Inject

/**
 * Represents a deeplink to shopping category.
 */
class ShoppingDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink("shopping", tracking = tracking) {

    /**
     * As in the profile deeplink, the unchecked cast checks only the function shape at runtime,
     * not the PathValue parameter or the Single result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun resolve(context: Context, path: String): Single<Boolean> =
        Deeplink.resolveMatchingPath(Path.values(), path, DeeplinkResolver(5, context, this) as (PathValue) -> Single<Boolean>)

    enum class Path(override val value: String) : PathValue {
        NO_PATH(""),
        CATEGORY("/category")
    }
}
