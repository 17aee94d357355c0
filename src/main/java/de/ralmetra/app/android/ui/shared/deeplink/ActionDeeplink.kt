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

    @Suppress("CyclomaticComplexMethod")
    override fun resolve(context: Context, deeplinkPath: String): Single<*> {
        return resolveMatchingPath(Path.values(), deeplinkPath) {
            when (it) {
                // Uses the e-mail from the link, else the one of the current profile
                Path.RESEND_EMAIL_CONFIRMATION -> Single.fromCallable {
                    // If neither address is usable, the callable returns null. RxJava 2 reports
                    // that as an error, so the result becomes false like any failed request.
                    uri.getQueryParameter(Param.EMAIL)
                        ?.let(accountManager::resendEmailConfirmation)
                        ?: profileManager.currentProfile.email.takeIf(String::isNotBlank)?.let(accountManager::resendEmailConfirmation)
                }.onErrorReturnItem(false)
                Path.REDEEM_PASSWORD_RESET -> {
                    val email = uri.getQueryParameter(Param.EMAIL)
                    val code = uri.getQueryParameter(Param.CODE)

                    // Both parameters are required; without either, false is emitted and
                    // resetPassword is never called.
                    if (email == null || code == null) {
                        Single.just(false)
                    } else {
                        // Completion maps to true, and any error maps to false.
                        accountManager.resetPassword(email, code)
                            .andThen(Single.just(true))
                            .onErrorReturnItem(false)
                    }
                }
                Path.NO_PATH -> throw IllegalStateException("Get rid of this!")
            }
        }
    }

    internal enum class Path(override val value: String) : PathValue {
        NO_PATH(value = ""),
        RESEND_EMAIL_CONFIRMATION("/resendEmailConfirmation"),
        REDEEM_PASSWORD_RESET("/redeemPasswordReset")
    }
}
