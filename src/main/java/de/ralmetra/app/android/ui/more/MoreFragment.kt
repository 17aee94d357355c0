/*
 * Shows the more screen as Compose content inside a Hilt-injected fragment, passing this fragment
 * and its context to MoreScreenContent so the content can read the services, view model, link
 * strings and scroll event held here. A reselect marks eventState as Triggered, and a later
 * suspend scroll call animates to the top and sets it back to Consumed. The forcePurchaseDialog
 * navigation argument is read into argFlag on the first view creation only.
 */
package de.ralmetra.app.android.ui.more

import androidx.compose.foundation.ScrollState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.SafeSpaceRespect
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

@AndroidEntryPoint
class MoreFragment :
    Hilt_MoreFragment(),
    MainNavigationController.MainFragment {

    @Inject
    lateinit var world: World

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var systemTimeProvider: TimeProvider

    var safeSpaceRespect: SafeSpaceRespect? = null

    internal val viewModel by viewModels<MoreViewModel>()

    internal val args by navArgs<MoreFragmentArgs>()

    /**
     * Each reads the context only when invoked, as requireContext throws until the fragment is attached.
     */
    private val provider0 by lazy { MoreStringProvider(this, 0) }
    private val provider1 by lazy { MoreStringProvider(this, 1) }
    private val provider2 by lazy { MoreStringProvider(this, 2) }
    private val provider3 by lazy { MoreStringProvider(this, 3) }
    private val provider4 by lazy { MoreStringProvider(this, 4) }
    private val provider5 by lazy { MoreStringProvider(this, 5) }
    private val provider6 by lazy { MoreStringProvider(this, 6) }
    private val provider7 by lazy { MoreStringProvider(this, 7) }

    // The social links SocialLinkOpener and MoreStringProvider read (the older MoreAdapter's strings).
    internal val facebookPackageName by lazy { requireContext().getString(R.string.facebook_package_id) }
    /**
     * Unlike the neighbouring lazy strings, this value is not cached: it is fetched from provider7
     * on every read.
     */
    internal val facebookAppUri: String get() = provider7()
    internal val facebookUrl by lazy { requireContext().getString(R.string.ralmetra_facebook_web_url) }
    internal val instagramAppUri by lazy { requireContext().getString(R.string.ralmetra_instagram_app_url) }
    internal val instagramUrl by lazy { requireContext().getString(R.string.ralmetra_instagram_web_url) }
    internal val tiktokAppUri by lazy { requireContext().getString(R.string.ralmetra_tiktok_app_url) }
    internal val tiktokUrl by lazy { requireContext().getString(R.string.ralmetra_tiktok_web_url) }

    /**
     * Starts Consumed so nothing scrolls until onReselect; stays Triggered until
     * scrollToTopOnTrigger resets it.
     */
    val eventState: MutableState<StateEvent.SimpleEvent> =
        mutableStateOf<StateEvent.SimpleEvent>(StateEvent.SimpleEvent.Consumed)

    /**
     * scrollToTopOnTrigger: a pending reselect scrolls the screen to its top once, then is
     * consumed.
     */
    internal suspend fun scrollTo(scrollState: ScrollState) {
        // Only a pending Triggered event scrolls; with Consumed the call does nothing, so repeated
        // calls scroll at most once per reselect.
        if (eventState.value == StateEvent.SimpleEvent.Triggered) {
            scrollState.animateScrollTo(0)
            // The reset happens only after animateScrollTo returns, so a reselect that arrives
            // during the animation is absorbed by this reset.
            eventState.value = StateEvent.SimpleEvent.Consumed
        }
    }

    override fun onReselect() {
        // This is a flag, not a counter: several reselects before the next scroll call still give
        // a single scroll to the top.
        eventState.value = StateEvent.SimpleEvent.Triggered
    }

    /**
     * Stays null until the first onCreateView, then holds the value the current view should use.
     */
    var argFlag: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the first view creation takes the navigation argument into account.
        if (argFlag == null) {
            // For example, a first creation with forcePurchaseDialog = true gives true, while a
            // later view recreation on the same fragment instance gives false.
            argFlag = args.forcePurchaseDialog
        } else {
            argFlag = false
        }

        val context = requireContext()
        return ComposeView(context).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Here composeView is this ComposeView, not the fragment, and the content is built
                // again on each view creation.
                MoreScreenContent(this@MoreFragment, context, composeView = this).invoke()
            }
        }
    }
}
