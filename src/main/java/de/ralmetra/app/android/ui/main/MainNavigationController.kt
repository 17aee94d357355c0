/*
 * Routes the main screen's navigation requests to a NavHostController, animates the bottom
 * navigation bar and wallet button in and out, and remembers which bottom tab was selected for
 * each back stack entry. Companion helpers post GlobalActionEvent objects on the greenrobot
 * EventBus, and the instance's onEvent handlers turn them into calls on navController. The
 * activity, navHostFragment, bottomNavigationView and walletButton fields must be assigned before
 * init(), which registers for bus events and fragment callbacks and then starts a coroutine over
 * the back stack. Each new back stack entry gets a lifecycle observer that saves the selected tab
 * on stop, restores it on resume and clears it on destroy. The observers, the collector and the
 * exception handler share one set of entry ids and a SavedStateHandle-backed view model.
 */
package de.ralmetra.app.android.ui.main

import javax.inject.Inject
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.rating.AppRatingController
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.ui.product.TextTagRef
import de.ralmetra.app.android.ui.shared.AnimationListenerAdapter
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.bloomreach.BloomreachRef
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.tracking.models.toArgs
import javax.inject.Singleton
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch
import org.parceler.Parcels
import timber.log.Timber

@Singleton
class MainNavigationController @Inject constructor(
    internal val appRatingController: AppRatingController,
    internal val tracking: Tracking,
) {
    companion object {
        /**
         * Posts on the default bus, so the request only takes effect once an instance has called
         * init() and registered as a subscriber.
         */
        fun postDirections(navDirections: NavDirections) {
            EventBus.getDefault().post(GlobalActionEvent.ByDirections(navDirections))
        }

        /**
         * The NavController receiver is not used here: the request goes through the bus like every
         * other posted event.
         */
        fun NavController.navigationToCampaignDetails(id: Long) {
            postDirections(MainNavDirections.toCampaignDetails(id))
        }

        fun NavController.navigateToLotteryParticipation(lotteryId: String, trackingContext: TrackingContext) {
            postDirections(
                MainNavDirections.toLotteryParticipation(trackingContext.toArgs()).apply {
                    setLotteryId(lotteryId)
                },
            )
        }

        fun NavController.navigateToDorriliaParticipation(dorriLiaId: String, trackingContext: TrackingContext) {
            postDirections(
                MainNavDirections.toDorriliaParticipation(trackingContext.toArgs()).apply {
                    setDorriLiaId(dorriLiaId)
                },
            )
        }

        fun NavController.navigateToProductDetails(ean: String, showButton: Boolean, textTag: Product.Text.Tag?) {
            // Unlike the other helpers, this navigates on the receiver directly instead of posting
            // an event, so it needs a NavController in hand.
            navigate(
                MainNavDirections.toProductDetails(
                    ean,
                    BloomreachRef.productUrl(ean),
                    null,
                    showButton,
                ).apply {
                    // The tag, which may be null, is wrapped in TextTagRef so the details screen
                    // can scroll to that text section.
                    setScrollToTextTag(TextTagRef(textTag))
                },
            )
        }

        fun NavController.postTabEvent() {
            EventBus.getDefault().post(
                GlobalActionEvent.ById(
                    R.id.nav_tab_host,
                    navOptions = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .build(),
                ),
            )
        }

        fun NavController.postEanEvent(id: String? = null, ean: String? = null) {
            EventBus.getDefault().post(
                GlobalActionEvent.ById(
                    R.id.nav_product_details,
                    bundleOf(
                        "id" to id,
                        "ean" to ean,
                        "coupon" to Parcels.wrap(null),
                        "altLabel" to null,
                        "showButton" to true,
                    ),
                    navOptions = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .build(),
                ),
            )
        }

        /**
         * Same as postEanEvent but keyed by product id only, with ean null and the button flag
         * passed in by the caller.
         */
        fun postProductIdEvent(id: String?, showButton: Boolean) {
            EventBus.getDefault().post(
                GlobalActionEvent.ById(
                    R.id.nav_product_details,
                    bundleOf(
                        "id" to id,
                        "ean" to null,
                        "coupon" to Parcels.wrap(null),
                        "altLabel" to null,
                        "showButton" to showButton,
                    ),
                    navOptions = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .build(),
                ),
            )
        }

        fun selectTab(bottomNavigationView: BottomNavigationView, @IdRes menuItemId: Int) {
            // If no menu item has this id, selectedTabId is null, and Tab.fromId(null) finds no
            // entry, so MORE is selected.
            val selectedTabId = bottomNavigationView.menu.children.firstOrNull { menuItem ->
                menuItem.itemId == menuItemId
            }?.itemId

            val selectedItemId = Tab.fromId(selectedTabId) ?: Tab.MORE
            // WALLET maps to R.id.wallet_placeholder rather than its own id. For example, if the
            // menu holds wallet_tab, passing it checks the placeholder item instead.
            val selectedItemIdWheel = when (selectedItemId) {
                Tab.WALLET -> R.id.wallet_placeholder
                else -> selectedItemId.id
            }

            // Only the item whose id equals the resolved id is checked; if none matches, the
            // menu's checked state is left as it was.
            bottomNavigationView.menu.forEach { menuItem ->
                if (menuItem.itemId == selectedItemIdWheel) {
                    menuItem.isChecked = true
                }
            }
        }

        fun getTabLabel(bottomNavigationView: BottomNavigationView, @IdRes menuItemId: Int): String? {
            // Only four tabs have labels; WALLET, CAMPAIGNS, SHOPPING_LIST and ids that match no
            // Tab give null.
            return when (Tab.fromId(menuItemId)) {
                Tab.COUPONS -> bottomNavigationView.context.getString(R.string.tab_coupons)
                Tab.SHOPPING -> bottomNavigationView.context.getString(R.string.tab_shopping)
                Tab.START -> bottomNavigationView.context.getString(R.string.tab_start)
                Tab.MORE -> bottomNavigationView.context.getString(R.string.tab_more)
                else -> null
            }
        }
    }

    /**
     * Holds the bar animation that is running, if any, so a later show or hide can cancel it. The
     * wallet button's animations are not kept here.
     */
    private var currentAnimation: Animation? = null
    /**
     * Used as the Context for loading animations and for showing errors; it must be set before any
     * show, hide or intent navigation.
     */
    lateinit var activity: MainActivity

    lateinit var navHostFragment: NavHostFragment
    lateinit var bottomNavigationView: BottomNavigationView
    lateinit var walletButton: View

    val navController: NavHostController get() = navHostFragment.navController as NavHostController

    fun navigate(directions: NavDirections) {
        navController.navigate(
            directions = directions,
            navOptions = null,
        )
    }

    fun showBottomNavigation(bottomNavigationView: BottomNavigationView) {
        // A running animation is cancelled and the bar forced to GONE, so the visibility check
        // below lets the show animation start fresh.
        currentAnimation?.apply {
            cancel()
            bottomNavigationView.visibility = GONE
        }
        if (bottomNavigationView.visibility == VISIBLE) return

        val showAnimation = AnimationUtils.loadAnimation(activity, R.anim.bottom_navigation_show)
        showAnimation.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationStart(animation: Animation?) {
                // The bar becomes visible only when the animation starts, so it slides in rather
                // than popping up first.
                bottomNavigationView.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                currentAnimation = null
            }
        })
        currentAnimation = showAnimation
        bottomNavigationView.startAnimation(showAnimation)

        val theWalletButton = walletButton
        val walletShowAnimation = AnimationUtils.loadAnimation(activity, R.anim.bottom_navigation_show)
        // The wallet button follows 50 ms after the bar; since it is not tracked, a later hide
        // does not cancel this animation.
        walletShowAnimation.startOffset = 50
        walletShowAnimation.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationStart(animation: Animation?) {
                theWalletButton.visibility = VISIBLE
            }
        })
        theWalletButton.startAnimation(walletShowAnimation)
    }

    fun hideBottomNavigation(bottomNavigationView: BottomNavigationView) {
        // Mirrors the show path: cancelling forces VISIBLE so the check below always lets an
        // interrupted show be reversed.
        currentAnimation?.apply {
            cancel()
            bottomNavigationView.visibility = VISIBLE
        }
        if (bottomNavigationView.visibility != VISIBLE) return

        val hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.bottom_navigation_hide)
        hideAnimation.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animation?) {
                // GONE is set only at the end, so the bar stays visible while it slides out.
                bottomNavigationView.visibility = GONE
                this@MainNavigationController.currentAnimation = null
            }
        })
        this.currentAnimation = hideAnimation
        bottomNavigationView.startAnimation(hideAnimation)

        val theWalletButton = walletButton
        // The wallet button uses its own hide animation and starts 100 ms after the bar.
        val walletHideAnimation = AnimationUtils.loadAnimation(activity, R.anim.wallet_fab_hide)
        walletHideAnimation.startOffset = 100
        walletHideAnimation.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animation?) {
                theWalletButton.visibility = GONE
            }
        })
        theWalletButton.startAnimation(walletHideAnimation)
    }

    fun setTabBarVisible(visible: Boolean) =
        if (visible) showBottomNavigation(bottomNavigationView) else hideBottomNavigation(bottomNavigationView)

    fun navigateFromIntent(intent: Intent) {
        // 0 marks a missing extra. destination_id falls back to the tab id, so an intent carrying
        // only selected_tab_id both navigates to that tab and selects it.
        val destinationTabId = intent.getIntExtra("selected_tab_id", 0)
        val destinationId = intent.getIntExtra("destination_id", destinationTabId)
        if (destinationId == 0) return
        try {
            navController.navigateSafely(
                resId = destinationId,
                args = intent.extras,
                navOptions = NavOptions.Builder()
                    .setPopUpTo(destinationId, inclusive = true, saveState = false)
                    .build(),
            )
            // The tab is only checked when the intent named one; a plain destination_id leaves the
            // bar selection unchanged.
            if (destinationTabId != 0) {
                selectTab(bottomNavigationView, destinationTabId)
            }
        } catch (exception: Exception) {
            // Any failure is logged with the intent's component and extras, and the user sees a
            // general error instead of a crash.
            Timber.e(
                exception,
                "Error while navigating with intent: %s, %s",
                intent.component?.toShortString(),
                intent.extras,
            )
            ErrorHandler.showGeneralError(activity)
        }
    }

    private fun registerForEvents() {
        // Registers this instance for both @Subscribe handlers below; nothing in the shown code
        // unregisters it.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(event: ToggleBottomNavigationEvent) {
        // Flips the bar based on its current visibility, using the same animated paths as
        // setTabBarVisible.
        with(bottomNavigationView) {
            if (visibility == VISIBLE) {
                hideBottomNavigation(this)
            } else {
                showBottomNavigation(this)
            }
        }
    }

    @Subscribe
    fun onEvent(event: GlobalActionEvent) {
        when (event) {
            is GlobalActionEvent.ById -> navController.navigateSafely(event.id, event.bundle, event.navOptions)
            is GlobalActionEvent.ByDirections -> navController.navigate(
                directions = event.navDirections,
                navOptions = null,
            )
        }
    }

    private fun registerForFragmentEvents() {
        navHostFragment.childFragmentManager.apply {
            // The false flag makes the callbacks non-recursive, so they only fire for direct
            // children of the nav host, not for their nested fragments.
            registerFragmentLifecycleCallbacks(FragmentCallbacks(this@MainNavigationController), false)
        }
    }

    fun init() {
        registerForEvents()
        registerForFragmentEvents()

        navController.run {
            // Taken from the activity's store, so the same view model and its saved tab states
            // come back after recreation.
            val viewModel = getViewModel { savedStateHandle: SavedStateHandle ->
                MainNavigationControllerViewModel(
                    savedStateHandle = savedStateHandle,
                )
            }

            // Lives only for this init() call: the collector adds ids, each entry's onDestroy
            // removes its own, and the exception handler reports its size.
            val processedEntryIds = mutableSetOf<String>()

            val coroutineExceptionHandler = TabStateExceptionHandler(
                controller = this@MainNavigationController,
                set = processedEntryIds,
                viewModel = viewModel,
                activity = activity,
            )

            // Runs in the activity's lifecycle scope. Failures go to the handler below, which
            // reports them with navigation state instead of crashing.
            activity.lifecycleScope.launch(coroutineExceptionHandler) {
                trackBackStackEntries(processedEntryIds, viewModel)
            }
        }
    }

    private suspend fun NavController.trackBackStackEntries(
        processedEntryIds: MutableSet<String>,
        viewModel: MainNavigationControllerViewModel,
    ) {
        // Each change of the back stack is emitted; asFlow walks the entries it then holds.
        currentBackStack
            .flatMapConcat { it.asFlow() }
            .collect { entry ->
                if (entry.id in processedEntryIds) {
                    // Every emission repeats the whole stack, so entries that already have an
                    // observer are skipped here to avoid attaching a second one.
                    return@collect
                }
                processedEntryIds.add(entry.id)

                // Saves the selected tab per back stack entry and restores it when the entry comes back
                val lifecycleObserver = object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        // Nothing is restored for an entry that has never been stopped, so the bar
                        // keeps its current selection.
                        val selectedBottomNavId = viewModel.tabStates[entry.id]
                        if (selectedBottomNavId != null) {
                            selectTab(bottomNavigationView, selectedBottomNavId)
                            Timber.d(
                                "Restored tab state for entry %s (Label: %s) with id %d",
                                entry.id,
                                entry.destination.label,
                                selectedBottomNavId,
                            )
                        }
                    }

                    override fun onStop(owner: LifecycleOwner) {
                        Timber.d(
                            "Saving tab state for entry %s (Label: %s) with id %d",
                            entry.id,
                            entry.destination.label,
                            bottomNavigationView.selectedItemId,
                        )
                        // The whole map is written back into the handle, not just this entry, so
                        // the saved state always matches tabStates after a stop.
                        viewModel.tabStates[entry.id] = bottomNavigationView.selectedItemId
                        viewModel.savedStateHandle["tab_state_key"] =
                            viewModel.tabStates
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        Timber.d(
                            "Clearing tab state for entry %s (Label: %s)",
                            entry.id,
                            entry.destination.label,
                        )
                        val entryId = entry.id

                        // The map and the saved state drop the entry together, so the handle does
                        // not keep ids of entries that no longer exist.
                        viewModel.tabStates.remove(entryId)
                        viewModel.savedStateHandle["tab_state_key"] =
                            viewModel.tabStates

                        // Frees the id in the shared set; destroyed entries are not emitted again,
                        // so it is not processed twice.
                        processedEntryIds.remove(entryId)

                        owner.lifecycle.removeObserver(this)
                    }
                }

                // When added, the observer is brought up to the entry's current state, so an entry
                // that is already resumed gets onResume at once.
                entry.lifecycle.addObserver(lifecycleObserver)
            }
    }

    /**
     * The view model lives in the activity's store, so the saved tab states survive a
     * configuration change.
     */
    private inline fun <reified VM : ViewModel> getViewModel(crossinline create: (SavedStateHandle) -> VM): VM =
        ViewModelProvider(activity, viewModelFactory { initializer { create(createSavedStateHandle()) } })[VM::class.java]

    /**
     * Selected bottom navigation item per back stack entry id, kept in the saved state under
     * "tab_state_key".
     */
    internal class MainNavigationControllerViewModel(
        val savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
        /**
         * Restores the map saved under "tab_state_key" if there is one, otherwise starts empty.
         * Writes to the map reach saved state only when reassigned to the handle.
         */
        val tabStates: HashMap<String, Int> = savedStateHandle.get<HashMap<String, Int>>("tab_state_key") ?: hashMapOf()
    }

    interface MainFragment {
        /**
         * Default no-op, so fragments only override it when they react to a tab being reselected.
         */
        fun onReselect() {}
    }

    interface NavigationChangedListener

    /**
     * Marker checked in FragmentCallbacks: when the nav host's first child fragment implements it,
     * the bar is hidden.
     */
    interface HidesBottomNavigation

    /**
     * Posted on the bus and handled by onEvent, which flips the bar's visibility.
     */
    class ToggleBottomNavigationEvent

    private class FragmentCallbacks(
        private val controller: MainNavigationController,
    ) : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
            // Badges are refreshed on every direct child resume before the bar's visibility is
            // decided.
            controller.activity.refreshBadges(false)

            // The choice is based on the first fragment in the nav host's child manager, not on
            // the fragment that just resumed.
            val mainFragment = controller.navHostFragment.childFragmentManager.fragments[0]

            if (mainFragment is HidesBottomNavigation) {
                controller.hideBottomNavigation(controller.bottomNavigationView)
            } else {
                controller.showBottomNavigation(controller.bottomNavigationView)
            }
        }
    }

    private class TabStateExceptionHandler(
        private val controller: MainNavigationController,
        private val set: MutableSet<String>,
        private val viewModel: MainNavigationControllerViewModel,
        private val activity: MainActivity,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKeys {
                // Each key is read defensively. If the lifecycle state cannot be read, -1 is
                // recorded instead, so reporting itself never throws.
                key("mainLifecycle", runCatching { activity.lifecycle.currentState.ordinal }.getOrDefault(-1))
                key(
                    "navigationStackSize",
                    try {
                        // Gives -1 if the back stack count cannot be read, for example when
                        // navHostFragment was never assigned.
                        controller.navHostFragment.childFragmentManager.backStackEntryCount
                    } catch (e: Exception) {
                        -1
                    },
                )
                // The two sizes show how many entries have observers and how many have saved tab
                // states; a gap between them hints at observers that were lost or state that was
                // not cleared.
                key("processedEntryIdsSize", set.size)
                key("savedStateCount", viewModel.tabStates.size)
            }
            crashlytics.recordException(exception)
        }
    }

    sealed interface GlobalActionEvent {
        /**
         * The tab and navigateUp fields have defaults, so the helpers above only set the id, args
         * and options.
         */
        data class ById(
            @IdRes val id: Int,
            val bundle: Bundle? = null,
            val tab: Lazy<Tab>? = null,
            val navOptions: NavOptions,
            val navigateUp: Boolean = false,
        ) : GlobalActionEvent

        data class ByDirections(
            val navDirections: NavDirections,
            val navigateUp: Boolean = false,
        ) : GlobalActionEvent {
            constructor(directions: MainNavDirections.ToDorriliaClaim) : this(
                navDirections = directions,
            )
        }
    }

    enum class Tab(
        @IdRes val id: Int,
    ) {
        START(R.id.start_tab),
        SHOPPING(R.id.shopping_tab),
        COUPONS(R.id.coupons_tab),
        WALLET(R.id.wallet_tab),
        CAMPAIGNS(R.id.campaigns_tab),
        SHOPPING_LIST(R.id.shopping_list_tab),
        MORE(R.id.more_tab),
        ;

        companion object {
            /**
             * Returns null for a null id or one that no entry uses, so callers choose their own
             * fallback, such as MORE in selectTab.
             */
            fun fromId(@IdRes id: Int?) = entries.firstOrNull { it.id == id }
        }
    }
}
