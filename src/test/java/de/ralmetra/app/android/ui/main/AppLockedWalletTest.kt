/*
 * Drives a 426 answer through the app's error-handling interceptor for a signed-in account with a
 * stored profile, then builds the upgrade screen from the intent that interceptor started. The
 * test checks four things on that screen: its title, its missing back arrow, the wallet fragment
 * in lock mode holding the account's card, and a real touch on the update button. The server is
 * started once for the class before any sign-in call. The @After clears the account so the next
 * test starts signed out.
 */
package de.ralmetra.app.android.ui.main

import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.home.storeProfile
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.texts
import de.ralmetra.app.android.ui.wallet.WalletFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer

/**
 * The locked screen (AppLockedActivity) as a forced upgrade opens it for a signed-in user: the app's
 * ErrorHandlingRequestInterceptor reads the server's 426 and the lock screen keeps the customer card at hand
 * (the wallet in lock mode below the upgrade message and its button).
 */
@RunWith(RobolectricTestRunner::class)
class AppLockedWalletTest {

    /**
     * The Robolectric application is used for strings, for the Hilt entry point and for the shadow
     * that records activities started from it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = runBlocking { deps().accountManager().clearAccount() }

    @Test
    fun aForcedUpgradeKeepsTheSignedInCustomersCardAtHand() {
        signInAs4711()
        storeProfile()
        // The interceptor comes from the app's Hilt singleton graph rather than being built here,
        // so it runs with the app's own dependencies.
        val interceptor = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).errorHandlingRequestInterceptor()
        // OkHttp runs application interceptors in the order they are added, so the error
        // interceptor sees the response the second one builds; that one never calls proceed, so
        // every call gets a 426 with an empty body and no connection is made.
        val client = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(426).message("Upgrade Required").body("".toResponseBody()).build()
        }.build()
        // execute blocks until the chain returns; close releases the empty body.
        client.newCall(Request.Builder().url("${server.baseUrl}/coupons").build()).execute().close()
        // idleUntil keeps idling the main looper until the shadow application has recorded a
        // started activity, then returns its intent.
        val intent = idleUntil { shadowOf(app).nextStartedActivity }

        val screen = Robolectric.buildActivity(UpgradeRequiredActivity::class.java, intent).setup().get()

        assertTrue(app.getString(R.string.upgrade_required_title) in texts(screen.window.decorView))
        assertNull(screen.binding.toolbarLayout.toolbar.navigationIcon) // no way back from a forced upgrade
        // The wallet is looked up by its fragment tag and polled for, because it may be added
        // after setup returns.
        val wallet = idleUntil { screen.supportFragmentManager.findFragmentByTag("walletFragment") as WalletFragment? }
        assertEquals(true, wallet.requireArguments().getBoolean("lock_app_mode"))
        // The safe cast gives null while the state is loading or an error, so idleUntil keeps
        // waiting until Success data (the card) is there.
        val card = idleUntil { (wallet.viewModel.stateLiveData.value as? UiState.Success)?.data }
        assertEquals("100000004711", card.accountId)
        assertTrue(card.qrCodeBitmap.width > 0)
        // "Update now" stands above the wallet, not under it: a tap at its centre opens the store.
        val update = screen.binding.placeholder.findViewById<ViewGroup>(R.id.button_container)!!.getChildAt(0) as Button
        assertEquals(app.getString(R.string.upgrade_required_button), update.text)
        // getLocationInWindow fills [x, y] of the button's top-left corner; adding half the width
        // and half the height gives its centre. For example, a 400×120 button at (40, 900) is
        // touched at (240, 960).
        val at = IntArray(2).also(update::getLocationInWindow).let { floatArrayOf(it[0] + update.width / 2f, it[1] + update.height / 2f) }
        // The touch is dispatched from the decor view so the hierarchy picks the view under the
        // point; if the wallet lay over the button, the tap would not reach it.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0], at[1], 0)) }
        // The click runs from the UP event and is posted, so the looper is idled before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=${app.packageName}", shadowOf(screen).nextStartedActivity?.data.toString())
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
