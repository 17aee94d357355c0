/*
 * Hosts the main screen: a bottom navigation with coupons, promotions, campaigns, shopping list
 * and more tabs, plus a customer card button and a back-to-scan-and-go button floating above the
 * fragments. onCreate injects dependencies, binds views and observes MainViewModel, whose states
 * switch tab badges on or off. Each onResume either finishes a scan & go return, handles intent
 * extras and a forwarded intent, or registers for EventBus events and runs a legals check whose
 * completion calls onStartupChecks. onStartupChecks sets the resumed flag, onPause clears it, and
 * bottom inset updates only run while it is set. Sync, tab-change, scroll, message and login
 * events feed badge clearing, coupon updates, snackbars and navigation.
 */
package de.ralmetra.app.android.main

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.snackbar.Snackbar
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.utils.async.DefaultAppCenterFuture

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import de.ralmetra.app.android.R
import de.ralmetra.app.android.bottomnavigation.BottomNavigationActivity
import de.ralmetra.app.android.bottomnavigation.BottomNavigationDisplayModel
import de.ralmetra.app.android.bottomnavigation.TabChangedEvent
import de.ralmetra.app.android.campaign.CampaignFragment
import de.ralmetra.app.android.core.AnimationListenerAdapter
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.BaseActivity_MembersInjector
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.KeyValueRepository
import de.ralmetra.app.android.core.PushManager
import de.ralmetra.app.android.core.SyncManager
import de.ralmetra.app.android.core.TimeProvider
import de.ralmetra.app.android.core.ViewModelFactory
import de.ralmetra.app.android.core.event.PostMessageEvent
import de.ralmetra.app.android.core.firebase.ScreenName
import de.ralmetra.app.android.core.tracking.TrackingActivity
import de.ralmetra.app.android.core.tracking.TrackingPopupController
import de.ralmetra.app.android.coupon.CouponsFragment
import de.ralmetra.app.android.device.DeviceManager
import de.ralmetra.app.android.model.PrivacyController
import de.ralmetra.app.android.more.MoreFragment
import de.ralmetra.app.android.profile.Dialogs
import de.ralmetra.app.android.profile.ProfileActivity
import de.ralmetra.app.android.promotion.PromotionDetailFragment
import de.ralmetra.app.android.promotion.PromotionFragment
import de.ralmetra.app.android.promotion.PromotionManager
import de.ralmetra.app.android.rating.AppRatingController
import de.ralmetra.app.android.scanandgo.SGController
import de.ralmetra.app.android.shopping.ShoppingFragment
import de.ralmetra.app.android.tool.NetworkStatus
import de.ralmetra.app.android.util.AdjustHelper
import de.ralmetra.app.android.util.EventBusHelper
import de.ralmetra.app.android.coupon.event.KeyboardStateChangedEvent
import android.graphics.Rect
import de.ralmetra.app.android.util.RxUtils
import de.ralmetra.app.android.util.StringUtils
import de.ralmetra.app.android.wear.WearableSync

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.Callable

import javax.inject.Inject

import timber.log.Timber

class MainActivity : BottomNavigationActivity() {

    companion object {
        /**
         * Zero marks "no tab requested": createIntentForTab then adds no extra, onNewIntent leaves
         * the current tab alone, and onCreate falls back to the coupons tab.
         */
        @JvmField
        @IdRes
        val NO_TAB_ID = 0
        @JvmStatic
        fun createDefaultIntent(context: Context) = createIntentForTab(context, NO_TAB_ID)
        /**
         * Builds the component intent for this screen, optionally preselecting a bottom navigation
         * tab by its menu id.
         */
        @JvmStatic
        fun createIntentForTab(context: Context, @IdRes tabId: Int): Intent {
            val intent = BaseActivity.createComponentIntent(context, "de.ralmetra.app.android.main")
            // With CLEAR_TOP and SINGLE_TOP, an instance already on the task is reused and gets
            // onNewIntent with this intent instead of a second copy being started.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (tabId != NO_TAB_ID) intent.putExtra("selected tab id", tabId)
            return intent
        }
    }

    @Inject
    lateinit var adjustHelper: AdjustHelper
    @Inject
    lateinit var appRatingController2: AppRatingController
    @Inject
    lateinit var deviceManager: DeviceManager
    @Inject
    lateinit var keyValueRepository: KeyValueRepository
    @Inject
    lateinit var privacyController: PrivacyController
    @Inject
    lateinit var promotionManager: PromotionManager
    @Inject
    lateinit var scanAndGoController: SGController
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var timeProvider: TimeProvider
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var wearableSync: WearableSync

    /**
     * Subscription to the legals check started in onResume; it is disposed in onPause and before
     * each new subscription, so at most one runs.
     */
    private var resumeDisposable: Disposable? = null
    /**
     * Background advertising id fetch started in onCreate and disposed in onDestroy.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Tab to show first: read from the launching intent in onCreate, replaced by onNewIntent, and
     * returned by getDefaultItemId.
     */
    @IdRes
    private var selectedTabId: Int = 0

    private lateinit var viewModel: MainViewModel

    // Badges
    private var tabBadges: MutableMap<Int, MainViewModel.Badge>? = null

    @BindView(R.id.fragment)
    // Its JVM setter would be setContentView(View), which clashes with Activity's; another JVM
    // name keeps the property (ButterKnife's binding writes the field itself).
    @set:JvmName("setBoundContentView")
    lateinit var contentView: View
    @BindView(R.id.frame)
    lateinit var root: View

    /**
     * Set by the scan & go result callback so the next onResume reopens scan & go home instead of
     * handling intent extras.
     */
    private var returnedFromScanAndGo = false
    /**
     * Basket id taken from the scan & go result, passed to openHome on the next onResume and then
     * cleared.
     */
    private var pendingBasketId: String? = null
    @BindView(R.id.customer_card_fab)
    lateinit var customerCardFab: CustomerCardFloatingActionButton
    @BindView(R.id.back_to_scan_and_go_button)
    lateinit var backToScanAndGoButton: View

    /**
     * Registered as a field initializer because activity result launchers have to be registered
     * before the activity is started; the callback runs before onResume, which consumes the two
     * fields it sets.
     */
    private val scanAndGoLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        returnedFromScanAndGo = true
        val data: Intent? = result.data
        if (data != null) {
            pendingBasketId = scanAndGoController.extractBasketId(data)
        }
    }

    /**
     * Maps each bottom navigation menu id to the fragment class shown for it; five tabs in all.
     */
    override fun createDisplayModels(): SparseArray<BottomNavigationDisplayModel> =
        SparseArray<BottomNavigationDisplayModel>().apply {
            put(R.id.menu_coupons, BottomNavigationDisplayModel(R.id.menu_coupons, CouponsFragment::class.java))
            put(R.id.menu_promotions, BottomNavigationDisplayModel(R.id.menu_promotions, PromotionFragment::class.java))
            put(R.id.menu_campaigns, BottomNavigationDisplayModel(R.id.menu_campaigns, CampaignFragment::class.java))
            put(R.id.menu_shopping_list, BottomNavigationDisplayModel(R.id.menu_shopping_list, ShoppingFragment::class.java))
            put(R.id.menu_more, BottomNavigationDisplayModel(R.id.menu_more, MoreFragment::class.java))
        }

    override fun trackFragmentScreen(fragment: Fragment) {
        super.trackFragmentScreen(fragment)

        // Before the startup checks have run, the inset is left alone; onStartupChecks applies it
        // for the current fragment once they finish.
        if (resumed) {
            updateBottomInset(fragment)
        }
    }

    override fun getDefaultItemId(): Int {
        return selectedTabId
    }

    // Set once the startup checks ran, cleared again in onPause.
    private var resumed = false
    /**
     * Last keyboard state seen by onContentLayout, so an event is posted only when the state
     * flips, not on every layout pass.
     */
    private var keyboardOpen = false

    var active = false

    var pendingCount = 0

    /**
     * Shows or hides the three badged tabs. For promotions and campaigns, a badge belonging to the
     * tab the user is on is cleared in the view model instead of shown: with the promotions tab
     * selected, the state carries PROMOTIONS, so clearBadge(PROMOTIONS) runs and only the coupons
     * and campaigns badges follow their flags. Coupons always follow their flag.
     */
    fun onViewStateChanged(state: MainViewState?) {
        when (state) {
            is MainViewState.UpdateTabBadges -> {
                val badge = state.badge

                val couponsVisible = state.isCouponsVisible
                setBadgeVisible(R.id.menu_coupons, couponsVisible)

                val promotionsVisible = state.isPromotionsVisible
                if (badge != MainViewModel.Badge.PROMOTIONS) {
                    setBadgeVisible(R.id.menu_promotions, promotionsVisible)
                } else {
                    viewModel.clearBadge(MainViewModel.Badge.PROMOTIONS)
                }

                val campaignsVisible = state.isCampaignsVisible
                if (badge != MainViewModel.Badge.CAMPAIGNS) {
                    setBadgeVisible(R.id.menu_campaigns, campaignsVisible)
                } else {
                    viewModel.clearBadge(MainViewModel.Badge.CAMPAIGNS)
                }
            }
            is MainViewState.RemoveTabBadge ->
                when (state.badge) {
                    MainViewModel.Badge.COUPONS -> setBadgeVisible(R.id.menu_coupons, false)
                    MainViewModel.Badge.PROMOTIONS -> setBadgeVisible(R.id.menu_promotions, false)
                    MainViewModel.Badge.CAMPAIGNS -> setBadgeVisible(R.id.menu_campaigns, false)
                }
            // A null state changes nothing.
            null -> Unit
        }
    }

    /**
     * Runs once the legals check completes. If the tracking popup is still due and the device is
     * online, only the tracking screen opens and the other steps wait for a later resume;
     * otherwise stored Adjust events go out when online, the rating prompt may show, and a pending
     * scan & go request from the intent is handled.
     */
    fun onStartupChecks() {
        if (TrackingPopupController().keyValueRepository
                .getBoolean(
                    "_tracking_popup_should_be_shown", true, true)
                && NetworkStatus.isConnected(this)
        ) {
            startActivity(Intent(this, TrackingActivity::class.java))
        } else {
            if (NetworkStatus.isConnected(this)) {
                adjustHelper.sendStoredEvents()
            }
            appRatingController2.maybeShowRatingActivity(this)
            if (intent.getBooleanExtra("open scan and go", false)) {
                if (intent.getBooleanExtra("sg_no_p_account", false)) {
                    Dialogs.showNoPAccountDialog(this, R.string.scan_and_go_no_p_account_title)
                } else {
                    scanAndGoController.openHome(intent.getStringExtra("sg_store_id"), null)
                }
                // The scan & go extras are removed so a later resume of the same intent does not
                // open scan & go or the dialog again.
                intent.removeExtra("open scan and go")
                intent.removeExtra("sg_no_p_account")
                intent.removeExtra("sg_store_id")
            }
            updateBottomInset(currentFragment)
        }
        // Set on both branches, so inset updates from tab changes and store state run from here on
        // even when the tracking screen was opened.
        resumed = true
    }

    fun handleCatalogIntent() {
        // End the process of opening the catalog by an intent
        val catalogType = intent.getStringExtra("intent_extra_blaetterkatalog_type")
        // The extra is removed whether or not a matching catalog was found, so the same intent
        // does not try to open it again.
        if (StringUtils.isNotNullOrEmpty(catalogType)) {
            openCatalog(catalogType!!)
            intent.removeExtra("intent_extra_blaetterkatalog_type")
        }
    }

    /**
     * Returns false when the promotion manager has no catalog of the given type, letting the
     * caller report it; otherwise starts the catalog screen with the catalog's id.
     */
    private fun openCatalog(catalogType: String): Boolean {
        val catalogIdOptional = promotionManager.findCatalog(catalogType)
        if (catalogIdOptional.isPresent) {
            val catalogId = catalogIdOptional.get().id
            val intent = BaseActivity.createComponentIntent(this, "de.ralmetra.app.android.promotion.blaetterkatalog")
            intent.putExtra("intent_catalog_id", catalogId)
            startActivity(intent)
            return true
        } else {
            return false
        }
    }

    // Shows the customer card and the back-to-scan-and-go button depending on the fragment.
    private fun updateBottomInset(fragment: Fragment?) {
        // Only fragments implementing WithBottomInset take an inset and show the floating buttons;
        // any other fragment hides the back-to-scan-and-go button and the customer card.
        if (fragment is WithBottomInset) {
            val showCustomerCard = fragment !is NoCustomerCardFragment
            // The isInitialized check guards calls that arrive before injection in onCreate, since
            // the base class's super.onCreate runs first; the button shows only with items in the
            // cart and a fragment that allows it.
            val showBackToScanAndGoButton = (this::scanAndGoController.isInitialized &&
                    scanAndGoController.hasItemsInCart() &&
                    fragment !is NoBackToScanAndGoFragment)

            // Posted so the button heights are read after layout. Example: card button 160 px
            // high, back button 120 px, both shown gives an inset of 280; a NoCustomerCardFragment
            // with a filled cart gets 120.
            root.post {
                // The fragment keeps its content clear of the buttons that float above it.
                val inset = (if (showCustomerCard) customerCardFab.height else 0) +
                        (if (showBackToScanAndGoButton) backToScanAndGoButton.height else 0)
                fragment.setBottomInset(inset)
            }
            updateBackToScanAndGoButton(showCustomerCard, showBackToScanAndGoButton)
        } else {
            updateBackToScanAndGoButton(false, false)
        }
    }

    /**
     * Animates the back-to-scan-and-go button in or out only when its visibility actually changes,
     * so repeated calls with the same state do not restart the animation.
     */
    private fun updateBackToScanAndGoButton(showCustomerCard: Boolean, showBackToScanAndGoButton: Boolean) {
        if (showBackToScanAndGoButton) {
            if (backToScanAndGoButton.visibility == View.GONE) {
                val animation = AnimationUtils.loadAnimation(this, R.anim.continue_scan_and_go_button_show)
                animation.setAnimationListener(object : AnimationListenerAdapter() {
                    // Made visible when the show animation starts, so it is drawn while animating
                    // in.
                    override fun onAnimationStart(animation: Animation?) {
                        backToScanAndGoButton.visibility = View.VISIBLE
                    }
                })
                backToScanAndGoButton.startAnimation(animation)
            }
        } else {
            if (backToScanAndGoButton.visibility == View.VISIBLE) {
                val animation = AnimationUtils.loadAnimation(this, R.anim.continue_scan_and_go_button_hide)
                animation.setAnimationListener(object : AnimationListenerAdapter() {
                    // Hidden only when the hide animation ends, so it stays on screen while
                    // animating out.
                    override fun onAnimationEnd(animation: Animation?) {
                        backToScanAndGoButton.visibility = View.GONE
                    }
                })
                backToScanAndGoButton.startAnimation(animation)
            }
        }
        customerCardFab.scheduleVisibility(showCustomerCard)
    }

    /**
     * Asks the view model for badge states, passing the badge of the selected tab; the shopping
     * list and more tabs have no entry, so null is passed for them.
     */
    private fun updateTabBadges() {
        // Coupons, promotions and campaigns tabs.
        val viewModel = viewModel
        val selectedItem = currentSelectedItem
        // The tab-to-badge map is built lazily on first use and then reused.
        if (tabBadges == null) {
            tabBadges = HashMap()
            tabBadges!![R.id.menu_coupons] = MainViewModel.Badge.COUPONS
            tabBadges!![R.id.menu_promotions] = MainViewModel.Badge.PROMOTIONS
            tabBadges!![R.id.menu_campaigns] = MainViewModel.Badge.CAMPAIGNS
        }
        val badge = tabBadges!![selectedItem]
        viewModel.loadTabBadges(badge)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 4501 && resultCode == 4502) {
            val swipePosition = data!!.getIntExtra("result_intent_image_position", 0)
            // For this request and result pair, the last fragment in the manager is treated as the
            // one to restore; if it is a PromotionDetailFragment it is moved to the returned image
            // position. Every other result goes to the superclass.
            val fragmentToBeResumed = supportFragmentManager.fragments.get(supportFragmentManager.fragments.size - 1)
            if (fragmentToBeResumed is PromotionDetailFragment) {
                fragmentToBeResumed.setOrigin(swipePosition)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so a getDefaultItemId call during base class setup already
        // sees the requested tab, with coupons as the default.
        selectedTabId = intent.getIntExtra("selected tab id", R.id.menu_coupons)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        // Injection follows setContentView, and every use of the injected fields in this method
        // comes after this line.
        Injector.getAppComponent().injectMainActivity(this)

        scanAndGoController.observeStoreState(this) { onStoreStateChanged() }

        viewModel = ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]
        viewModel.viewState.observe(this) { viewState: MainViewState -> onViewStateChanged(viewState) }
        // Views are bound before the customer card button is set up and the content layout
        // listener is added, both of which use bound fields.
        ButterKnife.bind(this, window.decorView)
        customerCardFab.onboardingController = CustomerCardOnboardingController(root)
        customerCardFab.scanAndGoController = scanAndGoController
        lifecycle.addObserver(customerCardFab)
        wearableSync.refresh()


        AppCenter.start(application, getString(R.string.configured_hockey_app_id),
                Crashes::class.java)
        DefaultAppCenterFuture<Any>().complete(true)
        appRatingController2.setEventCount(0)

        // The result is ignored here; getAdvertisingId(true) runs on the io scheduler and errors
        // are only logged.
        loadDisposable = SingleFromCallable(Callable { deviceManager.getAdvertisingId(true) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ /* the id is persisted by getAdvertisingId(true) itself */ }, Timber::e)

        val contentView = this.contentView
        // Checked on each global layout of the content view to detect the soft keyboard opening or
        // closing.
        contentView.viewTreeObserver.addOnGlobalLayoutListener { onContentLayout(contentView) }

        backToScanAndGoButton.setOnClickListener {
            scanAndGoController.startSessionOrOpenHome(this, scanAndGoLauncher)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the onCreate subscription is disposed here; resumeDisposable is handled in onPause.
        RxUtils.disposeQuietly(loadDisposable)
    }

    /**
     * A finished sync refreshes the tab badges and the coupons held by the scan & go controller.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(event: SyncManager.SyncCompletedEvent) {
        Timber.d("Event received: %s", event)
        updateTabBadges()
        scanAndGoController.updateCoupons()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that onResume, which follows, reads the extras of this intent rather than the
        // old one.
        setIntent(intent)

        val tabId = intent.getIntExtra("selected tab id", NO_TAB_ID)
        // Switches tab only when the intent names one, remembering it as the default as well.
        if (tabId != NO_TAB_ID) {
            selectedTabId = tabId
            selectItem(tabId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.blaetterkatalog_button -> {
                // Opens the offers catalog; a toast tells the user when none was found.
                if (!openCatalog("angebote")) {
                    Toast.makeText(this, R.string.blaetterkatalog_error_message, Toast.LENGTH_LONG)
                            .show()
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes what onResume set up: the legals check subscription, the EventBus registration
        // and the resumed flag.
        RxUtils.disposeQuietly(resumeDisposable)
        EventBusHelper.unregister(this)
        resumed = false
    }

    override fun onResume() {
        super.onResume()

        // A return from scan & go takes priority over any wallet extras; both pending values are
        // reset so the reopen happens once.
        if (returnedFromScanAndGo) {
            scanAndGoController.openHome(null, pendingBasketId)
            returnedFromScanAndGo = false
            pendingBasketId = null
        } else {
            intent.let {
                val basketId = it.getStringExtra("basket_id")
                // From the wallet, a known basket opens scan & go home with it; without one, the
                // scanner session starts only when the intent asks for it.
                if (it.getBooleanExtra("sg_from_wallet", false)) {
                    if (basketId != null) {
                        scanAndGoController.openHome(null, basketId)
                    } else if (it.getBooleanExtra("open_sg_scanner", false)) {
                        scanAndGoController.startSessionOrOpenHome(this, scanAndGoLauncher)
                    }
                }

                // Removed on every resume so wallet requests are acted on only once per intent.
                it.removeExtra("sg_from_wallet")
                it.removeExtra("open_sg_scanner")
                it.removeExtra("basket_id")
            }
        }

        scanAndGoController.observeStoreDetection { onStoreStateChanged() }

        val intent = intent
        // A forwarded intent is started only when it resolves to an exported activity, and on that
        // resume the badges, EventBus registration and legals check are skipped.
        val forwardIntent = intent.getParcelableExtra<Intent>("intent_extra_intent_forward")
        if (forwardIntent != null) {
            if (isExportedActivity(forwardIntent)) {
                // URI grant flags are removed so starting the forwarded intent does not pass this
                // app's URI permissions to the target.
                forwardIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
                startActivity(forwardIntent)
            }
            intent.removeExtra("intent_extra_intent_forward")
        } else {
            // Registration here is paired with unregistering in onPause, so events reach this
            // activity only while it is resumed.
            updateTabBadges()
            EventBusHelper.register(this)

            val legalsCheck = privacyController.checkForNewLegals(false,
                BaseActivity_MembersInjector.createAdIdInfoSupplier(this)
            )

            // Any earlier subscription is disposed when this one subscribes, and onStartupChecks
            // runs only on successful completion; errors are just logged.
            resumeDisposable = legalsCheck
                .doOnSubscribe { RxUtils.disposeQuietly(resumeDisposable) }
                .doOnComplete(this::onStartupChecks)
                .subscribe({}, Timber::e)

            PushManager.setNotificationsLocked(this, false)
        }
    }

    /** The back-to-scan-and-go button depends on the scan & go state. */
    private fun onStoreStateChanged() {
        // Ignored until the startup checks have run and after onPause.
        if (resumed) {
            updateBottomInset(currentFragment)
        }
    }

    /**
     * Posts a KeyboardStateChangedEvent whenever the soft keyboard opens or closes: it counts as open
     * when it covers more than 15% of the screen.
     */
    private fun onContentLayout(contentView: View) {
        val visibleFrame = Rect()
        contentView.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = contentView.rootView.height
        // Open means the area below the visible frame exceeds 15% of the root height. Example:
        // root 2000 px, visible bottom 1200 gives 800, above 300, so open; visible bottom 1950
        // gives 50, so closed.
        val open = screenHeight - visibleFrame.bottom > screenHeight * 0.15
        if (open != keyboardOpen) {
            keyboardOpen = open
            EventBus.getDefault().post(KeyboardStateChangedEvent())
        }
    }

    /**
     * True only when the package manager resolves the intent to an activity marked exported; an
     * unresolved intent gives false.
     */
    private fun isExportedActivity(target: Intent): Boolean =
        packageManager.resolveActivity(target, 0)?.activityInfo?.exported == true

    @Subscribe
    fun onEvent(event: CouponsFragment.CouponListScrolledEvent) {
        Timber.d("Event received: %s", event)
        // Scrolling the coupon list counts as having seen the coupons, so their badge is cleared.
        viewModel.clearBadge(MainViewModel.Badge.COUPONS)
    }

    @Subscribe
    fun onEvent(event: TabChangedEvent) {
        // Opening the coupons, promotions or campaigns tab clears that tab's badge; other screens
        // change nothing.
        when (event.toScreen) {
            ScreenName.Coupons -> viewModel.clearBadge(MainViewModel.Badge.COUPONS)
            ScreenName.Angebote -> viewModel.clearBadge(MainViewModel.Badge.PROMOTIONS)
            ScreenName.Aktionen -> viewModel.clearBadge(MainViewModel.Badge.CAMPAIGNS)
            else -> {}
        }
    }

    @Subscribe
    fun onEvent(event: PostMessageEvent) {
        val snackbar = Snackbar.make(customerCardFab, event.message, Snackbar.LENGTH_SHORT)
        // Anchored to the customer card button so the snackbar appears above it instead of
        // covering it.
        snackbar.setAnchorView(customerCardFab)
        snackbar.show()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(event: ShowLoginViewEvent) {
        Timber.d("Event received: %s", event)
        // Opens the profile screen whenever a login view is requested.
        startActivity(ProfileActivity.createIntent(this))
    }

    /**
     * As the top-level screen, it shows no up arrow in the action bar.
     */
    override fun isHomeAsUpEnabled(): Boolean = false
}
