/*
 * Handles "familyandfriends" deeplinks. Path "/enroll" subscribes with the "code" query parameter
 * through the repository, and the outcome decides which extra the main activity intent carries. An
 * empty path opens the activity with the failure flag, and any other path yields false without
 * starting anything. The suspend work runs inside rxSingle, so it starts only on subscription, and
 * a repository exception becomes an error that resolveAndOpen maps to false.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import javax.inject.Inject
import android.content.Context
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.core.remoteconfig.SubscribeFamilyAndFriendsResult
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.tracking.Tracking
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class FamilyAndFriendsDeeplink @Inject constructor(
    private val repository: RsmFamilyAndFriendsRepository,
    tracking: Tracking,
) : Deeplink("familyandfriends", tracking = tracking) {

    /**
     * Values are compared exactly with the uri path. "" covers a uri with no path.
     */
    enum class Path(override val value: String) : Deeplink.PathValue {
        NO_PATH(""),
        ENROLL("/enroll"),
    }

    sealed interface Outcome {
        object Unchanged : Outcome
        object Failure : Outcome
        data class Success(val message: String) : Outcome
    }

    override fun resolve(context: Context, path: String): Single<Boolean> =
        resolveMatchingPath(Path.entries.toTypedArray(), path) { pathValue ->
            rxSingle {
                // The cast holds because resolveMatchingPath only passes elements of Path.entries.
                val outcome = when (pathValue as Path) {
                    Path.NO_PATH -> Outcome.Failure
                    Path.ENROLL -> enroll()
                }
                // Failure adds a boolean flag, Success adds the repository's message, and
                // Unchanged adds no extra.
                val intent = when (outcome) {
                    Outcome.Failure -> {
                        MainActivity.createIntent(context = context, token = null).apply {
                            putExtra("enroll_family_and_friends_failure", true)
                        }
                    }
                    Outcome.Unchanged -> MainActivity.createIntent(context = context, token = null)
                    is Outcome.Success -> {
                        MainActivity.createIntent(context = context, token = null).apply {
                            putExtra(
                                "enroll_family_and_friends_success_message",
                                outcome.message
                            )
                        }
                    }
                }
                // Runs only after enroll has finished, inside the rxSingle coroutine.
                context.startActivity(intent)
                true
            }
        }

    suspend fun enroll(): Outcome {
        val code = uri.getQueryParameter("code")
        // A missing or blank code gives Failure without calling the repository.
        return if (code.isNullOrBlank()) {
            Outcome.Failure
        } else when (val outcome = this@FamilyAndFriendsDeeplink.repository.subscribe(code)) {
            is SubscribeFamilyAndFriendsResult.AlreadySubscribed -> Outcome.Unchanged
            is SubscribeFamilyAndFriendsResult.CodeNotExist -> Outcome.Failure
            is SubscribeFamilyAndFriendsResult.Success -> Outcome.Success(message = outcome.message)
        }
    }
}
