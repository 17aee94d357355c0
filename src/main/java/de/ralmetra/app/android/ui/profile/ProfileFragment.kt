package de.ralmetra.app.android.ui.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.business.PushManager
import de.ralmetra.app.android.databinding.FragmentProfileBinding
import de.ralmetra.app.android.ui.stores.StorePickerFragment
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.android.fragment.viewBinding
import javax.inject.Inject

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * The release block clears both profile view references when the binding is torn down, so they
     * do not outlive the view hierarchy.
     */
    internal val mBinding: FragmentProfileBinding by viewBinding(FragmentProfileBinding::bind) {
        anonymousProfileView = null
        registeredProfileView = null
    }

    /**
     * The ViewModel used to get the data by.
     */
    internal val viewModel: ProfileViewModel by viewModels()

    /**
     * The received navigation arguments.
     */
    internal val navArgs: ProfileFragmentArgs by navArgs()

    /**
     * The view to represent the visibility of the loading state.
     */
    internal lateinit var loadingView: LoadingView

    /**
     * The view to represent the profile as an anonymous (= logged out) user.
     */
    internal var anonymousProfileView: AnonymousProfileView? = null

    /**
     * The view to represent the profile as a registered (= logged in) user.
     */
    internal var registeredProfileView: RegisteredProfileView? = null

    @Inject
    lateinit var pushManager: PushManager

    @Inject
    lateinit var consentController: ConsentController
    internal var hasPendingState = false

    override fun onDestroyView() {
        super.onDestroyView()
        // The profile views belong to the destroyed view and must not be reused when a new view is
        // created.
        anonymousProfileView = null
        registeredProfileView = null
    }

    override fun onPause() {
        super.onPause()
        // Clears the loading indicator whenever the screen leaves the foreground.
        loadingView.isLoading = false
    }

    override fun onResume() {
        super.onResume()
        pushManager.runPendingTask()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set here, since onPause reads this lateinit property.
        loadingView = mBinding.loading.loadingView
        // The toolbar: title, back and the edit menu.
        ProfileStateHandler(this, 0)(mBinding)

        // Bound to the view lifecycle, so state updates stop once the view is destroyed; each
        // state gets a new handler.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            ProfileStateHandler(this, 1)(state)
        }

        // Reacts to a store chosen in the store picker
        FragmentResultMediator.setResultListener(this, StorePickerFragment.StoreSelected) {
            ProfileStateHandler(this, 2)(it)
        }

        viewModel.logout(null)
    }

    companion object
}
