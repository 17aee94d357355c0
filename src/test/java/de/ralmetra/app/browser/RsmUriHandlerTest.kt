/*
 * Checks how RsmUriHandler, built on a set-up Robolectric activity, starts intents. An https link
 * gets the custom-tabs session extra, while a tel: URI gets a plain ACTION_VIEW without it.
 * openInPackage for an absent package opens its web address instead. Each check takes the
 * activity's started intents in the order the calls made them.
 */
package de.ralmetra.app.browser

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RsmUriHandlerTest {

    private val app = RuntimeEnvironment.getApplication()
    // The screens hand in their own (activity) context.
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val handler = RsmUriHandler(screen)

    /**
     * Removes and returns the oldest intent the screen started, so each call must follow exactly
     * one launch to read the right intent.
     */
    private fun next(): Intent = shadowOf(screen).nextStartedActivity

    @Test
    fun webLinksOpenInACustomTabAndOtherSchemesAsViewIntents() {
        handler.openUri("https://shop.example/p/1")
        val web = next()
        assertEquals(Uri.parse("https://shop.example/p/1"), web.data)
        assertTrue(web.hasExtra("android.support.customtabs.extra.SESSION"))
        handler.openUri("tel:0123")
        val phone = next()
        assertEquals(Intent.ACTION_VIEW to Uri.parse("tel:0123"), phone.action to phone.data)
        assertFalse(phone.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun aMissingPackageFallsBackToItsWebAddress() {
        // With strict checking, starting an intent that no known activity resolves throws, as on a
        // device.
        shadowOf(app).checkActivities(true)
        // Only a browser is installed; the target app is not.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.browser"; name = "Browser" } }
        // Only the fallback https address resolves; nothing handles the shopapp URI or
        // com.shop.app.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/app")), browser)

        handler.openInPackage(Uri.parse("shopapp://p/1"), screen, "com.shop.app", "https://shop.example/app")

        assertEquals(Uri.parse("https://shop.example/app"), next().data)
    }
}
