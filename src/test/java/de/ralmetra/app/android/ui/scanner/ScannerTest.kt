/*
 * Drives ScannerActivity in product mode. launch() publishes the sync manager, turns internet on,
 * grants the camera, builds the activity and waits for the screen it starts for a result. The
 * request intent it returns is the one that receiveResult must match. scanned() answers that
 * request with RESULT_OK and a SCAN_RESULT extra, as the capture screen would. The tests then
 * check whether the activity finishes with a result, refuses the code and reopens the scan, or
 * closes on cancel.
 */
package de.ralmetra.app.android.ui.scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.zxing.integration.android.IntentIntegrator
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.publishSyncManager
import de.ralmetra.app.android.ui.home.internetOn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Scanner job: ScannerActivity as the shopping list starts it (product mode) opens the camera scan; the camera is a
 * device, so the test hands the scan's result back as the capture screen does.
 */
@RunWith(RobolectricTestRunner::class)
class ScannerTest {

    private fun launch(): Pair<ScannerActivity, Intent> {
        publishSyncManager()
        internetOn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The mode travels as the enum's name.
        val intent = Intent(app, ScannerActivity::class.java).putExtra("mode", ScannerActivity.Mode.SCAN_PRODUCT.name)
        val activity = Robolectric.buildActivity(ScannerActivity::class.java, intent).setup().get()
        // idleUntil waits until a start-for-result was recorded; that request is handed back with
        // the activity.
        return activity to idleUntil { shadowOf(activity).nextStartedActivityForResult }.intent
    }

    private fun scanned(activity: ScannerActivity, request: Intent, code: String) =
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", code))

    @Test
    fun scannedEanIsHandedBackToTheShoppingList() {
        val (activity, request) = launch()

        scanned(activity, request, "4000000000011")

        assertTrue(activity.isFinishing)
        // The result code is checked as the activity sets it.
        assertEquals(2143, shadowOf(activity).resultCode)
        // The scanned digits come back unchanged under "ean".
        assertEquals("4000000000011", shadowOf(activity).resultIntent.getStringExtra("ean"))
    }

    @Test
    fun codeWithLettersIsRefusedAndTheCameraReopens() {
        val (activity, request) = launch()

        scanned(activity, request, "ABC-123")

        // Letters keep the screen open instead of finishing it.
        assertEquals(false, activity.isFinishing)
        assertEquals(app.getString(2132018674), ShadowToast.getTextOfLatestToast())
        // The same component is requested again, so the camera scan reopens.
        assertEquals(request.component, idleUntil { shadowOf(activity).nextStartedActivityForResult }.intent.component)
    }

    @Test
    fun theScanButtonStandsBelowTheToolbarSaysWhatItDoesAndScansAgain() {
        val (activity, request) = launch()

        val fab = activity.findViewById<View>(R.id.fab)!!
        val toolbar = activity.findViewById<View>(R.id.toolbar)!!
        // Index 1 of getLocationInWindow is the view's top in window coordinates.
        fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
        // The button must be shown and start at or below the toolbar's bottom edge.
        assertTrue(fab.isShown && top(fab) >= top(toolbar) + toolbar.height)
        assertEquals("Open scanner", fab.contentDescription)
        fab.performClick()
        assertEquals(request.component, idleUntil { shadowOf(activity).nextStartedActivityForResult }.intent.component)
    }

    @Test
    fun cancelledScanWithNothingScannedClosesTheScreen() {
        val (activity, request) = launch()

        // The cancel carries an empty intent, so nothing was scanned.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, Intent())

        assertTrue(activity.isFinishing)
    }
}
