package de.ralmetra.app.android.ui.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.PushManager
import de.ralmetra.app.android.business.rating.AppRatingController
import de.ralmetra.app.android.ui.account.PrivacyPolicyActivity
import de.ralmetra.app.android.ui.rating.AppRatingActivity
import de.ralmetra.app.android.ui.shared.OpenScreenReminder
import de.ralmetra.app.android.ui.shared.IntentFlag
import de.ralmetra.app.android.ui.shared.ParcelableNavDirections
import de.ralmetra.app.android.ui.shared.ReminderController
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.lifecycle.SyncOnResume
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import de.ralmetra.app.android.business.sync.SyncDoneEvent
import de.ralmetra.app.android.ui.event.PostMessageEvent
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Called by the bottom navigation once a tab change has been handled.
 */
interface MainActivityOnCreateCallback {
    fun onNavigationChanged()
}

/**
 * The main screen: a navigation host with the bottom navigation of the seven tabs, run by
 * [MainNavigationController].
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), MainActivityOnCreateCallback {

    @Inject
    lateinit var navigationController: MainNavigationController

    @Inject
    lateinit var pushManager: PushManager

    @Inject
    lateinit var appRatingController: AppRatingController

    @Inject
    lateinit var reminderController: ReminderController

    private val viewModel: MainViewModel by viewModels()

    private val disposables = CompositeDisposable()

    /** Set once push is initialized or the permission was answered, so it is asked only once. */
    var badgeRefreshPending = false

    /** Cleared on every resume, so the legals and free coupon alerts may show again. */
    val alertShown = AtomicBoolean(false)

    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PushPermissionCallback(this)::onActivityResult)

    /** Snackbars of the tabs are placed above the bottom navigation. */
    val snackbarAnchor: View get() = findViewById<View>(R.id.bottom_navigation)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(SyncOnResume())
        setContentView(R.layout.main_activity)

        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        navigationController.activity = this
        navigationController.navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navigationController.bottomNavigationView = bottomNavigationView
        navigationController.walletButton = findViewById<View>(R.id.customer_card_fab)!!
        // The bar's middle button opens the wallet tab: this replaces the button's own listener, which starts the
        // older wallet screen.
        navigationController.walletButton.setOnClickListener {
            navigationController.navigateFromIntent(createIntent(this, MainNavigationController.Tab.WALLET))
        }
        navigationController.init()

        val listener = MainNavigationListener(navigationController, this)
        bottomNavigationView.setOnItemSelectedListener(listener)
        bottomNavigationView.setOnItemReselectedListener(listener)

        viewModel.state.observe(this) { state -> render(state) }
        EventBus.getDefault().register(this)

        // A fresh start follows the tab or destination the intent names.
        if (savedInstanceState == null) {
            navigationController.navigateFromIntent(intent)
        }
    }

    /**
     * Forgets the tab that the launch intent selected, so it is not followed again once a screen
     * has consumed it (the promotions tab calls this after each load). The shown tab stays.
     */
    fun resetSelectedTab() {
        intent?.removeExtra(EXTRA_SELECTED_TAB_ID)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        navigationController.navigateFromIntent(intent)
    }

    // Runs on every resume once the maintenance check found no maintenance.
    override fun onMaintenanceCheck() {
        // Push permission, app rating prompt and stored screen reminders.
        runResumeChecks()
        viewModel.checkForNewLegals()
        refreshBadges(false)
    }

    /**
     * The resume checks (the compiled HomeActionFunction kind 1, joined here).
     */
    @OptIn(ExperimentalTime::class)
    private fun runResumeChecks() {
        alertShown.set(false)
        // The flag is set only after push initialization succeeds, so push is initialized at most
        // once. Until then every call re-checks the permission. Below API 33 there is no runtime
        // notification permission, and 0 is the granted result.
        if (!badgeRefreshPending) {
            if (Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0
            ) {
                pushManager.initialize()
                badgeRefreshPending = true
            } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Requested only while at least STARTED. Otherwise nothing happens now, and the
                // still-false flag makes a later call try again.
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
        val preferences = appRatingController.preferences
        val currentTimeMillis = Clock.System.now().toEpochMilliseconds()
        // Defaulting to now makes the later strict comparison false, so nothing is shown until a
        // next time has been stored.
        val getNextTime = preferences.getLong("app rating show next time", currentTimeMillis)
        // All three must hold. None of these counters are changed here.
        if (preferences.getInt("app rating show count", 0) < 3 && currentTimeMillis > getNextTime &&
            preferences.getInt("app rating events count", 0) >= 3
        ) {
            startActivity(AppRatingActivity.createIntent(this))
        }
        // Only whether the "reminder_<NAME>" key exists matters. It is removed after navigating so
        // each reminder fires once. Several stored reminders all navigate, in enum order.
        for (openScreenReminder in OpenScreenReminder.entries) {
            val reminderKey = "reminder_" + openScreenReminder.name
            val reminderPreferences = reminderController.sharedPreferences
            if (reminderPreferences.contains(reminderKey)) {
                when (openScreenReminder) {
                    OpenScreenReminder.CHECKOUT -> navigationController.navigate(MainNavDirections.toCheckout())
                    OpenScreenReminder.CART -> navigationController.navigate(MainNavDirections.toCart())
                    OpenScreenReminder.MY_PURCHASES -> navigationController.navigate(MainNavDirections.toPurchases())
                }
                reminderPreferences.edit().remove(reminderKey).apply()
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().unregister(navigationController)
        disposables.clear()
        super.onDestroy()
    }

    override fun onNavigationChanged() {
        refreshBadges(false)
    }

    /** Posted by screens that change the badge state, e.g. the coupons tab. */
    @Subscribe
    fun onEvent(event: UpdateTabBadgesEvent) {
        refreshBadges(true)
    }

    /** Posted by the tabs (campaigns, home) with a message to show above the wallet button. */
    @Subscribe
    fun onEvent(event: PostMessageEvent) {
        val walletButton = navigationController.walletButton
        Snackbar.make(walletButton, event.message, Snackbar.LENGTH_SHORT).setAnchorView(walletButton).show()
    }

    /** Posted by the coupon screens for exclusive coupons: shows the user's profile. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(event: ShowProfileEvent) {
        navigationController.navigate(MainNavDirections.toProfile())
    }

    /** Posted after each sync: the badges are loaded again, as on a tab change. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(event: SyncDoneEvent) {
        refreshBadges(false)
    }

    /**
     * Reloads the stored badge flags. A selected badge tab marks its badge as seen.
     */
    fun refreshBadges(force: Boolean) {
        val bottomNavigationView = navigationController.bottomNavigationView
        MainViewModel.Badge.entries.forEach { badge ->
            if (bottomNavigationView.selectedItemId == badge.tab.id && !force) {
                viewModel.setBadgeSeen(badge)
            } else {
                disposables.add(
                    viewModel.loadTabBadgeStates(badge)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ viewModel.state.value = it }, {}),
                )
            }
        }
    }

    private fun render(state: MainViewState) {
        val bottomNavigationView = navigationController.bottomNavigationView
        when (state) {
            is MainViewState.ShowLegals -> if (alertShown.compareAndSet(false, true)) {
                startActivity(PrivacyPolicyActivity.createIntentFor(this, state.legals))
            }
            MainViewState.UpdateLegalsCompleted -> Unit
            is MainViewState.FreeCoupon -> if (alertShown.compareAndSet(false, true)) {
                navigationController.navigate(MainNavDirections.toFreeCouponSheet(state.coupon.ean))
            }
            is MainViewState.UpdateTabBadges -> {
                val hasBadge = when (state.badge) {
                    MainViewModel.Badge.COUPONS -> state.hasCouponsBadge
                    MainViewModel.Badge.CAMPAIGNS -> state.hasCampaignsBadge
                }
                if (hasBadge) {
                    bottomNavigationView.getOrCreateBadge(state.badge.tab.id)
                } else {
                    bottomNavigationView.removeBadge(state.badge.tab.id)
                }
            }
            is MainViewState.RemoveTabBadge -> bottomNavigationView.removeBadge(state.badge.tab.id)
        }
    }

    companion object {
        private const val EXTRA_SELECTED_TAB_ID = "selected_tab_id"
        private const val EXTRA_DESTINATION_ID = "destination_id"
        private const val EXTRA_CAN_SCAN_CODE = "can_scan_code"
        private const val EXTRA_TOKEN = "token"

        /**
         * Opens [tab] (when given) and then the destination [resourceId] (when given) inside it.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntentForTab(
            context: Context,
            tab: MainNavigationController.Tab?,
            @IdRes resourceId: Int? = null,
            canScanCode: Boolean = false,
        ): Intent = context.createIntent(MainActivity::class.java, IntentFlag.SINGLE_INSTANCE).apply {
            tab?.let { putExtra(EXTRA_SELECTED_TAB_ID, it.id) }
            resourceId?.let { putExtra(EXTRA_DESTINATION_ID, it) }
            putExtra(EXTRA_CAN_SCAN_CODE, canScanCode)
        }

        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            tab: MainNavigationController.Tab? = null,
            @IdRes resourceId: Int? = null,
            canScanCode: Boolean = false,
            token: String? = null,
        ): Intent = createIntentForTab(context, tab, resourceId, canScanCode).apply {
            token?.let { putExtra(EXTRA_TOKEN, it) }
        }

        @JvmStatic
        fun createTabIntent(context: Context, tab: MainNavigationController.Tab, autoNavigate: Boolean): Intent =
            createIntentForTab(context, tab, if (autoNavigate) tab.id else null)

        @JvmStatic
        fun newTabIntent(context: Context, tab: MainNavigationController.Tab): Intent =
            createIntentForTab(context, tab)

        @JvmStatic
        fun createSubNavigationIntent(
            context: Context,
            tab: MainNavigationController.Tab,
            @IdRes subNavigationFragmentId: Int,
            autoNavigate: Boolean,
        ): Intent = createIntentForTab(context, tab, subNavigationFragmentId, autoNavigate)

        /** Opens the destination of [directions] with its arguments. */
        @JvmStatic
        fun createIntentForDirections(context: Context, directions: NavDirections, canScanCode: Boolean): Intent =
            createIntentForTab(context, null, directions.actionId, canScanCode).putExtras(directions.arguments)

        /**
         * Opens the baby club (the More tab's to_babywelt) with [directions] as its "deeplink" argument: the club's
         * screen follows them itself once its content is shown (their actions start from the club).
         */
        @JvmStatic
        fun createDeeplinkIntent(context: Context, directions: ParcelableNavDirections, canScanCode: Boolean): Intent =
            createIntentForTab(context, MainNavigationController.Tab.MORE, R.id.to_babywelt, canScanCode)
                .putExtra("deeplink", directions)

        @JvmStatic
        fun createEanCouponDetailsIntent(context: Context, ean: String): Intent =
            createIntentForTab(context, MainNavigationController.Tab.COUPONS, R.id.to_couponDetails)
                .putExtras(bundleOf("ean" to ean))

        @JvmStatic
        fun createBabyweltRegistrationIntent(context: Context, startBabyweltRegistration: Boolean): Intent =
            createIntentForTab(context, MainNavigationController.Tab.MORE, R.id.to_profile)
                .putExtras(bundleOf("startBabyweltRegistration" to startBabyweltRegistration))
    }
}
