/*
 * Turns profile screen events into UI work on a ProfileFragment. Each instance fixes one mode, and
 * invoke casts obj to the type that mode expects, so a wrong pairing fails at call time with a
 * ClassCastException. Mode 1 is the render path: it reads the fragment's viewModel, loadingView,
 * lazily inflated stubs and hasPendingState flag, and writes the views and that flag back. The
 * change-password item is found only after mode 0 has inflated the toolbar menu.
 */
package de.ralmetra.app.android.ui.profile

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentProfileBinding
import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.ui.dorrilia.popup.ActionRouter
import de.ralmetra.app.android.ui.login.LoginActivity
import de.ralmetra.app.android.ui.product.ProductDetailsMessageMapper
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.designsystem.core.atom.errorStyle

/**
 * Mode 0 sets up the toolbar from a FragmentProfileBinding, and mode 1 renders a ProfileViewState.
 * Any other mode treats obj as a Store and reloads the profile with its id.
 */
@Suppress("UNCHECKED_CAST")
class ProfileStateHandler(val fragment: ProfileFragment, val mode: Int) :
  Function1<Any, Unit> {
  override fun invoke(obj: Any) {
    when (mode) {
      0 -> {
        // Navigation clicks go to ProfileClickHandler mode 1, which finishes the activity through
        // the binding, and menu item clicks go to ActionRouter mode 11 on the fragment.
        val toolbar = (obj as FragmentProfileBinding).appBar.toolbar
        toolbar.applyRespectWithDefaults()
        toolbar.setTitle(R.string.profile_title)
        toolbar.setNavigationOnClickListener(ProfileClickHandler(obj, 1))
        toolbar.inflateMenu(R.menu.profile_menu)
        toolbar.setOnMenuItemClickListener(ActionRouter(fragment, 11))
      }
      1 -> {
        val viewModel = fragment.viewModel
        val viewState = obj as ProfileViewState

        // Loading only turns the spinner on. Logout and both confirm-mail states leave the spinner
        // as it is, and every other state turns it off.
        if (viewState is ProfileViewState.Loading) {
          fragment.loadingView.setLoading(true)
        } else {
          if (viewState is ProfileViewState.AnonymousProfileLoaded) {
            fragment.loadingView.setLoading(false)
            // Each stub is inflated once and the view is kept on the fragment, because a ViewStub
            // cannot be inflated a second time.
            if (fragment.anonymousProfileView == null) {
              fragment.anonymousProfileView = fragment.mBinding.anonymousProfileStub.inflate() as AnonymousProfileView
            }
            // The login click is bound again on every anonymous state. It passes true to
            // createIntent, unlike the plain logout path.
            fragment.anonymousProfileView
              ?.bindClickListeners({
                fragment.startActivity(LoginActivity.createIntent(fragment.requireContext(), true))
              }, null)
          } else if (viewState is ProfileViewState.RegisteredProfileLoaded) {
            val items = viewState.items
            fragment.loadingView.setLoading(false)
            if (fragment.registeredProfileView == null) {
              // The view model is set only when the view is first created, while the items below
              // are replaced on every loaded state.
              fragment.registeredProfileView = (fragment.mBinding.registeredProfileStub.inflate() as RegisteredProfileView).apply {
                setViewModel(viewModel)
              }
            }
            fragment.registeredProfileView?.adapter?.items = items

            val babywelt = fragment.navArgs.startBabyweltRegistration
            // hasPendingState limits the babywelt jump to one per fragment instance, even if the
            // registered state arrives again. If the list has no ProfileBabyweltItem, the flag is
            // still set and no navigation happens.
            if (babywelt && !fragment.hasPendingState) {
              fragment.hasPendingState = true

              val profile = items.firstOrNull { it is ProfileBabyweltItem } as? ProfileBabyweltItem
              profile?.let {
                NavHostFragment.findNavController(fragment).navigateToProfileDestination(it.userProfile)
              }
            }
          } else if (viewState is ProfileViewState.LoadingFailure) {
            fragment.loadingView.setLoading(false)
            // ProductDetailsMessageMapper mode 23 is cast to a Context receiver lambda that gives
            // the snackbar text. The snackbar is anchored at the wallet FAB.
            fragment.showFragmentSnackbar(errorStyle, AnchorView.WalletFab,
                                          ProductDetailsMessageMapper(23) as Context.() -> CharSequence)
          } else if (viewState is ProfileViewState.Logout) {
            fragment.startActivity(LoginActivity.createIntent(fragment.requireContext()))
          } else if (viewState is ProfileViewState.LogoutFailure) {
            fragment.loadingView.setLoading(false)
            fragment.view?.let { ErrorHandler.showSnackbar(it, AnchorView.WalletFab) }
          } else if (viewState is ProfileViewState.SendConfirmMailSuccess) {
            fragment.registeredProfileView?.adapter?.confirmListener?.invoke()
          } else {
            // Only SendConfirmMailFailure may reach this point. A new ProfileViewState subtype
            // must get its own branch above, or it throws here.
            if (viewState !is ProfileViewState.SendConfirmMailFailure) {
              throw NoWhenBranchMatchedException()
            }
            fragment.showFragmentSnackbar(errorStyle, AnchorView.WalletFab,
                                          ProductDetailsMessageMapper(24) as Context.() -> CharSequence)
          }
        }

        // findItem gives null until mode 0 has inflated the menu, and the safe call then skips the
        // update. This runs after every state, Loading included, so the item follows hasStarted as
        // ProfileResultHandler mode 0 set it.
        val changePassMenuItem = fragment.mBinding.appBar.toolbar.menu.findItem(R.id.toChangePassword)
        changePassMenuItem?.isVisible = viewModel.hasStarted
      }
      else -> {
        // Modes other than 0 and 1 pass the store's id value to viewModel.logout.
        val store = obj as Store
        (fragment.viewModel).logout(store.id.value)
      }
    }
  }
}
