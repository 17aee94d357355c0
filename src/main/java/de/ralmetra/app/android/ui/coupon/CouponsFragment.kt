/*
 * Shows the coupons tab as a RecyclerView of an optional banner row, a search header, an optional
 * coupon slider and the remaining coupons. The data comes from CouponsViewModel, whose view state
 * reaches onSuccess and onError through observeState. Every reload goes through loadCoupons, which
 * calls viewModel.load(firstLoad = false). Reloads are triggered on resume, on pull-to-refresh, by
 * EventBus events, by the view model's reload events and by filter dialog results. EventBus
 * registration and all list, sync and adapter subscriptions live only between onResume and
 * onPause. The saved scroll position is held in listState until the first whole-data change after
 * the view is recreated.
 */
package de.ralmetra.app.android.ui.coupon

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.business.coupon.event.CouponsChangedEvent
import de.ralmetra.app.android.business.rating.AppRatingController
import de.ralmetra.app.android.business.sync.SyncComponentDoneEvent
import de.ralmetra.app.android.business.sync.SyncDoneEvent
import de.ralmetra.app.android.databinding.FragmentCouponsBinding
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.ui.banner.BannerDisplayModel
import de.ralmetra.app.android.ui.banner.BannerViewController
import de.ralmetra.app.android.ui.coupon.event.KeyboardStateChangedEvent
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.main.UpdateTabBadgesEvent
import de.ralmetra.app.android.ui.search.filter.CouponsFilterDialogFragment
import de.ralmetra.app.android.ui.shared.setOnToolbarClickListener
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateObserver
import de.ralmetra.app.android.ui.shared.controller.lifecycle.observeState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.disposeQuietly
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.post
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shared.unregister
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.app.android.ui.view.RalmetraSearchView
import de.ralmetra.app.business.repository.CouponSearchSettingsHolder
import de.ralmetra.app.business.repository.SearchDataRepository
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.trackCouponActivated
import de.ralmetra.tracking.event.trackAdjustToken
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.buildBannerEvent
import de.ralmetra.tracking.event.buildCouponEvent
import de.ralmetra.tracking.models.BannerTrackable
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.android.view.InputUtils
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import de.ralmetra.toolbox.storage.kvs.put
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as the adapter's Control (set in onViewCreated) and as the observer of the view model's
 * CouponListUiModel state, and gives the main navigation its scroll-to-top.
 */
@AndroidEntryPoint
class CouponsFragment :
    Hilt_CouponsFragment(),
    LegacyCouponsAdapter.Control,
    UiStateObserver<CouponListUiModel, Unit>,
    MainNavigationController.MainFragment {

    val viewModel: CouponsViewModel by viewModels()
    internal val mBinding: FragmentCouponsBinding by viewBinding(FragmentCouponsBinding::bind)
    private val navArgs by navArgs<CouponsFragmentArgs>()

    /**
     * Created in onViewCreated and null before that, so every use goes through a safe call.
     */
    private var adapter: LegacyCouponsAdapter? = null

    @Inject lateinit var appRatingController: AppRatingController
    @Inject lateinit var couponSearchSettingsHolder: CouponSearchSettingsHolder

    @Inject lateinit var accountInfo: AccountInfo
    @Inject lateinit var couponsDisplayController: CouponsDisplayController
    @Inject lateinit var couponManager: CouponManager
    @Inject lateinit var kvs: KeyValueStore
    @Inject lateinit var searchDataRepository: SearchDataRepository
    @Inject lateinit var world: World
    @Inject internal lateinit var timeProvider: SystemTimeProvider
    @Inject lateinit var tracking: Tracking
    @Inject lateinit var bannerViewControllerFactory: BannerViewControllerFactory
    @Inject lateinit var couponPresenterFactory: CouponPresenterFactory

    @Inject lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    /** The pull-to-refresh sync started by CouponsFragmentCallbacks; disposed with the list subscription. */
    internal var syncDisposable: Disposable? = null
    private var listSubscription: CallbackCompletableObserver? = null

    /**
     * Scroll state waiting to be applied. It comes from onSaveInstanceState or the saved bundle,
     * is applied on the next whole-data change, and is then cleared so later updates do not jump
     * back.
     */
    private var listState: Parcelable? = null
    /**
     * Saves state of banners in a bundle to restore banner position in recyclerView
     */
    private var bannerPositionBundle: Bundle = Bundle()

    /**
     * Reached from a toolbar tap, from the view model's scroll-to-top event and from the post made
     * after the view is created.
     */
    override fun scrollListToTop() {
        mBinding.list.smoothScrollToPosition(0)
    }

    /**
     * Loading is not shown here; the refresh spinner is stopped in onSuccess and onError instead.
     */
    override fun onLoadingChanged(loading: Boolean) {}

    /**
     * Rebuilds the rows in a fixed order: the banner row only if a banner can be displayed, then
     * the search header always, the slider only when it has coupons, then the other coupons.
     * Example: no displayable banner, 2 slider coupons and 5 others give 7 rows, the search header
     * first.
     */
    override fun onSuccess(data: CouponListUiModel) {
        mBinding.swipeRefresh.isRefreshing = false

        // The menu is inflated in processToolbar, which runs before the state observer is
        // attached. A missing action view skips the badge entirely.
        val filterAction = mBinding.toolbar.toolbar.menu.findItem(R.id.action_filter_coupons).actionView

        if (filterAction != null) {
            filterAction.setThrottledClickListener { settingsClicked() }

            val settings = couponSearchSettingsHolder.state.value
            // The badge counts category filters plus redemption channels. For example, 2
            // categories and 1 channel show "3", and the plural hint is built with 3.
            val numFilters = settings.categoryFilters.size +
                settings.redemptionChannels.size

            filterAction.findViewById<View>(R.id.badge)?.apply {
                if (this is TextView) {
                    val filterMessage: String
                    if (numFilters > 0) {
                        text = numFilters.toString()
                        visibility = View.VISIBLE
                        filterMessage = this@CouponsFragment.resources.getQuantityString(R.plurals.acc_coupon_filter_active_hint, numFilters, numFilters)
                    } else {
                        visibility = View.GONE
                        filterMessage = getString(R.string.acc_coupon_filter_inactive_hint)
                    }

                    // The delegate is replaced on every success, so the spoken description follows
                    // the current filter count.
                    filterAction.accessibilityDelegate = object : View.AccessibilityDelegate() {
                        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.contentDescription = filterMessage
                        }
                    }
                } else {
                    // A badge view that is not a TextView cannot show a number and is hidden.
                    visibility = View.GONE
                }
            }
        }

        adapter?.apply {
            val bannerItems = mutableListOf<BaseCouponsAdapter.CouponListItem>()

            BannerDisplayModel.fromContents(data.contents)
                .takeIf { BannerViewController.hasDisplayableBanner(it, bannerViewControllerFactory) }
                ?.let { bannerItems.add(BannersItem(it)) }

            bannerItems.add(SearchCouponsDisplayModel(couponSearchSettingsHolder.state.value.searchText))

            if (data.sliderCoupons.isNotEmpty())
                bannerItems.add(CouponSliderItem(data.sliderCoupons))

            bannerItems.addAll(data.otherCoupons)

            // The update runs holding the companion object's monitor, which is one lock shared by
            // every CouponsFragment instance.
            synchronized(Companion) {
                updateData(bannerItems)
            }
        }
        updateEmptyState()
    }

    /**
     * Failures carry no reason (Unit), so each one shows the same network error toast.
     */
    override fun onError(reason: Unit?) {
        mBinding.swipeRefresh.isRefreshing = false
        updateEmptyState()
        showErrorToast()
    }

    /** The toolbar's Filter opens the coupon filter, as the search header's filter button does. */
    private fun settingsClicked() {
        CouponsClickHandler(this, 0).onClick(view)
    }

    /**
     * A pull-to-refresh sync that could not run or failed: the empty state is updated and the
     * network error shown, as for a failed load.
     */
    internal fun onRefreshFailed() {
        updateEmptyState()
        showErrorToast()
    }

    /**
     * A tap on the toolbar scrolls the list back to the top.
     */
    private fun onToolbarClick(rootView: View) {
        scrollListToTop()
    }

    /**
     * Without a context (fragment detached), no toast is shown.
     */
    private fun showErrorToast() {
        context?.let {
            Toast.makeText(it, it.getString(R.string.network_error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The empty state is shown only when the adapter exists and holds zero items. A null adapter
     * compares null with 0, so the view is hidden.
     */
    private fun updateEmptyState() {
        val couponEmptyState: View = mBinding.couponEmptyState
        if (adapter?.items?.size == 0) {
            couponEmptyState.visibility = View.VISIBLE
            mBinding.swipeRefresh.isRefreshing = false
        } else {
            couponEmptyState.visibility = View.GONE
        }
    }

    /**
     * Settings passed in the navigation arguments are stored before onResume makes the first load,
     * so that load already uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // restore banner position on rotation
        bannerPositionBundle = savedInstanceState?.getBundle(SAVED_BANNER_POSITION_BUNDLE) ?: Bundle()

        //Get Search Settings from Nav argument and save it
        navArgs.couponSearchSettings?.let { couponSearchSettingsHolder.updateSettings(it) }
    }

    /**
     * Change events with changed == false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(event: CouponsChangedEvent) {
        if (event.changed) {
            loadCoupons()
        }
    }

    /**
     * Unregistering and disposing here stops events and callbacks while paused. onResume restores
     * the search listener and reloads.
     */
    override fun onPause() {
        super.onPause()

        unregister()
        listSubscription.disposeQuietly()
        syncDisposable.disposeQuietly()

        adapter?.apply {
            // The adapter's badgeController may be absent, so its disposables are reached through
            // a safe call.
            badgeController?.disposables?.disposeQuietly()
            disposable.disposeQuietly()
            // The adapter's second badge controller (the legacy rows'); its banners keep no
            // slider to stop.
            legacyBadgeController.disposables.disposeQuietly()
        }
    }

    /**
     * The search listener is re-attached before super.onResume. Then the list is loaded, events
     * are registered, and tag data is updated only for a valid account.
     */
    override fun onResume() {

        // re-attach the search listener when its subscription is gone
        adapter?.apply {
            val holder = searchViewHolder
            // `!= false` is true both when the adapter has no disposable (null) and when it is
            // already disposed.
            if (disposable?.isDisposed != false) {
                holder!!.searchView.setOnTextChangedListener(
                    RalmetraSearchView.RxOnTextChangedListener(this))
            }
            holder?.searchView?.clearFocus()
        }

        super.onResume()

        loadCoupons()

        register()

        if (!accountInfo.hasValidAccount()) {
            return
        }
        viewModel.updateTagDataIfNeeded()
    }

    /**
     * The layout manager's state is captured now; if there is no layout manager, an earlier
     * pending listState is saved instead. An IllegalStateException is only logged, and then
     * nothing is added to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        try {
            mBinding.list.layoutManager?.let {
                listState = it.onSaveInstanceState()
            }
            outState.putParcelable("listState", listState)
            outState.putBundle(SAVED_BANNER_POSITION_BUNDLE, bannerPositionBundle)
        } catch (e: IllegalStateException) {
            Timber.e(e, "Error while saving list state.")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.requestApplyInsets(mBinding.toolbar.toolbar)

        with(mBinding.list) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        // Seen coupons are not tracked. An activation sends three tracking calls, a redemption two
        // and a removal one.
        val couponItemTrackingBehavior = object : CouponTrackingBehavior {
            override fun trackCouponSeen(coupon: CouponTrackable, context: TrackingContext) = Unit

            override fun trackCouponActivated(
                coupon: CouponTrackable,
                context: TrackingContext,
            ) {
                tracking.track(buildCouponEvent("coupons_couponActivated", coupon))
                tracking.trackAdjustToken(AdjustToken.CouponsCouponActivated)
                tracking.trackCouponActivated(coupon)
            }

            override fun trackCouponRedeemed(
                coupon: CouponTrackable,
                context: TrackingContext,
            ) {
                tracking.track(buildCouponEvent("coupons_couponOpened", coupon))
                tracking.trackAdjustToken(AdjustToken.CouponsCouponOpened)
            }

            override fun trackCouponRemoved(coupon: CouponTrackable, context: TrackingContext) {
                tracking.track(buildCouponEvent("coupons_couponDeactivated", coupon))
            }
        }

        // Opened, seen (indexed) and closed banners each send one banner event.
        val bannerItemTrackingBehavior = object : BannerGalleryTrackingBehavior {
            override fun trackBannerOpened(banner: BannerTrackable) {
                tracking.track(buildBannerEvent("coupons_bannerOpened", banner))
            }

            override fun trackIndexedBanner(banner: BannerTrackable.Indexed) {
                tracking.track(buildBannerEvent("coupons_bannerSeen", banner))
            }

            override fun trackBannerClosed(banner: BannerTrackable) {
                tracking.track(buildBannerEvent("coupons_bannerClosed", banner))
            }
        }

        // The search header's button opens the filter; every reload request (refresh, retry, search
        // settings) loads the coupons again. The list's scroll state is kept by this fragment.
        adapter = LegacyCouponsAdapter(
            activity = requireActivity(),
            parentView = mBinding.list,
            searchListener = CouponsClickHandler(this, 0),
            couponTrackingBehaviour = couponItemTrackingBehavior,
            fragmentCallbacks = CouponsFragmentCallbacks(this),
            bannerTrackingBehavior = bannerItemTrackingBehavior,
            couponManager = couponManager,
            world = world,
            timeProvider = timeProvider,
            tracking = tracking,
            bannerViewControllerFactory = bannerViewControllerFactory,
            presenterFactory = couponPresenterFactory,
            couponSearchSettingsHolder = couponSearchSettingsHolder,
            reloadCouponsRunnable = Runnable { loadCoupons() },
            savedStateSupplier = null,
            imageLoader = imageLoaderWithCoil
        )

        mBinding.list.itemAnimator = DefaultItemAnimator()
        // With PREVENT_WHEN_EMPTY, RecyclerView waits for the adapter to have items before
        // restoring layout state.
        adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Only onChanged, the whole-data notification, applies the pending scroll state. The state
        // is applied once, and only if a layout manager is set.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (listState != null) {
                    mBinding.list.layoutManager?.let {
                        it.onRestoreInstanceState(listState)
                        listState = null
                    }
                }
            }
        })

        // Starting a drag hides the keyboard. Every scroll state change, not only dragging, posts
        // CouponListScrolledEvent.
        mBinding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    InputUtils.hideSoftInput(mBinding.list)
                }
                CouponListScrolledEvent.post()
            }
        })

        mBinding.list.adapter = adapter


        // One pull both reloads through the view model and starts the sync.
        mBinding.swipeRefresh.setOnRefreshListener {
            loadCoupons()
            // The pull-to-refresh sync (coupons and wallet, CouponsFragmentCallbacks): its wallet
            // changes reload the list again (reloadEventState).
            CouponsFragmentCallbacks(this).onRefresh()
        }

        // Read after the adapter and its observer exist but before data arrives, so the first
        // onChanged applies it.
        listState = savedInstanceState?.getParcelable("listState")

        // Posted to the refresh view's message queue, so the scroll runs after the current setup
        // has finished.
        mBinding.swipeRefresh.post { scrollListToTop() }

        mBinding.toolbar.toolbar.navigationIcon = null
        adapter?.control = this
        processToolbar(view)
        trackScrollEventForAppRating()

        // Both observers are bound to viewLifecycleOwner and stop when the view is destroyed.
        viewModel.viewState.observeState(viewLifecycleOwner, this)
        // LiveData hands its last value to each new observer. Marking the event Consumed after
        // handling it keeps a recreated view from reloading or scrolling again.
        viewModel.reloadEventState.observe(viewLifecycleOwner) { event ->
            if (event != StateEvent.SimpleEvent.Consumed) {
                loadCoupons()
                viewModel.reloadEventConsumedAction()
            }
        }
        viewModel.scrollToTopEventState.observe(viewLifecycleOwner) { event ->
            if (event != StateEvent.SimpleEvent.Consumed) {
                scrollListToTop()
                viewModel.scrollToTopConsumedAction()
            }
        }

        // listen for search filter setting change back from CouponsFilterDialogFragment
        FragmentResultMediator.setResultListener(
            this,
            CouponsFilterDialogFragment.SearchSettingsChange,
        ) { couponSearchSettingsHolder.updateSettings(it.searchSettings); loadCoupons() }

        // The event is posted only after the flag is written, so badge handlers read the updated
        // value.
        lifecycleScope.launch {
            kvs.put("tab_badge_coupons", true)
            EventBus.getDefault().post(UpdateTabBadgesEvent())
        }
    }

    /**
     * Inflating the menu here is what lets onSuccess find the filter action view.
     */
    private fun processToolbar(rootView: View) {
        mBinding.toolbar.toolbar.apply {
          applyRespectWithDefaults()
          setTitle(R.string.tab_coupons)
          inflateMenu(R.menu.menu_coupons_tab)
          setOnMenuItemClickListener(CouponsFragmentCallbacks(rootView))
          setOnToolbarClickListener { onToolbarClick(rootView) }
        }
    }

    /**
     * The first scroll step with dy above 100 pixels adds one to the stored count (for example 4
     * becomes 5). The listener then removes itself, so this counts at most once per view.
     */
    private fun trackScrollEventForAppRating() {
        mBinding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 100) {
                    // count one app rating event once the list was scrolled far enough
                    appRatingController.preferences
                        .apply {
                            edit().putInt(
                                "app rating events count",
                                getInt("app rating events count", 0) + 1,
                            ).apply()
                        }

                    recyclerView.removeOnScrollListener(this)
                }
            }
        })
    }

    /**
     * Only failed "WalletManager" sync components are handled. The toast appears only while the
     * internet is available, so a failure while offline stays silent.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(event: SyncComponentDoneEvent) {
        if ("WalletManager" == event.componentName &&
            !event.isSuccessful
        ) {
            if (world.connection.isInternetAvailable) {
                showErrorToast()
            }
        }
    }

    /**
     * The last row is re-bound only when it is a NoCouponsDisplayModel; an empty list is left
     * alone.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(event: KeyboardStateChangedEvent?) {
        Timber.d("Receive event: %s", event)
        adapter?.apply {
            if (items.size < 1) return@apply
            val lastItem = items[items.size - 1]
            if (lastItem is NoCouponsDisplayModel) {
                notifyItemChanged(items.size - 1)
            }
        }
    }

    /**
     * Each completed sync reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(event: SyncDoneEvent?) {
        Timber.d("Receive event: %s", event)
        loadCoupons()
    }

    /**
     * A payload-free marker posted on each scroll state change of the list.
     */
    object CouponListScrolledEvent

    companion object {
        /**
         * This extension is the only reload path in this class, and it always passes firstLoad =
         * false.
         */
        private fun CouponsFragment.loadCoupons() {
            viewModel.load(firstLoad = false)
        }

        /**
         * Key for bannerPositionBundle in the saved state, read back in onCreate.
         */
        private const val SAVED_BANNER_POSITION_BUNDLE = "banner_position_bundle"
    }


}
