/*
 * Applies the results of account calls to a ProfileViewModel. Each instance fixes one mode at
 * construction, and invoke casts its argument to the type that mode expects, so a wrong pairing
 * fails with a ClassCastException. The success and error paths of one Rx call use two instances,
 * with most branches setting the view model's viewState.
 */
package de.ralmetra.app.android.ui.profile

import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.business.account.RalmetraWebResult
import de.ralmetra.app.android.models.account.UserProfile
import timber.log.Timber
import java.util.Optional

class ProfileResultHandler(
  val viewModel: ProfileViewModel,
  val mode: Int
) : Function1<Any, Any> {
  /**
   * The when value is returned: mode 4 yields the mapped state, and the other branches are used
   * for their effects on the view model.
   */
  override fun invoke(t: Any): Any {
    return when (mode) {
      MODE_UPDATE_STARTED -> {
        // The AccountManager checks take an Optional, so the profile is wrapped first.
        val optional = Optional.of(t as UserProfile)
        // hasStarted is true for registered (valid, type P) or unconfirmed (business, type B)
        // accounts. ProfileStateHandler uses it to show the change-password menu item.
        viewModel.hasStarted = AccountManager.isProfileValid(optional) || AccountManager.isBusinessAccount(optional)
        Unit
      }
      MODE_RESEND_CONFIRM_MAIL_RESULT -> {
        val success = (t as RalmetraWebResult).success
        if (success) {
          viewModel.viewState.setValue(ProfileViewState.SendConfirmMailSuccess)
        } else {
          viewModel.viewState.setValue(ProfileViewState.SendConfirmMailFailure)
        }
      }
      MODE_RESEND_CONFIRM_MAIL_ERROR -> {
        Timber.e(t as Throwable, "Resend confirm mail failed")
        viewModel.viewState.setValue(ProfileViewState.SendConfirmMailFailure)
      }
      MODE_LOGOUT_ERROR -> {
        // The cast only checks the error type; unlike mode 2, nothing is logged.
        t as Throwable
        viewModel.viewState.setValue(ProfileViewState.LogoutFailure)
      }
      MODE_MAP_USER_PROFILE -> {
        t as UserProfile
        // toViewState is called with viewModel in scope as receiver, and its result is what invoke
        // returns.
        with(viewModel) { t.toViewState() }
      }
      MODE_UPDATE_VIEW_STATE -> {
        viewModel.viewState.setValue(t as ProfileViewState)
      }
      else -> {
        // Any mode other than 0 to 5 ends here and must receive a Throwable.
        Timber.e(t as Throwable, "Failed to load user profile")
        viewModel.viewState.setValue(ProfileViewState.LoadingFailure)
      }
    }
  }

  /**
   * The modes are private, so callers pass raw ints: ProfileClickHandler passes 1 for the
   * resend-mail success path and 2 for its error path.
   */
  companion object {
    private const val MODE_UPDATE_STARTED = 0
    private const val MODE_RESEND_CONFIRM_MAIL_RESULT = 1
    private const val MODE_RESEND_CONFIRM_MAIL_ERROR = 2
    private const val MODE_LOGOUT_ERROR = 3
    private const val MODE_MAP_USER_PROFILE = 4
    private const val MODE_UPDATE_VIEW_STATE = 5
  }
}
