/*
 * Runs a scan-and-go screen where the base activity handles scanning, products and the cart, and
 * this activity supplies the views it draws into: the `fl` container, the cart button and the
 * root. A bottom sheet holding the shopping list sits over the scanner, and its callback stops the
 * scanner while the sheet is dragged or expanded and restarts it when collapsed. A
 * ShoppingPresenter drives the list; it is started on the first resume, reloaded on later resumes,
 * and reports back through updateCounts, setLoading and showMessage. A successful payment ends the
 * activity with the transaction id and download flag as its result.
 */
package de.ralmetra.app.android.scanandgo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.lorrilix.core.cart.CartButton
import com.lorrilix.core.cart.CartResult
import com.lorrilix.core.main.BaseScanAndGoActivity
import com.lorrilix.core.main.NoBarcodeInserter
import com.lorrilix.core.main.ProductViewInserter
import com.lorrilix.core.main.ViewInserter
import com.lorrilix.core.scanning.ScanController
import com.lorrilix.core.scanning.ScannerView
import com.lorrilix.core.search.no_barcode.NoBarcodeSearchView

import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.SgMainActivityBinding
import de.ralmetra.app.android.shopping.ShoppingAdapter
import de.ralmetra.app.android.shopping.ShoppingFragment
import de.ralmetra.app.android.shopping.ShoppingListViewControl
import de.ralmetra.app.android.shopping.ShoppingPresenter

import kotlin.math.roundToInt

import timber.log.Timber

class SGMainActivity : BaseScanAndGoActivity(), ShoppingListViewControl {

    /**
     * Set in onCreate and read only through `root`, which throws if it is accessed before the
     * layout is inflated.
     */
    private var binding: SgMainActivityBinding? = null

    /**
     * Separates the first onResume, which starts the presenter, from later resumes, which only
     * reload its contents.
     */
    private var hasResumed: Boolean = false

    /**
     * Lazy so the behavior is looked up on first use, after onCreate has set the binding; earlier
     * access would fail inside `root`.
     */
    private val bottomSheetBehaviorLazy = lazy { BottomSheetBehavior.from(root.bottomSheet) }

    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
        get() = bottomSheetBehaviorLazy.value

    private val shoppingPresenter: ShoppingPresenter = ShoppingPresenter()

    /*
     * Setup
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SgMainActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(root.root)

        // Lets the layout draw behind the status bar, which is made transparent on the next line.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = resources.getColor(android.R.color.transparent, theme)

        scanAndGoController.installIfNeeded(true)

        root.toolbar.setOnClickListener { finish() }

        // Fixes the sheet height at 80% of the screen height, so a 2000 px screen gives a 1600 px
        // sheet.
        root.bottomSheet.layoutParams.height = (resources.displayMetrics.heightPixels * 0.8f).roundToInt()

        // The callback ties the scanner's running state to the sheet state.
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        // Only a collapsed sheet expands on click; any other state, such as dragging or settling,
        // collapses it.
        root.shoppingListButton.setOnClickListener {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        ShoppingFragment.showFallback(root.placeholderView.root, this)

        // Shows the list read-only, with no position clicks, no quantity changes, no history and
        // no coupons.
        val builder = ShoppingAdapter.Config.Builder()
        builder.setPositionClickable(false)
        builder.setAllowQuantityChange(false)
        builder.setShowHistory(false)
        builder.setShowCoupons(false)
        val config = builder.build()

        val adapter = ShoppingAdapter(this, this, config, shoppingPresenter)
        root.shoppingListItems.setup(shoppingPresenter, adapter)
    }

    override fun onPause() {
        super.onPause()

        shoppingPresenter.observeChanges()
    }

    override fun onResume() {
        super.onResume()

        // Later resumes pass false to loadContents instead of calling start again.
        if (hasResumed) {
            shoppingPresenter.loadContents(false)
        } else {
            shoppingPresenter.start()
            hasResumed = true
        }
    }

    /*
     * UI Interface
     */
    override fun showMessage(message: String) {
        Snackbar.make(root.root, message, Snackbar.LENGTH_LONG)
            .show()
    }

    override fun setLoading(loading: Boolean) {
        root.shoppingListLoadingIndicator.isVisible = loading
    }

    /**
     * Disabling the toolbar also blocks its click listener, which would otherwise finish the
     * activity during the animation.
     */
    override fun setUserInteractionEnabledWhileGrabAnimationIsRunning(isEnabled: Boolean) {
        root.toolbar.isEnabled = isEnabled
    }

    override fun createFullScreenViewInserter(): ViewInserter {
        // Full-screen views fill `fl` and are appended last, so they draw above the scanner and
        // product views added at index 0.
        return ViewInserter { fullScreenView ->
            root.fl.addView(
                fullScreenView,
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    override fun createNoBarcodeInserter(): NoBarcodeInserter? {
        // The no-barcode search view is shown through the same full-screen inserter, so it also
        // fills `fl`.
        return NoBarcodeInserter(
            { noBarcodeSearchView: NoBarcodeSearchView ->
                fullScreenViewInserter.insertView(noBarcodeSearchView)
            },
            null
        )
    }

    override fun createProductViewInserter(): ProductViewInserter {
        return object : ProductViewInserter() {
            override fun addProductItemView(productItemView: View) {
                // Index 0 places the view beneath the children already in `fl`. Its
                // MATCH_CONSTRAINT width is then set by the start and end constraints below.
                root.fl.addView(
                    productItemView,
                    0,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                // The set is cloned from the current layout so the constraints of existing
                // children are kept. The product view is then pinned just above the cart button
                // and stretched between the parent's edges.
                val cs = ConstraintSet()
                cs.clone(root.fl)
                with(cs) {
                    connect(productItemView.id, ConstraintSet.BOTTOM, root.cartButton.id, ConstraintSet.TOP)
                    connect(productItemView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(productItemView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
                cs.applyTo(root.fl)
            }

            override fun removeProductItemView(productItemView: View) {
                root.fl.removeView(productItemView)
            }
        }
    }

    override fun getCartButton(): CartButton {
        return root.cartButton
    }

    override fun getRootView(): ViewGroup {
        return root.root
    }

    override fun getScannerViewInserter(): ScanController.ScannerViewInserter {
        // The scanner fills `fl` at index 0, so the other children draw on top of it.
        return ScanController.ScannerViewInserter { scannerView: ScannerView ->
            root.fl.addView(
                scannerView,
                0,
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    override fun handlePaymentSuccessResult(paymentSuccessResult: CartResult.SuccessResult) {
        // The caller reads these two extras from the RESULT_OK intent.
        val returnData = Intent().apply {
            putExtra("transaction_id_extra", paymentSuccessResult.transactionId)
            putExtra("order_downloaded_extra", paymentSuccessResult.orderDownloaded)
        }
        setResult(Activity.RESULT_OK, returnData)
        finish()
    }

    override fun onBackPressed() {
        // Back collapses the sheet when it is in any other state; only when it is already
        // collapsed does back reach the default handling.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }

    /*
     * Helpers
     */
    private val root
        get() = binding!!

    /**
     * Dragging and expanded stop the scanner, and collapsed starts it again. All other states,
     * such as settling or hidden, are only logged. When scanController is null, nothing happens.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    scanAndGoController.scanController?.stopScanner()
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    scanAndGoController.scanController?.stopScanner()
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    scanAndGoController.scanController?.startScanner()
                }
                else -> {
                    Timber.d("Must not be handled")
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * The count text uses only positionCount; couponCount affects only which view is visible.
     */
    override fun updateCounts(positionCount: Int, couponCount: Int) {
        root.shoppingListCountText.text = getString(
            R.string.scan_and_go_shopping_list_count_text,
            positionCount.toString()
        )
        // Only when both counts are zero or below is the list view hidden in the sheet and the
        // placeholder shown.
        if (positionCount <= 0 && couponCount <= 0) {
            root.shoppingListItems.isVisible = false
            root.placeholderView.root.isVisible = true
        } else {
            root.shoppingListItems.isVisible = true
            root.placeholderView.root.isVisible = false
        }
    }
}
