/*
 * Provides the profile steps of account Rx chains, with each step selected by an integer code and
 * carried out through the shared ProfileManager. Code 0 consumes the ChildResponseWrapper produced
 * by ChainedResultFunction code 0 to save a child locally, and code 1 adds a child. Codes 2 and 3
 * run a sync whose errors are swallowed. The other codes turn upload or edit results into profile
 * updates, and a failed upload or a failed HTTP response short-circuits without touching the
 * stored profile.
 */
package de.ralmetra.app.android.business.account

import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.web.account.model.ChildDto
import de.ralmetra.app.web.account.model.EditAddressResponseDto
import de.ralmetra.app.web.account.model.UserProfileDto
import de.ralmetra.app.web.account.model.asUserProfile

import io.reactivex.Single
import io.reactivex.functions.Function

import retrofit2.Response

// Rx mapping function; the profile operation it performs is selected by [mapFunction].
class ProfileResponseMapper(
    val profileManager: ProfileManager,
    val mapFunction: Int,
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        when (mapFunction) {
            0 -> {
                t as ProfileManager.ChildResponseWrapper
                return rxSaveChildInDb(
                    profileManager.profileDataStorage,
                    childDto = t.childDto,
                    liveChild = t.child
                )
            }
            1 -> {
                t as ChildDto
                return rxAddChild(profileManager.profileDataStorage, t)
            }
            2 -> {
                // Keeps only completion and drops any sync error, so a failed sync completes
                // normally instead of failing the outer chain.
                return profileManager.syncOnTrigger(Trigger.Undefined).ignoreElements().onErrorComplete()
            }
            3 -> {
                return profileManager.syncOnTrigger(Trigger.Undefined).ignoreElements().onErrorComplete()
            }
            4 -> {
                t as RalmetraWebResult
                // A failed upload never reads the profile; on success the current profile is taken
                // once, and an empty Optional becomes a null profile in the result.
                if (!t.success) {
                    return Single.just(ProfileManager.UploadStoreResult(success = false))
                } else {
                    // singleOrError errors if the source completes empty or emits a second item.
                    return profileManager.observeUserProfile().singleOrError().map {
                        ProfileManager.UploadStoreResult(
                            success = true,
                            profile = it.orElse(null),
                        )
                    }
                }
            }
            5 -> {
                t as UserProfileDto
                return profileManager.syncUserProfile(t)
            }
            else -> {
                // Any other code expects a Response; only for a 2xx status is the body converted
                // and synced, and then the original response is passed on.
                t as Response<*>
                if (t.raw().isSuccessful) {
                    return profileManager.syncUserProfile(
                        (t.body() as EditAddressResponseDto?).asUserProfile()!!
                    ).map { t }
                } else {
                    // Non-2xx responses skip syncing entirely and are emitted unchanged.
                    return Single.just(t)
                }
            }
        }
    }
}
