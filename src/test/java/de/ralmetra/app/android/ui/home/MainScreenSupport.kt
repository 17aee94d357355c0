package de.ralmetra.app.android.ui.home

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.startup.SyncManagerInitializer
import de.ralmetra.app.android.ui.system.SingletonDependencies
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import de.ralmetra.app.web.account.model.UserProfileDto
import de.ralmetra.app.web.account.model.AccountDto
import de.ralmetra.app.web.coupon.model.CouponDto
import de.ralmetra.toolbox.storage.kvs.AndroidKeyValueStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The shopping and coupon screens' tests: the app's graph, data stored as the app's syncs store it, the main screen. */
val app: Application get() = RuntimeEnvironment.getApplication()

fun deps(): SingletonDependencies = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)

/** A signed-in customer's profile, stored as the profile sync stores it. */
fun storeProfile() = runBlocking {
    deps().profileDataStorage().syncWithDatabase(
        UserProfileDto(accountType = "A", amountSaved = 0f, redeemedCoupons = 0, firstName = "Ada", lastName = "Lind", gender = "f"),
    )
}

/**
 * A signed-in customer's account (its id and hashes), stored as the login stores it: one the app server's account area
 * knows. An unknown one is refused a token (403) and the app signs out in the background, in the key-value store that
 * the process keeps for later tests too.
 */
fun storeAccount() = runBlocking {
    deps().accountDataStorage().setAccount(AccountDto("100000004711", "ah-100000004711", "cp-100000004711", "ad-100000004711"))
}

/** A coupon as the coupon service sends it (with its image), valid for ten more days. */
fun couponDto(id: String, ean: String, title: String, priority: Long = 1) = CouponDto(
    couponType = 0, ean = ean, id = id, onlyOnePerWallet = false, priority = priority, scanned = 0, title = title,
    imageUrl = "https://images.example/coupons/$id.png",
    showFrom = Date(System.currentTimeMillis() - 86_400_000L), showTo = Date(System.currentTimeMillis() + 10 * 86_400_000L),
)

/** Stores the coupons as the full coupon sync does. */
fun storeCoupons(vararg coupons: CouponDto) = runBlocking {
    deps().couponManager().couponRepository.syncCouponsWithDatabase(coupons.toList(), true)
}

/**
 * Runs the app's startup initializer that publishes the SyncManager (on a device the manifest's androidx.startup
 * provider runs it before the first screen; Robolectric creates no content provider by itself).
 */
fun publishSyncManager() = SyncManagerInitializer().create(app)

/** The device is online (the screens ask ConnectivityManager for the active network's internet capability). */
fun internetOn() {
    val cm = app.getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Idles the main looper until [value] gives a result (the app's IO work hands its results to the main thread). */
fun <T : Any> idleUntil(value: () -> T?): T = de.ralmetra.app.android.ui.system.idleUntil(30, value)

/** Opens the main screen with [intent] (one of MainActivity's own intents) and waits for the screen it shows. */
inline fun <reified F : Fragment> openInMain(intent: Intent): F {
    publishSyncManager()
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    return idleUntil { host.childFragmentManager.primaryNavigationFragment as? F }
}

fun openTab(tab: de.ralmetra.app.android.ui.main.MainNavigationController.Tab) =
    MainActivity.createTabIntent(app, tab, autoNavigate = true)

/** The first state other than Loading that a page screen's view model gives (collected on the main thread, as the screen does). */
fun firstPageState(uiState: kotlinx.coroutines.flow.Flow<de.ralmetra.app.feature.pages.ui.PageUiState>): de.ralmetra.app.feature.pages.ui.PageUiState {
    var state: de.ralmetra.app.feature.pages.ui.PageUiState? = null
    val scope = kotlinx.coroutines.MainScope()
    scope.launch { uiState.collect { if (it != de.ralmetra.app.feature.pages.ui.PageUiState.Loading) state = it } }
    try { return idleUntil { state } } finally { scope.cancel() }
}

/** Account 100000004711 of the app server's account area, stored as the login stores it, with a fresh phantom token (page.ws asks for it). */
fun signInAs4711() = runBlocking<Unit> {
    deps().accountDataStorage().setAccount(AccountDto("100000004711", "ah-100000004711", "cp-100000004711", "ad-100000004711"))
    deps().phantomTokenRepository().refresh()
}

/**
 * Forgets the remote config the app fetched from a stand-in server: the process keeps the config's DataStore across tests,
 * and a fresh one would spare later tests their own fetch. A refresh the app still runs (a screen's maintenance check)
 * ends first: else it writes after this, or its write's transform, posted to the main looper, is dropped at the test's
 * end and the store stays locked for later tests.
 */
internal fun forgetFetchedRemoteConfig() {
    val repository = deps().familyAndFriendsRepository().let { it.javaClass.getDeclaredField("remoteConfigRepository").apply { isAccessible = true }.get(it) }
    val refreshing = repository.javaClass.getDeclaredField("mutex").apply { isAccessible = true }.get(repository) as kotlinx.coroutines.sync.Mutex
    // a refresh on a store that was already locked never ends: the store is replaced below
    try { de.ralmetra.app.android.ui.system.idleUntil(10) { true.takeUnless { refreshing.isLocked } } } catch (_: IllegalStateException) {}
    de.ralmetra.app.android.ui.system.storeRemoteConfig(app, de.ralmetra.app.core.remoteconfig.impl.StoredRemoteConfig(kotlin.time.Instant.DISTANT_PAST, null))
}

/** Empties the process-wide key-value store (each sync's last-run stamps, the app's flags), as a login does. */
fun clearKeyValueStore() = runBlocking { AndroidKeyValueStore(app, Dispatchers.IO).clear() }
