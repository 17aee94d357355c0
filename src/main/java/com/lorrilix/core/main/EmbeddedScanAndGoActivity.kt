/*
 * Runs the scan-and-go flow as a standalone activity. It inflates its own layout with a back
 * button and a cart button, and it gives the base class view inserters from a
 * DefaultScanAndGoViewManager rooted at the layout root. In onCreate the base class's
 * scanAndGoController is installed and given an interaction disabler and a cart restoration
 * handler, and onStop stops the scanner. A payment success or a cart exit event finishes the
 * activity with a result that EmbeddedScanAndGoActivityResultContract turns into a typed outcome.
 * The activity draws edge to edge, and the bottom system bar inset raises the buttons.
 */
package com.lorrilix.core.main

import com.lorrilix.core.R
import com.lorrilix.core.scanning.UserInteractionDisabler
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import at.quaratro.common.databinding.ScEmbeddedScanAndGoActivityBinding
import com.lorrilix.core.cart.CartActivity
import com.lorrilix.core.cart.CartButton
import com.lorrilix.core.cart.CartResult
import com.lorrilix.core.scanning.DefaultScanAndGoViewManager
import com.lorrilix.core.search.EdgeInsets
import com.lorrilix.core.search.no_barcode.NoBarcodeSearchController
import com.lorrilix.core.search.no_barcode.NoBarcodeSearchView
import com.lorrilix.util.image.LorrilixImage

internal open class EmbeddedScanAndGoActivity : BaseScanAndGoActivity() {
    private val insertionViewManager: DefaultScanAndGoViewManager = DefaultScanAndGoViewManager()
    /**
     * Both getters read the lateinit binding, so touching them before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override val cartButton: CartButton get() = binding.cartButton
    override val rootView: ViewGroup get() = binding.root

    lateinit var binding: ScEmbeddedScanAndGoActivityBinding

    override fun createFullScreenViewInserter(): ViewInserter {
        return insertionViewManager.createFullScreenViewInserter(rootView)
    }

    override fun createProductViewInserter(): ScanOverlayInserter {
        return insertionViewManager.createScanOverlayInserter(containerLayout = rootView, cartButton = cartButton)
    }

    override fun createNoBarcodeInserter(): NoBarcodeSearchInserter? {
        return NoBarcodeSearchInserter(
            noBarcodeSearchViewInserter = NoBarcodeSearchController.NoBarcodeSearchViewInserter { noBarcodeSearchView: NoBarcodeSearchView ->
                fullScreenViewInserter.insertView(noBarcodeSearchView)
                // The bottom inset is the button size plus three spacings, for example 56 + 3 × 8
                // = 80 px, which keeps the end of the search content clear of that area.
                val bottomInset = resources.getDimensionPixelSize(R.dimen.sc_embedded_no_barcode_button_size) +
                    3 * resources.getDimensionPixelSize(R.dimen.sc_embedded_no_barcode_spacing)
                noBarcodeSearchView.setContentInset(
                    EdgeInsets(
                        top = 0,
                        start = 0,
                        end = 0,
                        bottom = bottomInset))
            },
            noBarcodeButtonInserter = null)
    }

    override fun handleCartActivityCannotHandleExitDetectedSiteEvent() {
        // The contract maps this custom result code to ExitedDetectedStoreInCartActivity.
        setResult(CartActivity.CART_ACTIVITY_CANNOT_HANDLE_EXIT_DETECTED_STORE_EVENT)
        finish()
    }

    override fun handlePaymentSuccessResult(result: CartResult.SuccessResult) {
        val resultIntent = Intent().apply {
            // These extra keys must match the strings read in the contract's parseResult, or the
            // caller gets an empty ID and false.
            putExtra("transaction_id_extra", result.transactionId)
            putExtra("order_downloaded_extra", result.orderDownloaded)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScEmbeddedScanAndGoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setIcon(LorrilixImage.BACK_ARROW_COLORED)
        binding.backButton.setOnClickListener { onBackPressed() }
        scanAndGoController.installIfNeeded()
        // The lambda forwards each enabled flag to the base class, which turns user interaction on
        // or off while the grab animation runs.
        scanAndGoController.userInteractionDisabler = UserInteractionDisabler { enabled ->
            setUserInteractionEnabledWhileGrabAnimationIsRunning(enabled)
        }
        scanAndGoController.cartRestorationHandler = cartRestorationHandler
        // With setDecorFitsSystemWindows false, content draws behind the system bars, so this
        // listener alone keeps the buttons above them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, this::applyWindowInsets)
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onStop() {
        super.onStop()
        // scanController can be null, and then no scanner is stopped.
        scanAndGoController.scanController?.stopScanner()
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat) : WindowInsetsCompat {
        val windowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        listOf(
            binding.backButton,
            cartButton
        ).forEach { viewToMove ->
            val layoutParams = viewToMove.layoutParams as ViewGroup.MarginLayoutParams
            // The bottom margin is the button margin twice plus the bar inset, for example 16 + 48
            // + 16 = 80 px.
            layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.sc_embedded_button_margin) + windowInsets.bottom +
                resources.getDimensionPixelSize(R.dimen.sc_embedded_button_margin)
            viewToMove.layoutParams = layoutParams
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            // The contract's createIntent launches the activity through this method.
            return Intent(context, EmbeddedScanAndGoActivity::class.java)
        }
    }
}
