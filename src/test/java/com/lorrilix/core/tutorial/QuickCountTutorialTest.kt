/*
 * Puts a single QuantityButton in a bare activity after the core setup. It then counts how often
 * the quick-count tip text is on screen after runs of presses on plus. The main looper is idled
 * after each run, so any tip the presses posted is in the view tree before counting.
 */
package com.lorrilix.core.tutorial

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorrilix.core.LorrilixCoreSetup
import com.lorrilix.core.R
import com.lorrilix.core.views.quantity.QuantityButton
import de.ralmetra.app.android.ui.system.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tutorial of the scan & go SDK: raising a quantity by hand three times in a row shows the quick-count tip, once. */
@RunWith(RobolectricTestRunner::class)
class QuickCountTutorialTest {

    @Test
    fun threePressesInARowOnPlusShowTheQuickCountTipOnlyOnce() {
        val app = RuntimeEnvironment.getApplication()
        LorrilixCoreSetup.doSetup(app, "https://backend.example") {}
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val quantity = QuantityButton(activity)
        activity.setContentView(quantity)
        quantity.setQuantity(1, false)
        val plus = quantity.findViewById<View>(R.id.quantity_plus_button)!!
        val tip = app.getString(R.string.lorrilix_tutorial_switch_to_pop)
        // Counts matches rather than testing for presence, so a second copy of the tip would fail
        // the last assertion.
        fun tipsShown() = texts(activity.window.decorView).count { it == tip }

        repeat(2) { plus.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, tipsShown())
        plus.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, tipsShown())

        // A second run of three presses still leaves one tip, so the tip is not shown again.
        repeat(3) { plus.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, tipsShown())
    }
}
