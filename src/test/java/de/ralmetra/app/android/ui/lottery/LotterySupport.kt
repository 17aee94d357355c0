package de.ralmetra.app.android.ui.lottery

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.coupon.CouponsFragment
import java.time.Duration
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import stubs.servers.app.AppServer

/** Signs in as the coupon tests do and joins the data set's lottery (its legal notes accepted), as the participation screen does. */
fun joinLottery77(server: AppServer) = joinLottery(server, "lottery-77", "77")

/** Signs in and joins the data set's lottery [lotteryId] of the campaign [campaignId], as [joinLottery77]. */
fun joinLottery(server: AppServer, lotteryId: String, campaignId: String) {
    signIn(server)
    runBlocking {
        deps().legalNoteManager().fetchAndSaveLegalNotes(campaignId, Trigger.Undefined)
        deps().couponManager().couponRepository.fetchAndSyncAllCoupons(true, Trigger.Undefined)
        val lottery = deps().couponManager().couponRepository.getCouponById(lotteryId)!!
        deps().lotteryManager().joinLottery(lottery, deps().legalNoteManager().loadLegalNotes(campaignId)).blockingGet()
    }
}

/**
 * Pulls the coupons tab's list to refresh it: the layout hands the pull to its listener at the end of the spinner's
 * animation (View.onAnimationEnd, which Robolectric's animation runner never calls), so the listener gets it here.
 */
fun CouponsFragment.pullToRefresh() {
    val layout = idleUntil { view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh) }
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** The list's first row of [viewType], scrolled to and laid out as a user scrolls to it, once the list has settled. */
fun RecyclerView.rowOfType(viewType: Int): RecyclerView.ViewHolder {
    val position = idleUntil { (0 until (adapter?.itemCount ?: 0)).firstOrNull { adapter!!.getItemViewType(it) == viewType } }
    scrollToPosition(position)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return idleUntil { findViewHolderForAdapterPosition(position) }
}

/**
 * Gives the activity's sensor service an accelerometer (Robolectric's sensor shadow: the device's sensor) and returns
 * a shake: half a second of strong acceleration, as a shaken phone's accelerometer reports it to the listeners.
 */
fun accelerometer(activity: Activity): () -> Unit {
    val sensors = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensors).addSensor(it) }
    return {
        (0..10).forEach { i ->
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(20f, 0f, 0f)).setTimestamp(i * 50_000_000L).build())
        }
    }
}

/** Idles the main looper with its clock moving on (the claim's animation plays by the frame clock) until [value] gives a result. */
fun <T : Any> idleWhileTimePasses(value: () -> T?): T {
    repeat(600) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        value()?.let { return it }
        Thread.sleep(20)
    }
    error("nothing came within a minute of the clock")
}

/**
 * The window manager's word that the activity's window is shown, as a device gives it once the activity is visible
 * (Robolectric's host on SDK 35 leaves the app's window invisible, so a drawable that plays only while visible,
 * like the claim's Lottie animation, would wait for ever).
 */
fun windowShown(activity: Activity) = activity.window.decorView.viewRootImpl.dispatchAppVisibility(true)
