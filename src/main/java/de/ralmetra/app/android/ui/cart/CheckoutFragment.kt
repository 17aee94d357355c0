package de.ralmetra.app.android.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.FragmentCheckoutBinding
import de.ralmetra.app.android.domain.account.GetWebCheckoutToken
import de.ralmetra.app.android.domain.cart.SyncCartCounter
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.logging.Monitor
import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.tracking.Tracking
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This screen shows the web shop's checkout page so the user can perform the final checkout.
 *
 * The bottom navigation is hidden while this screen is shown.
 */
@AndroidEntryPoint
class CheckoutFragment :
    Hilt_CheckoutFragment<FragmentCheckoutBinding>(),
    MainNavigationController.HidesBottomNavigation {

    @Inject
    lateinit var getWebCheckoutToken: GetWebCheckoutToken


    @Inject
    lateinit var remoteConfigRepository: RsmFamilyAndFriendsRepository

    @Inject
    lateinit var syncCartCounter: SyncCartCounter

    @Inject
    @ApplicationScope lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var tracking: Tracking

    /**
     * If this is true, leaving this screen navigates with an explicit action instead of navigating up.
     */
    internal var fromDeepLink = false

    /**
     * Whether a legal page is currently open.
     */
    var isLegalPageOpen = false

    /**
     * attachToParent is false because the fragment framework attaches the returned root view
     * itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentCheckoutBinding =
        FragmentCheckoutBinding.inflate(inflater, container, false)


    /**
     * A deep-link entry goes to the cart through an explicit action; otherwise the back stack is
     * popped with navigateUp.
     */
    internal fun navigateAway() {
        if (fromDeepLink) {
            findNavController().navigate(CheckoutFragmentDirections.closeAndGoToCart())
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Called when the access token could not be fetched; reports the error,
     * shows a general error message and navigates away.
     */
    fun onAccessTokenError(exception: Throwable?) {
        // This monitored message carries no exception details; the throwable itself is only logged
        // through Timber below.
        Monitor.logWithDefaults(
            scope = Monitor.Scope.Domain.Cart,
            level = Monitor.Level.ERROR,
            message = "Error while fetching access token.",
        )
        // requireContext throws if the fragment is no longer attached, so this handler must run
        // while it is.
        requireContext().run {
            ErrorHandler.showGeneralError(context = this)
        }
        Timber.e(exception, "Error while fetching access token.")
        navigateAway()
    }

    override fun onPause() {
        super.onPause()
        // Launched in the application scope rather than the fragment's, so the sync is not
        // cancelled when this screen is destroyed.
        applicationScope.launch {
            // sync the cart counter once the checkout is paused
            syncCartCounter(Unit)
        }
    }

    override fun onStop() {
        super.onStop()

        // reset the keyboard behavior
        activity?.also {
            // ADJUST_NOTHING stops the window from resizing or panning for the keyboard after
            // checkout leaves the screen.
            it.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the toolbar, the JavaScript bridge and the token request that loads the page.
        setBindingAction(CheckoutFragmentCallback(this, 0))
    }


    /**
     * HTTP status codes that are treated as errors.
     */
    internal val errorCodes = setOf(
        403,
        404,
        418,
        500,
        502,
        503,
        504,
    )

}
