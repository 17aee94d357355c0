package de.ralmetra.app.android.ui.scanandgo

import android.content.Intent
import at.quaratro.common.R
import android.view.View
import com.lorrilix.core.StandInBackend
import com.lorrilix.core.notifications.NotificationCenter
import com.lorrilix.core.notifications.Notifications
import com.lorrilix.core.web.WebActivity
import com.squareup.picasso.PicassoProvider
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.publishSyncManager
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.shopping.ShoppingAdapter
import de.ralmetra.app.android.ui.shopping.ShoppingListItem
import de.ralmetra.app.android.ui.shopping.ShoppingListView
import de.ralmetra.app.android.ui.system.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.servers.app.AppServer

/** Scan & go's main screen, opened as the app's scan & go entry opens it: the SDK's scanner is ready and the sheet holds the shopping list. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
@LazyApplication(LazyLoad.ON) // the app starts inside StandInBackend.start, after Retrofit took its Android platform
class SGMainActivityTest {

    @Test
    fun theMainScreenShowsTheReadyScannerAndTheShoppingList() {
        val appServer = AppServer(0).start().pointAppHere()
        val server = StandInBackend.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            Robolectric.setupContentProvider(PicassoProvider::class.java)
            signInAs4711()
            internetOn()
            publishSyncManager()
            deps().shoppingManager().addPositionToCurrentList("Milch", ShoppingList.Position.Origin.INPUT, null).blockingGet()

            val activity = Robolectric.buildActivity(SGMainActivity::class.java, Intent(app, SGMainActivity::class.java)).setup().get()
            StandInBackend.await { app.getString(R.string.sc_scanner_info_ready_title) in texts(activity.window.decorView) }
            // The SDK's API caller, reset to the server setting as the environment switch (and the start command) does, asks the
            // stand-in (its version check runs once per process: after an earlier scan & go test only the cart's evaluation comes here).
            StandInBackend.await { server.received.any { it.endsWith("/versioninfo/allowed") || it.endsWith("/basket/evaluate") } }
            val list = activity.findViewById<ShoppingListView>(de.ralmetra.app.android.R.id.shopping_list_view)!!
            StandInBackend.await {
                (list.adapter as ShoppingAdapter).items.any { it is ShoppingListItem.ShoppingPositionItemDisplay && it.title == "Milch" }
            }
        } finally {
            server.stop()
            appServer.stop()
        }
    }

    @Test
    fun aWifiThatAsksToSignInGetsABannerWhoseButtonOpensItsSignInPage() {
        val appServer = AppServer(0).start().pointAppHere()
        val server = StandInBackend.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            Robolectric.setupContentProvider(PicassoProvider::class.java)
            signInAs4711()
            internetOn()
            publishSyncManager()
            val activity = Robolectric.buildActivity(SGMainActivity::class.java, Intent(app, SGMainActivity::class.java)).setup().get()

            // the connectivity check finds the store Wi-Fi's sign-in page (ConnectivityRepository)
            NotificationCenter.postNotification(Notifications.captivePortalDetected)
            StandInBackend.await { "This Wi-Fi asks you to sign in." in texts(activity.window.decorView) }
            activity.window.decorView.findViewById<View>(R.id.sc_banner_btn_positive)!!.performClick()
            var intent: Intent? = null // the page opens once the banner has slid out (the screen started others before)
            StandInBackend.await { intent = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == WebActivity::class.java.name }; intent != null }
            val page = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
            assertTrue("Wi-Fi sign-in" in texts(page.window.decorView))
        } finally {
            server.stop()
            appServer.stop()
        }
    }
}
