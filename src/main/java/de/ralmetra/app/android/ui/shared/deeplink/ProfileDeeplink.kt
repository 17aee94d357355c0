/*
 * Handles the "profile" host. It matches path against the Path values and hands the matching entry
 * to a DeeplinkResolver built with kind 4, the context and this deeplink.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import io.reactivex.Single
import javax.inject.Inject
import android.content.Context
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.tracking.Tracking

/**
 * Deeplinks to profile. The supported sub paths are listed in [Path].
 */
class ProfileDeeplink @Inject constructor(
    internal val profileManager: ProfileManager,
    tracking: Tracking,
) : Deeplink(
    host = "profile",
    intentFactory = null,
    tracking = tracking,
) {

    /**
     * The unchecked cast checks only at runtime that the resolver is a one-argument function. Its
     * parameter and result types are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun resolve(context: Context, path: String): Single<Boolean> =
        Deeplink.resolveMatchingPath(Path.values(), path, DeeplinkResolver(4, context, this) as (PathValue) -> Single<Boolean>)

    enum class Path(override val value: String) : PathValue {
        // NO_PATH has the empty string as its value.
        NO_PATH(""),
        EDIT_DAY_OF_BIRTH("/editDayOfBirth"),
        BABYWELT("/babywelt");
    }
}
