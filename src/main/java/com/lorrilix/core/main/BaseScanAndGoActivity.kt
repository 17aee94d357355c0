/*
 * Abstract base for a scan-and-go screen. Subclasses supply the root view, the cart button and the
 * payment and exit-site handlers, and the base wires them into a lazily built ScanAndGoController.
 * Each inserter is a lazy, overridable property produced by an open create method. The
 * controller's insertion manager just returns those properties, so overriding a create method
 * changes what the controller receives. Cart clicks launch the cart activity for a result, and
 * lifecycle calls and back presses are forwarded to the controller.
 */
package com.lorrilix.core.main

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback

import com.lorrilix.core.cart.CartActivityResultContract
import com.lorrilix.core.cart.CartButton
import com.lorrilix.core.cart.CartRestorationHandler
import com.lorrilix.core.cart.CartResult
import com.lorrilix.core.scanning.DefaultScanAndGoViewManager
import com.lorrilix.core.scanning.ScanAndGoViewInsertionManager
import com.lorrilix.core.scanning.ScanController

abstract class BaseScanAndGoActivity : ControllerCompatActivity() {

    /**
     * While this is true, back presses are swallowed entirely.
     */
    var isAddToCartAnimationRunning = false

    /**
     * The controller is built on first access and reads rootView and cartButton at that point, so
     * both must be ready before onResume, onPause or onBackPressed first touch it.
     */
    open val scanAndGoController: ScanAndGoController by lazy {
        ScanAndGoController(
            activity = this,
            scanContainer = rootView,
            cartButton = cartButton,
            // Hands the controller the lazily created inserters of this activity
            viewInsertionManager = object : ScanAndGoViewInsertionManager {
                override fun createFullScreenViewInserter(containerLayout: ViewGroup): ViewInserter =
                    fullScreenViewInserter

                // The containerLayout arguments are ignored, since every returned inserter already
                // targets rootView.
                override fun createNoBarcodeSearchInserter(containerLayout: ViewGroup): NoBarcodeSearchInserter? =
                    noBarcodeInserter

                override fun createScanOverlayInserter(
                    containerLayout: ViewGroup,
                    cartButton: CartButton
                ): ScanOverlayInserter = productViewInserter

                override fun createScannerViewInserter(containerLayout: ViewGroup): ScanController.ScannerViewInserter =
                    scannerViewInserter
            },
            cartActivityResultCallback = cartActivityResultCallback,
            shouldTrackAppearance = true,
            exitedDetectedSiteStateHandler = this::recoverFromExitedDetectedSiteState
        )
    }

    /**
     * Only createFullScreenViewInserter and createProductViewInserter use this instance.
     */
    private val viewInsertionManager = DefaultScanAndGoViewManager()

    open val scannerViewInserter: ScanController.ScannerViewInserter by lazy { createScannerViewInserter() }
    open val fullScreenViewInserter: ViewInserter by lazy { createFullScreenViewInserter() }
    open val productViewInserter: ScanOverlayInserter by lazy { createProductViewInserter() }
    open val noBarcodeInserter: NoBarcodeSearchInserter? by lazy { createNoBarcodeInserter() }
    open val screenViewTracker: ScreenViewTracker by lazy { createScreenViewTracker() }
    open val cartRestorationHandler: CartRestorationHandler? by lazy { createCartRestorationHandler() }

    /**
     * When false, back presses bypass the controller and go straight to the default behavior.
     */
    open var scanAndGoControllerShouldHandleBackButtonPress = true

    abstract val rootView: ViewGroup
    abstract val cartButton: CartButton

    /**
     * Registered as a property initializer, so it is in place before the activity starts, which
     * activity result launchers require. The lambda reads cartActivityResultCallback only when a
     * result arrives, so overriding that callback changes how results are handled.
     */
    open val startCartActivityForResult = registerForActivityResult(CartActivityResultContract()) {
        cartActivityResultCallback.onActivityResult(it)
    }
    /**
     * ScanOpenResult restarts the scanner only if the controller currently has one, and any other
     * result is ignored.
     */
    open val cartActivityResultCallback = ActivityResultCallback<CartResult> {
        when (it) {
            is CartResult.ScanOpenResult -> scanAndGoController.scanController?.startScanner()
            is CartResult.SuccessResult -> handlePaymentSuccessResult(it)
            is CartResult.CartActivityCannotHandleExitDetectedSiteEvent -> handleCartActivityCannotHandleExitDetectedSiteEvent()
            else -> Unit
        }
    }

    open fun createCartRestorationHandler(): CartRestorationHandler? =
        scanAndGoController.DefaultScanAndGoControllerCartRestorationWrapper(this)

    open fun createFullScreenViewInserter(): ViewInserter = viewInsertionManager.createFullScreenViewInserter(rootView)

    open fun createNoBarcodeInserter(): NoBarcodeSearchInserter? = NoBarcodeSearchInserter({ noBarcodeSearchView ->
        fullScreenViewInserter.insertView(noBarcodeSearchView)
    }, null)

    open fun createProductViewInserter(): ScanOverlayInserter =
        viewInsertionManager.createScanOverlayInserter(rootView, cartButton)

    /**
     * The scanner view goes through the same full-screen inserter as no-barcode search views.
     */
    open fun createScannerViewInserter(): ScanController.ScannerViewInserter = ScanController.ScannerViewInserter { view ->
        fullScreenViewInserter.insertView(view)
    }

    open fun createScreenViewTracker(): ScreenViewTracker = ScreenViewTracker {
        true
    }

    open fun createCartButtonOnClickListener(): View.OnClickListener = View.OnClickListener {
        // The button is disabled before launching so repeated taps cannot open the cart twice, and
        // onResume re-enables it.
        cartButton.isEnabled = false
        startCartActivityForResult.launch(null)
    }

    override fun onBackPressed() {
        if (isAddToCartAnimationRunning) return
        // Returns here only when the controller reports that it consumed the press.
        if (scanAndGoControllerShouldHandleBackButtonPress && scanAndGoController.onBackPressed()) return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        scanAndGoController.onPause()
    }

    override fun onResume() {
        super.onResume()
        cartButton.setOnClickListener(createCartButtonOnClickListener())
        scanAndGoController.onResume()
        cartButton.isEnabled = true
    }

    open fun setUserInteractionEnabledWhileGrabAnimationIsRunning(userInteractionEnabled: Boolean) {
        // Passing false, for example, sets isAddToCartAnimationRunning to true and disables the
        // cart button until true is passed back.
        isAddToCartAnimationRunning = !userInteractionEnabled
        cartButton.isEnabled = userInteractionEnabled
    }

    abstract fun handlePaymentSuccessResult(successResult: CartResult.SuccessResult)

    abstract fun handleCartActivityCannotHandleExitDetectedSiteEvent()

    open fun recoverFromExitedDetectedSiteState() {
        // This is the handler the controller receives as exitedDetectedSiteStateHandler, and by
        // default it simply closes the activity.
        finish()
    }
}
