/*
 * Hosts the scan-and-go screen: a scanner with the cart list in a bottom sheet over it, wired into
 * the base scan-and-go activity through view inserters, the cart button and the root view. The
 * sheet state drives the scanner, which starts when the sheet collapses and stops when it expands
 * or is dragged. The back key collapses the sheet before leaving. The injected ShoppingPresenter
 * feeds the list: onCreate hands it the adapter, the first onResume loads the initial state, and
 * later resumes refresh. A successful payment ends the activity and returns the transaction id to
 * the caller.
 */
package de.ralmetra.app.android.ui.scanandgo

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorrilix.core.cart.CartButton
import com.lorrilix.core.cart.CartResult
import com.lorrilix.core.main.BaseScanAndGoActivity
import com.lorrilix.core.main.NoBarcodeSearchInserter
import com.lorrilix.core.main.ScanOverlayInserter
import com.lorrilix.core.main.ViewInserter
import com.lorrilix.core.scanning.ScanController
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.databinding.SgMainActivityBinding
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.designsystem.core.atom.highEmphasisInfoStyle
import de.ralmetra.app.android.ui.shared.view.showSnackbar
import de.ralmetra.app.android.ui.shopping.ShoppingAdapter
import de.ralmetra.app.android.ui.shopping.ShoppingListFragment
import de.ralmetra.app.android.ui.shopping.ShoppingListItem
import de.ralmetra.app.android.ui.shopping.ShoppingListModel
import de.ralmetra.app.android.ui.shopping.ShoppingListViewControl
import de.ralmetra.app.android.ui.shopping.ShoppingPresenter
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.RalmetraSearchView
import de.ralmetra.app.core.remoteconfig.RemoteConfigRepository
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import de.ralmetra.tracking.Tracking
import kotlin.math.roundToInt
import timber.log.Timber
import java.util.Collections
import javax.inject.Inject

@AndroidEntryPoint
class SGMainActivity : Hilt_SGMainActivity(), ShoppingListViewControl {

    /**
     * Null until onCreate inflates it, and every access uses !!, so touching views before that
     * throws a NullPointerException.
     */
    private var binding: SgMainActivityBinding? = null

    @Inject lateinit var mPresenter: ShoppingPresenter
    @Inject lateinit var accountInfo: AccountInfo
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var world: World
    @Inject lateinit var tracking: Tracking
    @Inject lateinit var remoteConfigHolder: RemoteConfigRepository
    @Inject lateinit var keyValueStore: KeyValueStore
    @Inject lateinit var timeProvider: TimeProvider
    @Inject lateinit var imageLoader: ImageLoaderWithCoil

    /**
     * This is a per-instance flag, so a recreated activity starts at false again and reloads the
     * initial state on its first resume.
     */
    private var hasResumed = false


    /**
     * Lazy because containerInfo only exists once onCreate has set binding, so the first read of
     * bottomSheetBehavior must come after that.
     */
    private val bottomSheetBehaviorLazy = lazy { BottomSheetBehavior.from(binding!!.containerInfo) }
    val bottomSheetBehavior by bottomSheetBehaviorLazy

    /**
     * Collapsed starts scanning, and expanded or dragging stops it. Other states, such as
     * settling, leave the scanner as it is. If the scanner controller is null, nothing happens.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback(){
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState){
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    scanAndGoController.scanController?.startScanner()
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    scanAndGoController.scanController?.stopScanner()
                }
                BottomSheetBehavior.STATE_DRAGGING -> {
                    scanAndGoController.scanController?.stopScanner()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SgMainActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)

        // Lets content draw under the status bar, so with the transparent color set below, the
        // layout reaches the top edge.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        window.statusBarColor = resources.getColor(android.R.color.transparent, theme)

        scanAndGoController.installIfNeeded(true)
        binding!!.btnClose.setOnClickListener { finish() }
        // The sheet is 80% of the screen height in pixels, so 2400 px gives 1920 px, and
        // roundToInt turns the float into the int the layout params need.
        val height = resources.displayMetrics.heightPixels * 0.8f
        binding!!.containerInfo.layoutParams.height = height.roundToInt()

        // Registered after sizing. Later state changes, including those set in code by taps or the
        // back key, reach the callback.
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        binding!!.containerShoppingList.setOnClickListener {
            // Any state other than collapsed collapses the sheet on tap.
            bottomSheetBehavior.state = if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        ShoppingListFragment.setupPlaceholder(this, binding!!.placeholderView.root)

        // This activity is the adapter's list control; initialize hands the adapter and this
        // view to the presenter before onResume loads, so presenter callbacks reach this activity.
        val config = ShoppingAdapter.Config.create()
        val shoppingAdapter = ShoppingAdapter(this, this, config, requirePresenter(), keyValueStore, world, tracking, remoteConfigHolder, null, timeProvider, imageLoader)
        binding!!.shoppingListView.initialize(requirePresenter(), shoppingAdapter)
    }

    fun isDragEnabled(): Boolean {
        return false
    }

    /**
     * The presenter is paused on every pause, and onResume resumes its work through
     * loadInitialState or refreshList.
     */
    public override fun onPause() {
        super.onPause()
        requirePresenter().pause()
    }

    /**
     * The first resume of this instance loads the initial state. Every later resume, such as
     * returning from another screen, only calls refreshList(false).
     */
    public override fun onResume() {
        super.onResume()
        if (hasResumed) {
            requirePresenter().refreshList(false)
        } else {
            requirePresenter().loadInitialState()
            hasResumed = true
        }
    }

    /**
     * Search is off on this screen, which matches the empty query callbacks below.
     */
    override fun canSearch(): Boolean {
        return false
    }
    override fun onQueryChanged(s: String) {

    }

    override fun onSearchQuery(query: String) {

    }

    fun onGrabAnimationEnd() {

    }
    fun onScanStarted() {

    }

    override fun onItemClicked(item: ShoppingListItem.ShoppingPositionItemDisplay) {

    }

    override fun showDetails(tag: String, productId: String) {

    }

    /**
     * The header text counts products only, and couponCount affects visibility alone. For example,
     * 0 items and 2 coupons reads as 0 products but still shows the list.
     */
    fun updateCartCount(itemCount: Int, couponCount: Int) {
        binding!!.txtInfo.text = getString(R.string.sg_number_products, itemCount.toString())
        // The placeholder is hidden when there is at least one item or coupon. With both at zero,
        // the list view is hidden in the sheet and the placeholder shown.
        if (itemCount > 0 || couponCount > 0) {
            binding!!.shoppingListView.visibility = View.VISIBLE
            binding!!.placeholderView.root.visibility = View.GONE
        } else {
            binding!!.shoppingListView.visibility = View.GONE
            binding!!.placeholderView.root.visibility = View.VISIBLE
        }
    }

    fun clearShoppingList() {

    }

    fun canShowCart(): Boolean {
        return true
    }

    /**
     * Every position reports as selected.
     */
    override fun isItemSelected(position: Long): Boolean {
        return true
    }

    fun onCartEmpty() {

    }

    fun onItemsChanged() {

    }

    fun onListUpdated() {

    }

    /**
     * The control is only logged and not kept, consistent with canSearch returning false.
     */
    override fun setSearchViewControl(control: RalmetraSearchView.RxOnTextChangedListener.Control<*>) {
        Timber.i("No SearchViewControl implemented", *arrayOfNulls<Any>(0))
    }

    override fun onFilterChanged(value: String) {
        Timber.i("No SearchViewControl implemented", *arrayOfNulls<Any>(0))
    }

    override fun onTagClick(urlText: String, tag: Product.Text.Tag) {

    }

    override fun onRefresh() {

    }

    /**
     * Only the indicator's visibility changes here. The list's own visibility is set by
     * updateCartCount.
     */
    override fun setLoading(visible: Boolean) {
        binding!!.shoppingListLoadingIndicator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only the close button follows this flag. Sheet taps and the back key stay active during the
     * animation.
     */
    override fun setUserInteractionEnabledWhileGrabAnimationIsRunning(enabled: Boolean) {
        binding!!.btnClose.isEnabled = enabled
    }

    /**
     * Every model is shown, with no filtering.
     */
    override fun shouldShowModel(model: ShoppingListModel): Boolean {
        return true
    }

    fun onLoadingStarted() {

    }

    /**
     * The base activity asks for these inserters to place its views. Full-screen views and the
     * scanner go through separate SG inserter classes.
     */
    override fun createFullScreenViewInserter(): ViewInserter {
        return SGFullScreenViewInserter(this)
    }

    override fun createNoBarcodeInserter(): NoBarcodeSearchInserter {
        // The no-barcode search view is routed into the full-screen inserter, and the second
        // argument is passed as null.
        return NoBarcodeSearchInserter({ fullScreenViewInserter.insertView(it) }, null)
    }

    override fun createProductViewInserter(): ScanOverlayInserter {
        return object : ScanOverlayInserter {
            override fun addProductItemView(view: View) {
                // Inserted at index 0 with width 0 (match constraints) and height -2 (wrap
                // content), so its width comes from the start and end constraints set below.
                binding!!.containerHeader.addView(view, 0, ConstraintLayout.LayoutParams(0, -2))
                val layoutParams = ConstraintSet()
                layoutParams.clone(binding!!.containerHeader)
                // ConstraintSet side ids: the view's bottom (4) goes to the cart button's top (3),
                // and its start (6) and end (7) go to the parent (0). This places the view full
                // width just above the cart button. Cloning first keeps the other children's
                // constraints intact when applied.
                layoutParams.connect(view.id, 4, binding!!.cartButton.id, 3)
                layoutParams.connect(view.id, 6, 0, 6)
                layoutParams.connect(view.id, 7, 0, 7)
                layoutParams.applyTo(binding!!.containerHeader)
            }

            /**
             * Removing the view also drops the constraints added for it.
             */
            override fun removeProductItemView(view: View) {
                binding!!.containerHeader.removeView(view)
            }
        }
    }

    /**
     * The throwable is only logged, and the user sees the generic error from ErrorHandler.
     */
    override fun showError(exception: Throwable) {
        Timber.e(exception)
        ErrorHandler.showError(this)
    }

    fun showMessage(message: String) {
        showSnackbar(highEmphasisInfoStyle) { message }
    }

    fun onScannerStateChanged(active: Boolean, enabled: Boolean) {

    }

    /**
     * Shows the same generic error as showError, without logging anything.
     */
    override fun handleCartActivityCannotHandleExitDetectedSiteEvent() {
        ErrorHandler.showError(this)
    }

    /**
     * An immutable empty list, so callers cannot add to it.
     */
    override fun getItems(): List<ShoppingListItem> {
        return Collections.emptyList()
    }

    override val cartButton: CartButton
        get() = binding!!.cartButton

    override val rootView: ViewGroup
        get() = binding!!.root

    override fun createScannerViewInserter(): ScanController.ScannerViewInserter {
        return SGScannerViewInserter(this)
    }

    /**
     * The extras under these exact keys carry the transaction id and the order-downloaded flag
     * back to the starting screen. setResult comes before finish so the result is delivered.
     */
    override fun handlePaymentSuccessResult(result: CartResult.SuccessResult) {
        val intent = Intent()
        intent.putExtra("transaction_id_extra", result.transactionId)
        intent.putExtra("order_downloaded_extra", result.orderDownloaded)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Back first collapses a sheet that is expanded, dragging or settling. Only from the collapsed
     * state does it fall through to the superclass's back handling.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super<Hilt_SGMainActivity>.onBackPressed()
        }
    }

    /**
     * Returns the injected field. Hilt injects during super.onCreate, so calling this earlier
     * throws UninitializedPropertyAccessException.
     */
    fun requirePresenter(): ShoppingPresenter = mPresenter

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
