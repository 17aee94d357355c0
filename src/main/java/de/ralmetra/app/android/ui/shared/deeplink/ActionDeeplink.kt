package de.ralmetra.app.android.ui.shared.deeplink

import javax.inject.Inject
import android.content.Context
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.tracking.Tracking
import io.reactivex.Single

class ActionDeeplink @Inject constructor(
    internal val profileManager: ProfileManager,
    internal val accountManager: AccountManager,
    tracking: Tracking
) : Deeplink(
    host = "action",
    tracking = tracking
) {

    /**
     * Only the resend path counts as resolvable here, although resolve also handles the
     * password-reset path.
     */
    override val isResolvable: Boolean
        get() = uri.path == Path.RESEND_EMAIL_CONFIRMATION.value

    /**
     * The resend path sends the verification mail of the current account again (false when that
     * fails); the password-reset path opens the new-password screen with the link's token.
     */
    override fun resolve(context: Context, path: String): Single<Boolean> {
        return resolveMatchingPath(Path.values(), path) {
            when (it) {
                Path.RESEND_EMAIL_CONFIRMATION -> accountManager.resendVerificationMail()
                Path.REDEEM_PASSWORD_RESET -> Single.fromCallable(DeeplinkLaunchTask(1, context, this))
                // A deeplink with no path has nothing to do and resolves to false.
                else -> Single.just(false)
            }
        }
    }

    internal enum class Path(override val value: String) : PathValue {
        NO_PATH(value = ""),
        RESEND_EMAIL_CONFIRMATION("/resendEmailConfirmation"),
        REDEEM_PASSWORD_RESET("/redeemPasswordReset")
    }
}
