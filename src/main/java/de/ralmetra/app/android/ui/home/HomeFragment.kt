/*
 * The home screen shows HomeViewModel's items through a HomeAdapter in a RecyclerView. It fades a
 * search bar in once the list scrolls past the header, and it routes search taps and toolbar
 * reselects. Each data load also opens the store named in the state or starts store detection, and
 * opens a catalog named in MainActivity's intent extras. A sync that finishes while the fragment
 * is hidden sets refreshPending, which onResume turns into a refresh. Pull-to-refresh runs
 * refresh(true), whose progress RefreshStateObserver applies to the spinner. onCreate hands the
 * bssid to the view model before the base onCreate, and it builds the adapter before any view
 * exists.
 */
package de.ralmetra.app.android.ui.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnNextLayout
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.sync.SyncDoneEvent
import de.ralmetra.app.android.databinding.FragmentHomeBinding
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.ui.campaign.CampaignsAdapter
import de.ralmetra.app.android.ui.campaign.CampaignsControlBuilder
import de.ralmetra.app.android.ui.campaign.CampaignsViewModel
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory
import de.ralmetra.app.android.ui.event.PostMessageEvent
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.scanandgo.SGController
import de.ralmetra.app.android.ui.shared.DefaultMenuConfigurator
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.shared.fadeIn
import de.ralmetra.app.android.ui.shared.fadeOut
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shared.tracking.Tracking
import de.ralmetra.app.android.ui.shared.unregister
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.SnackbarStyle
import de.ralmetra.app.android.ui.shared.view.showSnackbar
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.RalmetraSearchView
import de.ralmetra.app.business.repository.RemoteConfigRepository
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.app.android.business.CatalogRepository
import de.ralmetra.app.android.ui.campaign.CampaignsAdapterControl
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent.Companion.handleSimpleTriggered
import android.view.View.OnClickListener
import javax.inject.Inject
import timber.log.Timber

/**
 * The fragment is passed to HomeAdapter as its control in onCreate, so the adapter's callbacks
 * land in the overrides below.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeViewModel.HomeState, FragmentHomeBinding>(), MainNavigationController.MainFragment, HomeAdapter.Control {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var sgController: SGController

    @Inject
    lateinit var world: World

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var bannerViewControllerFactory: BannerViewControllerFactory

    @Inject
    lateinit var couponPresenterFactory: CouponPresenterFactory

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    /** The catalog a "blaetterkatalog" intent names (MainActivity holds no catalog repository). */
    @Inject
    lateinit var catalogRepository: CatalogRepository

    /**
     * Scoped to this fragment, so the same instance outlives view recreation.
     */
    override val viewModel: HomeViewModel by viewModels()

    /**
     * Assigned in onCreate and reused by every view; RefreshStateObserver reads its savedState.
     */
    lateinit var adapter: HomeAdapter

    /**
     * Running sum of the dy values the scroll listener receives, in pixels, starting from the top
     * of the list.
     */
    private var scrollOffset = 0
    /**
     * Tracks whether the bar is faded in, so fades fire only on a change; onViewStateRestored also
     * reads it.
     */
    private var searchBarVisible = false
    /**
     * Header height measured once per view; null means not yet measured, and this gates installing
     * the scroll listener.
     */
    private var listHeight: Int? = null

    // set when a sync finished while the fragment was not visible
    private var refreshPending = false

    private val campaignsViewModel: CampaignsViewModel by viewModels()

    private val campaignsControlBuilder = CampaignsControlBuilder()

    /**
     * Lazy, so findNavController runs only on first use, once the fragment is attached. The
     * observer is tied to the fragment's lifecycle, not the view's.
     */
    override val campaignsControl: CampaignsAdapter.Control by lazy {
        // CampaignsControlBuilder has no build(): the control CampaignsFragmentSupplier builds
        // (CampaignsAdapterControl on this fragment's NavController), observing the fragment.
        CampaignsAdapterControl(findNavController(), campaignsViewModel).also { lifecycle.addObserver(it) }
    }

    override fun onReselect() {
        binding?.run {
            // defaultPosition is 0, so reselecting the tab scrolls back to the top.
            recyclerView.smoothScrollToPosition(defaultPosition)
        }
    }

    // The base's data hook (the older base called it render).
    override fun onDataLoaded(data: HomeViewModel.HomeState) {
        val state = data
        // Data has arrived, so the pull-to-refresh spinner is stopped.
        setLoading(false)
        adapter.items = state.items

        val scan = state.storeId
        // A store id in the state takes precedence. Store detection starts only when there is no
        // id and the device can detect a store (the older World.device().isStoreDetectionEnabled:
        // the connection's beacon scanning, GUESS).
        if (scan != null) {
            // Opening the store here skips detection entirely.
            sgController.openStore(scan)
        } else if (world.connection.canScanBluetooth) {
            // Needs a started activity for detection; without Bluetooth scanning, neither branch
            // runs.
            sgController.startStoreDetection(requireActivity())
        }

        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            val intent = mainActivity.intent
            // With no intent there is nothing to read, so the default error message is shown
            // instead.
            if (intent == null) {
                Timber.w("Try to open catalog, but intent was null")
                val error = mainActivity.getString(R.string.error_msg_default)
                mainActivity.showSnackbar(
                    SnackbarStyle.InfoHighEmphasis(),
                    0,
                    AnchorView.Ref(mainActivity.snackbarAnchor)
                ) {
                    error
                }
            } else {
                val catalogType = intent.getStringExtra("intent_extra_blaetterkatalog_type")
                val catalogPageId = intent.getStringExtra("intent_extra_blaetterkatalog_page_id")
                // TextUtils.isEmpty is true for null as well as for an empty string, so the
                // non-null assertion below cannot fail.
                if (!TextUtils.isEmpty(catalogType)) {
                    val catalog = catalogRepository.findByType(catalogType!!)
                    if (catalog != null) {
                        // The page id goes in as a raw argument and is null when that extra is
                        // absent.
                        findNavController().navigate(
                            MainNavDirections.toBlaetterkatalog().setCatalogUrl(catalog.url)
                                .apply { arguments["page_id"] = catalogPageId }
                        )
                        // The extras are removed after navigating, so a later data load, for
                        // example after a refresh, does not open the catalog again.
                        intent.removeExtra("intent_extra_blaetterkatalog_type")
                        intent.removeExtra("intent_extra_blaetterkatalog_page_id")
                    } else {
                        // handleMissingCatalog exists nowhere: the default error snackbar (GUESS).
                        mainActivity.showSnackbar(
                            SnackbarStyle.InfoHighEmphasis(),
                            0,
                            AnchorView.Ref(mainActivity.snackbarAnchor)
                        ) {
                            mainActivity.getString(R.string.error_msg_default)
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun attachHeaderLayout(headerLayout: View) {
        // After the view is destroyed the binding is null, and nothing is installed.
        binding?.let {
            // we just draw layout out to know its height
            if (listHeight == null) {
                // listHeight is reset when the view is destroyed, so the scroll listener is
                // installed once per view.
                headerLayout.doOnNextLayout { view ->
                    listHeight = view.height
                    // height captures this view's measured header height for the listener below.
                    listHeight?.let { height ->
                        binding?.run {
                            // Clears every scroll listener on this RecyclerView, not only ones
                            // added here, so there is never more than this one.
                            recyclerView.clearOnScrollListeners()
                            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                    scrollOffset += dy
                                    // For example, with a 600 px header and an 80 px bar, the bar
                                    // fades in once scrollOffset exceeds 520 and fades out at 520
                                    // or below.
                                    val reachedLimit = scrollOffset > height - searchBarContainer.height
                                    // Acts only when the state flips, so repeated scroll events do
                                    // not restart the fade animations.
                                    if (searchBarVisible != reachedLimit) {
                                        if (reachedLimit) {
                                            searchBarContainer.fadeIn()
                                        } else {
                                            searchBarContainer.fadeOut()
                                        }
                                        searchBarVisible = reachedLimit
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * The animated path shares the search view with the search screen under the search_label
     * transition name. The plain path clears this fragment's transitions and navigates through
     * navigateSafely.
     */
    fun navigateToSearch(view: RalmetraSearchView, animate: Boolean) {
        if (animate) {
            // Set on this fragment before navigating, so it fades out on leave and fades back in
            // on return.
            exitTransition = Fade()
            enterTransition = Fade()
            findNavController().navigate(
                MainNavDirections.ToSearch(),
                FragmentNavigator.Extras.Builder().addSharedElement(view, getString(R.string.search_label)).build()
            )
        } else {
            exitTransition = null
            enterTransition = null
            findNavController().navigateSafely(MainNavDirections.ToSearch())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The older base's initialize(): the bssid goes to the view model before the base's
        // onCreate starts loading (this is null without wifi info).
        viewModel.wifiBssid = world.connection.wifiInfo?.bssid
        // The base onCreate runs after the bssid is set, so anything it starts already sees the
        // value.
        super.onCreate(savedInstanceState)
        // Detection results go to the view model for as long as this fragment's lifecycle lasts.
        sgController.observeStoreDetection(this, viewModel::processStoreDetectionState)
        adapter = HomeAdapter(this, picasso, timeProvider, world, tracking, bannerViewControllerFactory, couponPresenterFactory, imageLoaderWithCoil)
        // Pairs with unregister in onDestroy, so events also arrive while the view is destroyed or
        // hidden.
        register()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting it lets the next view measure its header and install its own scroll listener.
        listHeight = null
    }

    override fun onResume() {
        super.onResume()
        // The older fragment posted its ResumeTask here (exists nowhere); the resume checks run in
        // MainActivity.runResumeChecks now (HomeActionFunction kind 1, joined there), so nothing
        // is posted (GUESS).

        if (refreshPending) {
            // Catches up on a sync that finished while hidden; false is the same flag the
            // subscription-failure path uses.
            viewModel.refresh(false)
            refreshPending = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSyncDoneEvent(@Suppress("UNUSED_PARAMETER") event: SyncDoneEvent) {
        // A visible fragment does nothing here; only a hidden one defers the refresh until the
        // next onResume.
        if (!isVisible) {
            refreshPending = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.recyclerView.apply {
                // adapter is qualified with the fragment, because inside apply a bare adapter
                // would mean the RecyclerView's own property.
                layoutManager = LinearLayoutManager(context)
                adapter = this@HomeFragment.adapter
            }

            // The standard menu is the full one (with search).
            binding.toolbar.configureToolbar(DefaultMenuConfigurator.createFull())

            binding.searchView.setHintText(R.string.search_hint)
            // SearchBarClickListener exists nowhere: the overlay opens the search, animated.
            binding.searchViewOverlay.setOnClickListener { navigateToSearch(binding.searchView, true) }

            // RefreshListener exists nowhere: a full refresh, whose state RefreshStateObserver
            // (this fragment's compiled observer) turns into the spinner and saved positions.
            val refreshObserver = RefreshStateObserver(binding, this)
            binding.swipeRefreshLayout.setOnRefreshListener {
                // Each swipe observes the LiveData its refresh(true) returns, for as long as this
                // view lives.
                viewModel.refresh(true).observe(viewLifecycleOwner) { refreshObserver(it) }
            }
        }

        campaignsViewModel
            .subscribeState
            .observe(viewLifecycleOwner) { subscribeViewState ->
                when (subscribeViewState) {
                    is CampaignsViewModel.SubscribeViewState.SubscriptionFailure -> {
                        // On a failed campaign subscription, the error text is posted on the
                        // EventBus and the list reloads.
                        EventBus.getDefault().post(
                            PostMessageEvent(
                                getString(R.string.error_msg_default)
                            )
                        )
                        viewModel.refresh(false)
                    }
                    else -> Unit
                }
            }
        viewModel
            .state
            .observe(viewLifecycleOwner) { simpleEvent ->
                if (findNavController().currentDestination?.id == R.id.rm_fragment_main_home) {
                    (simpleEvent as? StateEvent.SimpleEvent)?.handleSimpleTriggered(
                        viewModel::consumeShoppingOnboardingOpenEvent
                    ) {
                        findNavController().navigateSafely(
                            ActionOnlyNavDirections(R.id.to_shopping_onboarding)
                        )
                    }
                }
            }

        // The enter transition waits until the first draw, so the shared search element has
        // laid-out views to animate to.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding?.run {
            // searchBarVisible survives view recreation, so the restored container is shown to
            // match the scroll state.
            if (searchBarVisible) {
                searchBarContainer.visibility = View.VISIBLE
            }
        }
    }

    // The older base's loading hook; the home layout has no loading view, so the pull-to-refresh
    // spinner shows it (GUESS). Called when data arrives.
    fun setLoading(loading: Boolean) {
        binding?.run {
            // Also the only loading indicator the home layout has, since it is called with false
            // when data arrives.
            swipeRefreshLayout.isRefreshing = loading
        }
    }

    override fun attachSearchView(view: RalmetraSearchView) {
        // Opens search immediately with the shared-element animation.
        navigateToSearch(view, true)
    }

    companion object {
        private const val defaultPosition = 0
    }

}
