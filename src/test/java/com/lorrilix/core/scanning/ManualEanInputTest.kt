/*
 * Tests the manual EAN input. The dialog fragment must be re-creatable by the fragment manager,
 * and its ViewModel must return products for a known code and an error for an unknown one. In the
 * app, a long press on the scanner frame opens the dialog; its submit refuses an unknown code,
 * restores its button and then puts a known product into the cart.
 */
package com.lorrilix.core.scanning

import com.lorrilix.core.StandInBackend
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.scanner.ScannedCodeType
import com.lorrilix.util.util.Either
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import at.quaratro.common.R
import com.lorrilix.core.cart.CartRepositoryProvider
import de.ralmetra.app.android.ui.scanandgo.ScanAndGoShopper
import de.ralmetra.app.android.ui.system.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
@LazyApplication(LazyLoad.ON) // the app starts inside StandInBackend.start, after Retrofit took its Android platform
class ManualEanInputTest {

    @Test
    fun theFragmentManagerCanRecreateTheManualInputDialog() {
        // what the fragment manager does after a rotation or a process restore
        val recreated = FragmentFactory().instantiate(javaClass.classLoader!!, ManualEanInputDialogFragment::class.java.name)
        assertTrue(recreated is ManualEanInputDialogFragment)
    }

    @Test
    fun anEanEnteredByHandFindsItsProductAndAnUnknownOneIsAnError() {
        val server = StandInBackend.start()
        try {
            SiteRepositoryProvider.repository.doSiteDetectionByExternalId("4711")
            StandInBackend.await { SiteRepositoryProvider.repository.detectedSiteId == "site-1" }
            val input = ManualEanInputViewModel()

            input.loadProductsWithManualEan(ScannedCode("9001234500042", ScannedCodeType.EAN_13))
            StandInBackend.await { input.manualEanInputResult.value?.status == ResourceStatus.SUCCESS }
            // A successful result holds the products on the Left side of Either; the cast throws
            // if the value is anything else.
            val found = (input.manualEanInputResult.value!!.value as Either.Left).value
            assertEquals(listOf("Sourdough Bread"), found.map { it.productName })

            input.loadProductsWithManualEan(ScannedCode("4000000000006", ScannedCodeType.EAN_13))
            // On the same ViewModel, a code with no product must move the result to ERROR.
            StandInBackend.await { input.manualEanInputResult.value?.status == ResourceStatus.ERROR }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aKnownEanEnteredByHandInTheAppPutsItsProductIntoTheCart() {
        val shopper = ScanAndGoShopper("4711")
        try {
            // touching and holding the scanner's frame opens the manual input
            ScanAndGoShopper.scanView(shopper.main.window.decorView)!!.autoScanFrame.performLongClick()
            // The dialog appears asynchronously, so the test waits for it by TAG and then for its
            // view before touching its fields.
            StandInBackend.await { shopper.main.supportFragmentManager.findFragmentByTag(ManualEanInputDialogFragment.TAG) != null }
            val dialog = shopper.main.supportFragmentManager.findFragmentByTag(ManualEanInputDialogFragment.TAG) as ManualEanInputDialogFragment
            StandInBackend.await { dialog.view != null }
            // an unknown EAN is refused; the button shows its word again, ready for the next try
            dialog.requireView().findViewById<EditText>(R.id.ean_input_edit_text)!!.setText("4000000000006")
            dialog.requireView().findViewById<View>(R.id.submit_button)!!.performClick()
            // The ViewModel is taken with the dialog as its owner, so the test reads the result
            // the submit produced rather than the screen.
            val input = ViewModelProvider(dialog)[ManualEanInputViewModel::class.java]
            // the refusal comes while the button's loading animation still runs (its clock stands still here)
            idleUntil { input.manualEanInputResult.value?.takeIf { it.status == ResourceStatus.ERROR } }
            ScanAndGoShopper.idle(1000) // the button's animations end
            val word = dialog.requireView().findViewById<TextView>(R.id.llb_title_txt)!!
            // Visibility and text are compared as one pair, so a failure shows both.
            assertEquals(View.VISIBLE to dialog.getString(R.string.sc_add_to_cart), word.visibility to word.text.toString())

            dialog.requireView().findViewById<EditText>(R.id.ean_input_edit_text)!!.setText("9001234500042")
            dialog.requireView().findViewById<View>(R.id.submit_button)!!.performClick()

            // The second submit, with a known code, is checked only through the cart: one
            // sourdough loaf must arrive.
            StandInBackend.await { CartRepositoryProvider.repository.getQuantity("p-sourdough") == 1 }
        } finally {
            shopper.stop()
        }
    }
}
