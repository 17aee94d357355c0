/*
 * Runs the standalone scan-and-go screen: a fragment container for the home, shopping list,
 * search, guide and product detail screens, a scanner area, and floating scan and cart buttons.
 * onCreate inflates the binding, registers a back handler, subscribes to the view model's cart,
 * payment, site-detection and cart-visibility LiveData, and then builds the controllers. The
 * controllers reference each other, so each is constructed first and only later receives its peers
 * through injectDependencies. Site detection drives the scan button: entering an enabled site
 * shows it and may offer cart restoration, while leaving the site hides both the button and the
 * scanner. The isShowingScanner flag is state shared by showScanner, hideScanner, the back handler
 * and the scan button setup, and the manual EAN, chooser and add-to-cart-action overlays pause and
 * resume the scan controller around themselves.
 */
package com.lorrilix.core.main

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import androidx.lifecycle.ViewModelProvider
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScActivityMainBinding
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.alert.Action
import com.lorrilix.core.alert.CustomDialog
import com.lorrilix.core.cart.CartActivityResultContract
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.cart.CartQuantityController
import com.lorrilix.core.cart.CartRestorationConfig
import com.lorrilix.core.cart.CartRestorationHandler
import com.lorrilix.core.cart.CartResult
import com.lorrilix.core.cart.evaluation.CartEvaluation
import com.lorrilix.core.guide.GuideController
import com.lorrilix.core.home.HomeController
import com.lorrilix.core.home.HomeFragment
import com.lorrilix.core.overlay.OverlayController
import com.lorrilix.core.payment.success.PaymentSuccessView
import com.lorrilix.core.payment.success.ReceiptDisplayable
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.product.detail.ProductDetailController
import com.lorrilix.core.scanning.ManualEanInputDialogFragment
import com.lorrilix.core.scanning.ManualEanInputListener
import com.lorrilix.core.scanning.ProductChooserView
import com.lorrilix.core.scanning.ProductChooserViewListener
import com.lorrilix.core.scanning.ScanController
import com.lorrilix.core.scanning.ScanControllerActivity
import com.lorrilix.core.scanning.ScanControllerListener
import com.lorrilix.util.scanner.ScannerInfoViewType
import com.lorrilix.core.search.SearchController
import com.lorrilix.core.search.no_barcode.NoBarcodeSearchController
import com.lorrilix.core.search.no_barcode.NoBarcodeSearchView
import com.lorrilix.core.search.no_barcode.special_input.AddToCartActionView
import com.lorrilix.core.shopping_list.ShoppingListController
import com.lorrilix.core.shopping_list.thumbnails.ThumbnailShoppingListController
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.support.BaseFragment
import com.lorrilix.core.support.BaseFragmentController
import com.lorrilix.core.support.FragmentBackStackManager
import com.lorrilix.core.support.links.DeepLinkResolver
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.support.ui.helper.DpConverter
import com.lorrilix.core.tracking.ScreenViewTrackable
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.tutorial.TutorialCoordinator
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialEventInfoKey
import com.lorrilix.core.tutorial.TutorialSource
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.core.views.ScanButton
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.scanner.ScannedCodeType
import com.lorrilix.util.thread.ThreadUtils
import com.lorrilix.util.util.Either
import com.lorrilix.util.util.LifecycleAwareCallback
import com.lorrilix.util.util.ViewUtils
import java.util.HashMap

/**
 * Besides being the screen's host, it receives callbacks from the product chooser and the manual
 * EAN dialog through the listener interfaces. It also serves as TutorialSource for the tutorial
 * events and as the tracker asked by shouldTrack. Subclasses may override cart restoration and the
 * add-to-cart-action view.
 */
open class StandaloneScanAndGoActivity : ScanControllerActivity(), ScreenViewTracker, TutorialSource,
    ProductChooserViewListener, ManualEanInputListener {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // An explicit intent with no extras; onCreate reads nothing from the launching intent.
            return Intent(context, StandaloneScanAndGoActivity::class.java)
        }
    }

    /**
     * Assigned first thing in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScActivityMainBinding

    /**
     * Lazy, so the dimension is read only when createControllers first passes it to
     * CartQuantityController, once resources are available.
     */
    private val bottomOverlayElevation by lazy { resources.getDimension(R.dimen.sc_elevation_bottom) }

    /**
     * Root of the inflated layout; the payment success view is added here so that it covers the
     * whole screen.
     */
    val contentView: ViewGroup
        get() = binding.root

    internal val useLightStatusBar by lazy { resources.getBoolean(R.bool.sc_v21_uses_light_status_bar_for_sc_activities) }

    /**
     * The manual EAN dialog that is currently shown, or null once dismissManualEanInput has run.
     */
    private var manualEanInputDialogFragment: ManualEanInputDialogFragment? = null

    // region Cart
    var cartQuantityController: CartQuantityController? = null
    /**
     * Registered as a property initializer because activity result callers must be registered
     * before the activity reaches STARTED; every result is routed to onCartActivityResult.
     */
    private val startCartActivityForResult = registerForActivityResult(CartActivityResultContract()) { cartResult ->
        onCartActivityResult(cartResult)
    }
    // endregion

    var homeController: HomeController? = null

    var shoppingListController: ShoppingListController? = null

    var thumbnailShoppingListController: ThumbnailShoppingListController? = null

    /**
     * Shared by the shopping list, search and guide controllers, so all of their fragments are
     * added without animation and onto the back stack.
     */
    private var mFragmentInserter: BaseFragmentController.BaseFragmentInserter =
        BaseFragmentController.BaseFragmentInserter { fragment -> insertFragmentWithoutAnimation(fragment) }

    var searchController: SearchController? = null

    // region Scan & Go
    private var isShowingScanner: Boolean = false

    var scanController: ScanController? = null
    var overlayController: OverlayController? = null
    var noBarcodeSearchController: NoBarcodeSearchController? = null

    var productDetailController: ProductDetailController? = null

    var guideController: GuideController? = null

    /**
     * While true, shouldTrack rejects every screen view. It is set when a purchase result carries
     * a downloaded order, and it is cleared by the payment success view's callback.
     */
    internal var doNotTrackNextAppearance: Boolean = false

    /**
     * Assigned in onCreate before observeViewModel, which needs it.
     */
    internal lateinit var viewModel: StandaloneScanAndGoViewModel
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and then set as the content view, so binding.root becomes the
        // activity's content root.
        binding = ScActivityMainBinding.inflate(LayoutInflater.from(this), null, false)
        setContentView(binding.root)

        binding.scanButton.setOnClickListener { onScanButtonClick() }
        binding.cartButton.setOnClickListener { onCartClick() }

        // These flags let the content lay out behind the status bar; they are deprecated on newer
        // API levels but are still honoured.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Back is handled in order: close the scanner, then let the fragments consume it or pop
        // one entry, and only then clear the cart and finish. It always returns true, so the
        // default back behaviour never runs.
        getBackStackHelper().addBackStackListener(object : FragmentBackStackManager.BackStackHandler {
            override fun onBackPressed(): Boolean {
                if (isShowingScanner) {
                    hideScanner(true)
                    return true
                }

                // False here means the top fragment did not consume back and the back stack is
                // empty, so leaving the screen drops the cart.
                if (!handleBackStack()) {
                    viewModel.clearCart()
                    finish()
                }

                return true
            }
        })

        // Both buttons start hidden without animation. Site detection later shows the scan button,
        // and isCartButtonVisible shows the cart button.
        updateScanButtonVisible(false, false)
        updateCartButtonVisible(false, false)

        viewModel = ViewModelProvider(this).get(StandaloneScanAndGoViewModel::class.java)

        observeViewModel()

        // Must run before updateScanButtonConfig and before the manual-input setup below, because
        // both read the controllers.
        createControllers()
        updateScanButtonConfig()

        // The scannerView exists only after createControllers, so this check has to follow it.
        if (LorrilixSettings.from(this).allowManualEanInput) {
            scanController?.scannerView?.enableManualEanInput { showManualEanInput() }
        }
    }

    /**
     * Construction happens before injection because the peers are circular: the overlay needs the
     * scan controller and the scan controller needs the overlay.
     */
    private fun createControllers() {
        // Local non-null references are passed around during wiring and are copied into the
        // nullable fields only after injection has finished.
        val cartQuantityController = CartQuantityController(this, binding.cartButton, binding.root, bottomOverlayElevation)
        val scanController = createScanController()
        val overlayController = createOverlayController()

        // Keeps the activity's scanner flag and button in sync when the controller pauses or
        // starts the scanner by itself; the guards in hideScanner and showScanner absorb duplicate
        // notifications.
        scanController.addListener(object : ScanControllerListener {
            override fun onScannerPaused() {
                hideScanner(true)
            }

            override fun onScannerStarted() {
                showScanner(true)
            }

            // Info views are shown by the scanner itself; the activity has nothing to add.
            override fun onInfoViewChanged(type: ScannerInfoViewType, shouldShow: Boolean) = Unit
        })

        // Created only when the setting is on; otherwise the field stays null and every use below
        // goes through a safe call.
        if (LorrilixSettings.from(this).showNoBarcodeSearchButton) {
            noBarcodeSearchController = NoBarcodeSearchController(
                this,
                { view: NoBarcodeSearchView ->
                    binding.scannerContainer.addView(view, createFullScreenLayoutParams())
                },
                scanController,
                ViewInserter { view -> binding.scannerContainer.addView(view, createFullScreenLayoutParams()) },
                this
            )
            noBarcodeSearchController?.injectDependencies(
                NoBarcodeSearchController.Dependencies(cartQuantityController, overlayController, scanController)
            )

            // While no-barcode search is open, the tutorial is told the scanner closed, and it is
            // told the scanner opened when search is closed again. The button setup is refreshed
            // so the scan button switches to a close button with a back arrow.
            noBarcodeSearchController?.isShowingNoBarcodeSearch?.observe(this) { isShowingNoBarcodeSearch ->
                if (isShowingNoBarcodeSearch) {
                    TutorialCoordinator.instance.handleEvent(this, TutorialEvent.SCANNER_CLOSED)
                } else {
                    TutorialCoordinator.instance.handleEvent(this, TutorialEvent.SCANNER_OPEN)
                }
                updateScanButtonConfig()
            }
        }

        // The overlay puts product item views at the bottom of the scanner container. Its last
        // argument is null when no-barcode search is disabled.
        overlayController.injectDependencies(
            OverlayController.Dependencies(
                cartQuantityController,
                scanController,
                object : ScanOverlayInserter {
                    override fun addProductItemView(view: View) {
                        binding.scannerContainer.addView(view, createBottomScreenLayoutParams())
                    }

                    override fun removeProductItemView(view: View) {
                        binding.scannerContainer.removeView(view)
                    }
                },
                noBarcodeSearchController?.isShowingNoBarcodeSearch?.let { it.map { flag -> flag } },
            )
        )

        scanController.injectDependencies(
            ScanController.Dependencies(
                overlayController,
                cartQuantityController
            )
        )

        // The fields are assigned only after all three controllers have their dependencies.
        this.cartQuantityController = cartQuantityController
        this.scanController = scanController
        this.overlayController = overlayController

        // The first lambda adds the home fragment through insertHomeFragment; the second opens the
        // site screen from IntentProvider.
        homeController = HomeController(
            this,
            { fragment -> insertHomeFragment(fragment) },
            { startActivity(IntentProvider.getIntent(IntentProvider.Type.SITE)) },
            this
        )

        // The shopping list, search and guide controllers all share mFragmentInserter.
        shoppingListController = ShoppingListController(this, mFragmentInserter, this)

        searchController = SearchController(this, mFragmentInserter, this)
        guideController = GuideController(this, mFragmentInserter, this)

        // Product detail fragments slide in with animation, and full-screen images are added to
        // binding.root rather than to the scanner container.
        val productDetailController = ProductDetailController(
            this,
            { fragment -> insertFragmentWithAnimation(fragment) },
            object : ProductDetailController.FullScreenViewInserter {
                override fun addFullScreenImageView(view: View) {
                    binding.root.addView(view, createFullScreenLayoutParams())
                }

                override fun removeFullScreenImageView(view: View) {
                    binding.root.removeView(view)
                }
            },
            this
        )
        this.productDetailController = productDetailController

        homeController?.injectDependencies(
            HomeController.Dependencies(
                productDetailController,
                searchController,
                shoppingListController,
                guideController
            )
        )

        shoppingListController?.injectDependencies(ShoppingListController.Dependencies(this.productDetailController, searchController))
        // productDetailController is non-null at this point because it was assigned just above.
        searchController?.injectDependencies(SearchController.Dependencies(this.productDetailController!!))
        this.productDetailController?.injectDependencies(ProductDetailController.Dependencies(overlayController))

        // The thumbnail shopping list gets the cart and scan controllers through both its
        // constructor and its dependencies.
        thumbnailShoppingListController = ThumbnailShoppingListController(this, scanController)
        thumbnailShoppingListController?.injectDependencies(
            ThumbnailShoppingListController.Dependencies(cartQuantityController, scanController)
        )
    }

    /**
     * Zero animation resources disable transitions. Adding to the back stack lets back pop the
     * fragment, and commitAllowingStateLoss still commits after the state has been saved. A null
     * fragment throws at the !! operator.
     */
    private fun insertFragmentWithoutAnimation(fragment: BaseFragment?) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(0, 0, 0, 0)
        transaction.add(R.id.sc_fragment_container, fragment!!, null)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    private fun insertFragmentWithAnimation(fragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Enter and exit animations are reused for the pop direction, so popping plays the same
        // animations as pushing.
        transaction.setCustomAnimations(
            R.anim.sc_fragment_enter,
            R.anim.sc_fragment_exit,
            R.anim.sc_fragment_enter,
            R.anim.sc_fragment_exit
        )
        transaction.add(R.id.sc_fragment_container, fragment, null)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    /**
     * The home fragment is the base layer. It is not added to the back stack, so back never pops
     * it, and its tag lets onCartActivityResult find it.
     */
    private fun insertHomeFragment(fragment: BaseFragment?) {
        // The check runs because plain commit() would throw on a destroyed manager, for example if
        // the home controller calls back after the activity has gone.
        if (supportFragmentManager.isDestroyed) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.sc_fragment_container, fragment!!, "HomeFragment")
        transaction.commit()
    }

    /**
     * Every observer is bound to this activity's lifecycle, so updates stop once it is destroyed.
     */
    private fun observeViewModel() {
        viewModel.cartEvaluation.observe(this) { resource -> updateCartButtonFromResource(resource) }
        viewModel.showPaymentDoneState.observe(this) { displayable -> showPaymentDoneState(displayable) }
        viewModel.siteDetectionState.observe(this) {
            onSiteDetectionStateChanged(it)
        }
        viewModel.isCartButtonVisible.observe(this) { visible -> updateCartButtonVisible(visible, true) }
    }

    /**
     * A null resource leaves the button untouched. In the LOADING, SUCCESS and ERROR states a
     * missing value counts as quantity 0; for example, LOADING with a null value shows 0 items
     * plus the loading state, and the total is left as it was.
     */
    private fun updateCartButtonFromResource(cartEvaluationResource: Resource<CartEvaluation>?) {
        cartEvaluationResource?.let { resource ->
            val cartEvaluation = resource.value
            when (resource.status) {
                ResourceStatus.UNDETERMINED -> {
                    // UNDETERMINED resets the button to zero items with no total.
                    binding.cartButton.setQuantity(0)
                    binding.cartButton.setTotal(null)
                }
                ResourceStatus.LOADING -> {
                    binding.cartButton.setQuantity(cartEvaluation?.getTotalQuantity() ?: 0)
                    binding.cartButton.setLoading(true)
                }
                ResourceStatus.SUCCESS -> {
                    binding.cartButton.setQuantity(cartEvaluation?.getTotalQuantity() ?: 0)

                    // Only SUCCESS shows a price, namely the discounted total of the evaluation.
                    binding.cartButton.setTotal(cartEvaluation?.getDiscountedTotal())
                }
                ResourceStatus.ERROR -> {
                    binding.cartButton.setQuantity(cartEvaluation?.getTotalQuantity() ?: 0)
                    // ERROR keeps the last known quantity but clears the total.
                    binding.cartButton.setTotal(null)
                }
            }
        }

    }

    /**
     * Only these two states are handled; any other SiteDetectionState leaves the UI as it is.
     */
    private fun onSiteDetectionStateChanged(siteDetectionState: SiteDetectionState) {
        if (siteDetectionState is SiteDetectionState.EnabledSiteDetected) {
            val activeSiteId = siteDetectionState.site.id
            handleCartRestorationUponSuccessfulSiteDetection(activeSiteId)
            updateScanButtonVisible(true, true)

            // The tutorial anchored to the scan button is started 500 ms later, on the main
            // looper.
            Handler(Looper.getMainLooper()).postDelayed({ showSiteAvailableTutorial() }, 500)
        } else if (siteDetectionState is SiteDetectionState.ExitedDetectedSite) {
            updateScanButtonVisible(false, true)
            hideScanner(true)
        }
    }

    /**
     * Runs nothing unless the configured restoration mode is AUTOMATIC.
     */
    open fun handleCartRestorationUponSuccessfulSiteDetection(detectedSiteId: String) {
        val mode = LorrilixSettings.from(this).cartRestorationConfig.mode

        if (mode != CartRestorationConfig.Mode.AUTOMATIC) {
            return
        }

        viewModel.handlePersistedCartIfNeeded(detectedSiteId, object : CartRestorationHandler() {
            override fun showCartRestorationConfirmation(params: CartRestorationHandler.CartRestorationConfirmationRequestParams) {
                val fm = supportFragmentManager
                // The dialog cannot be cancelled, so the user must pick one of the two actions.
                // The count both selects the plural form and fills the placeholder; for example, 3
                // products picks the plural form and formats 3 into it.
                CustomDialog.Builder(this@StandaloneScanAndGoActivity, fm)
                    .setTitle(R.string.sc_persisted_cart_title)
                    .setMessage(
                        resources.getQuantityString(
                            R.plurals.sc_cart_restoration_alert_msg_formatted,
                            params.persistedCart.totalNumberOfProducts,
                            params.persistedCart.totalNumberOfProducts
                        )
                    )
                    .addAction(Action.Cancel(getString(R.string.sc_button_cancel)) {})
                    .addAction(Action.Default(getString(R.string.sc_persisted_cart_restore)) {})
                    .setCancelable(false)
                    .show()
            }
        })
    }

    fun onCartClick() {
        // Disabled so that repeated taps cannot launch the cart twice; onResume enables it again
        // when the activity returns.
        binding.cartButton.isEnabled = false
        // The cart contract takes no input, hence null.
        startCartActivityForResult.launch(null)
    }

    private fun onCartActivityResult(cartResult: CartResult) {
        when {
            cartResult is CartResult.CartActivityCannotHandleExitDetectedSiteEvent -> {
            }
            cartResult is CartResult.ScanOpenResult -> {
                // ScanOpenResult reopens the scanner after 500 ms on the UI thread.
                ThreadUtils.delayedOnUiThread(500) { this.showScannerAfterCart() }
            }
            cartResult is CartResult.SuccessResult -> {
                // Pops the topmost back-stack entry immediately; with a null name and flags 0,
                // only one entry is popped.
                supportFragmentManager.popBackStackImmediate(null, 0)
                if (cartResult.orderDownloaded) {
                    // With a downloaded order, tracking is held back until the payment success
                    // view clears the flag, and the view model handles the transaction.
                    doNotTrackNextAppearance = true
                    viewModel.onPurchaseSuccessful(cartResult.transactionId)
                } else {
                    // Without a downloaded order, the payment state is reset here, and if the home
                    // fragment is present the receipt-download-failed tutorial is anchored to its
                    // receipts placeholder.
                    onPaymentDone()
                    val fragment: Fragment? = supportFragmentManager.findFragmentByTag("HomeFragment")
                    if (fragment is HomeFragment) {
                        val splashScreenView = fragment.receiptsPlaceHolder
                        val info: MutableMap<TutorialEventInfoKey, View> = HashMap()
                        info[TutorialEventInfoKey.USER_PROFILE_BUTTON] = splashScreenView
                        TutorialCoordinator.instance.handleEvent(this, TutorialEvent.RECEIPT_DOWNLOAD_FAILED, info)
                    }
                }
            }
        }
        // Runs for every cart result, so search result quantities reflect any changes made in the
        // cart.
        noBarcodeSearchController?.reloadQuantityOfSearchItems()
    }

    private fun showScannerAfterCart() {
        showScanner(true)
    }

    private fun showPaymentDoneState(receiptDisplayable: ReceiptDisplayable) {
        // The success view receives a callback that re-enables screen tracking.
        PaymentSuccessView.showPaymentSuccessView(this, supportFragmentManager, receiptDisplayable, { doNotTrackNextAppearance = false }, object : PaymentSuccessView.PaymentViewInserter {
            override fun insertPaymentView(paymentView: View) {
                // The payment view gets a 10 dp elevation converted to pixels and fills the
                // content view, and the status bar is switched to light style for it.
                paymentView.elevation = DpConverter.convertDpToPx(10f, this@StandaloneScanAndGoActivity).toFloat()
                contentView.addView(paymentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                ViewUtils.setLightStatusBar(paymentView)
            }

            override fun onRemovePaymentView(paymentView: View) {}
        })
        // Also hides the scanner without animation and resets the overlay and search state.
        onPaymentDone()
    }

    // region scanning
    private fun updateScanButtonConfig() {
        // Open no-barcode search takes precedence over the scanner flag. With both search and
        // scanner open, the button shows the back-arrow close setup; with only the scanner open it
        // shows the close-scanner icon; otherwise it shows the open setup.
        val config: ScanButton.ScanButtonSetup =
            when {
                noBarcodeSearchController?.isShowingNoBarcodeSearch?.value == true -> {
                    ScanButton.ScanButtonSetup(
                        R.string.sc_button_close,
                        R.color.sc_scan_button_close_text_color,
                        LorrilixImageProvider.instance.getImageResId(LorrilixImage.BACK_ARROW_DARK),
                        R.drawable.sc_scan_button_close_bg
                    )
                }
                isShowingScanner -> {
                    ScanButton.ScanButtonSetup(
                        R.string.sc_button_close,
                        R.color.sc_scan_button_close_text_color,
                        LorrilixImageProvider.instance.getImageResId(LorrilixImage.CLOSE_SCANNER),
                        R.drawable.sc_scan_button_close_bg
                    )
                }
                else -> {
                    ScanButton.ScanButtonSetup(
                        R.string.sc_open_scanner,
                        R.color.sc_scan_button_open_text_color,
                        LorrilixImageProvider.instance.getImageResId(LorrilixImage.OPEN_SCANNER),
                        R.drawable.sc_scan_button_open_bg
                    )
                }
            }

        binding.scanButton.applySetup(config)
    }

    fun showScanner(animated: Boolean) {
        if (isShowingScanner) {
            return
        }

        // The flag is set before starting the scanner and rolled back if startScanner reports
        // failure, so a failed start leaves the button in the open state.
        isShowingScanner = true

        scanController?.let {
            if (!it.startScanner()) {
                isShowingScanner = false
                return
            }
        }
        // The view is shown and tracked only after a successful start.
        scanController?.scannerView?.show(ShowScannerAnimation(animated))
        Track.screenView(TrackingEvent.ScreenView.Scanner)

        // The tutorial receives the scan frame as its anchor, and the event is sent only when the
        // scanner view provides a frame.
        scanController?.scannerView?.getScanFrame()?.let { scanFrame ->
            val info: MutableMap<TutorialEventInfoKey, View> = HashMap()
            info[TutorialEventInfoKey.SCAN_FRAME] = scanFrame
            TutorialCoordinator.instance.handleEvent(this, TutorialEvent.SCANNER_OPEN, info)
        }

        updateScanButtonConfig()
    }

    fun hideScanner(animated: Boolean) {
        if (!isShowingScanner) {
            return
        }
        // The flag is cleared first, so nested callbacks, such as the controller's
        // onScannerPaused, see the scanner as hidden and return early.
        isShowingScanner = false
        scanController?.stopScanner()
        scanController?.scannerView?.hide(HideScannerAnimation(animated))
        overlayController?.onHide()

        // The fragment underneath becomes visible again, so it is given a chance to track its
        // screen view.
        if (getLastVisibleFragmentFromStack() is BaseFragment) {
            (getLastVisibleFragmentFromStack() as BaseFragment).trackScreenIfNeeded()
        }

        updateScanButtonConfig()
    }

    private fun onScanButtonClick() {
        // Open no-barcode search takes the tap first and is navigated back; only otherwise does
        // the tap toggle the scanner.
        if (noBarcodeSearchController?.isShowingNoBarcodeSearch?.value == true) {
            noBarcodeSearchController?.goBack()
        } else if (isShowingScanner) {
            hideScanner(true)
        } else {
            showScanner(true)
        }

        updateScanButtonConfig()
    }
    // endregion

    // region visibility of sdk ui
    fun updateCartButtonVisible(isCartButtonVisible: Boolean, animated: Boolean) {
        // Without animation, visibility is set directly to GONE or VISIBLE; with animation,
        // CommonAnimator shows or hides the view.
        if (!animated) {
            binding.cartButton.visibility = if (!isCartButtonVisible) View.GONE else View.VISIBLE
            return
        }
        if (isCartButtonVisible) {
            CommonAnimator().showViews(binding.cartButton).start()
        } else {
            CommonAnimator().hideViews(true, binding.cartButton).start()
        }
    }

    fun updateScanButtonVisible(isScanButtonVisible: Boolean, animated: Boolean) {
        if (!animated) {
            binding.scanButton.visibility = if (!isScanButtonVisible) View.GONE else View.VISIBLE
            return
        }
        if (isScanButtonVisible) {
            CommonAnimator().showViews(binding.scanButton).start()
        } else {
            CommonAnimator().hideViews(true, binding.scanButton).start()
        }
    }
    // endregion

    override fun onPause() {
        super.onPause()
        // Pausing the activity pauses the scanner through the controller; showManualEanInput also
        // calls this method directly to pause scanning while the dialog is open.
        scanController?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the cart button that onCartClick disabled. This also runs when
        // dismissManualEanInput posts onResume.
        binding.cartButton.isEnabled = true
        scanController?.onResume()
        noBarcodeSearchController?.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Called when the activity stops, with false as the argument.
        viewModel.setLoadFallbackDataTaskPaused(false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        when {
            // NFC NDEF discoveries hand their messages array to the scan controller, which may
            // receive null if the extra is absent.
            NfcAdapter.ACTION_NDEF_DISCOVERED == intent.action -> {
                val messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
                scanController?.onDetectNfc(messages)
            }
            Intent.ACTION_VIEW == intent.action -> {
                // View intents are resolved to a deep-link intent and started; an unresolvable
                // link and any other action are ignored.
                DeepLinkResolver.getDeepLink(intent.data)?.let {
                    startActivity(it)
                }
            }
        }
    }

    /**
     * Returns the last fragment the manager holds, which may be a headless Glide fragment; it is
     * null when the manager holds none.
     */
    private fun getLastFragmentFromStack(): Fragment? {
        val list = supportFragmentManager.fragments
        return if (list.size > 0) {
            list[list.size - 1]
        } else null
    }

    fun getLastVisibleFragmentFromStack(): Fragment? {
        // Walks from the newest fragment backwards and skips Glide's headless
        // SupportRequestManagerFragment, so the result is the newest fragment that is not one of
        // these.
        for (f in supportFragmentManager.fragments.reversed()) {
            if (f !is SupportRequestManagerFragment) {
                return f
            }
        }
        return null
    }

    private fun handleBackStack(): Boolean {
        val fragmentManager = supportFragmentManager
        var handled = false

        // The top fragment gets the first chance to consume back, if it implements
        // BackStackHandler.
        if (getLastFragmentFromStack() is FragmentBackStackManager.BackStackHandler) {
            handled = (getLastFragmentFromStack() as FragmentBackStackManager.BackStackHandler).onBackPressed()
        }

        // Otherwise one back-stack entry is popped. The result is false only when nothing consumed
        // the press and the stack was empty, which makes the back handler finish the activity.
        if (!handled && fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate()
            handled = true
        }

        return handled
    }

    /**
     * Exactly one trackable is accepted at a time. With no-barcode search open only that
     * controller is accepted; with the scanner shown only the scan controller; otherwise only the
     * visible top fragment. For example, a fragment asks while the scanner is shown and gets
     * false.
     */
    override fun shouldTrack(screenViewTrackable: ScreenViewTrackable): Boolean {
        if (doNotTrackNextAppearance) {
            return false
        }

        return when {
            noBarcodeSearchController?.isShowingNoBarcodeSearch?.value == true -> {
                screenViewTrackable is NoBarcodeSearchController
            }
            scanController?.isShown() == true -> screenViewTrackable is ScanController
            else -> screenViewTrackable is BaseFragment && getLastVisibleFragmentFromStack() == screenViewTrackable
        }
    }

    //region manual scan
    private fun showManualEanInput() {
        // A visible dialog is dismissed before a new one replaces it, so the field never points at
        // a hidden duplicate.
        if (manualEanInputDialogFragment?.isVisible == true) {
            manualEanInputDialogFragment?.dismiss()
        }
        manualEanInputDialogFragment = ManualEanInputDialogFragment(this)
        manualEanInputDialogFragment?.show(
            supportFragmentManager, ManualEanInputDialogFragment.TAG
        )
        // Calls the activity's onPause directly to pause the scan controller;
        // dismissManualEanInput later undoes this through onResume.
        onPause()
    }

    override fun onCancelManualEanInput() {
        // After the animated dismissal, the scanner resumes 450 ms later.
        dismissManualEanInput(true, scannerResumeDelay = 450L)
    }

    fun dismissManualEanInput(animated: Boolean, resumeScanner: Boolean = true, scannerResumeDelay: Long = 0L) {
        if (animated) {
            manualEanInputDialogFragment?.dismissWithCustomDisappearanceAnimation()
        } else {
            manualEanInputDialogFragment?.dismiss()
        }

        // Cleared even when no dialog was shown, so a later showManualEanInput starts fresh.
        manualEanInputDialogFragment = null

        if (resumeScanner) {
            // Posts onResume, which resumes the scan controller and the no-barcode search and
            // re-enables the cart button; with the default delay of 0 it runs on the next
            // main-looper turn.
            Handler(Looper.getMainLooper()).postDelayed({ onResume() }, scannerResumeDelay)
        }
    }

    private fun onPaymentDone() {
        noBarcodeSearchController?.onPaymentDone()
        overlayController?.onPaymentDone()
        // Hidden without animation; this does nothing if the scanner is already hidden.
        hideScanner(false)
    }

    override fun onManualEanInputResultReceived(
        result: Either<List<ProductDetail>, Voucher>,
        ean: String,
        previewImageView: ImageView
    ) {
        // A right value is a voucher and a left value is a list of matching products.
        result.ifRight { voucher ->
            onManualEanInputResultReceived(previewImageView, voucher)
        }.ifLeft { products ->
            onManualEanProductsReceived(ean, previewImageView, products)
        }
    }

    private fun onManualEanProductsReceived(ean: String, previewImageView: ImageView, productDetails: List<ProductDetail>) {
        // Several matches, or a single product with an add-to-cart action, dismiss the dialog
        // without resuming the scanner. A single plain product is added to the cart directly. An
        // empty list gives a null productDetail and leaves the dialog open.
        if (productDetails.size > 1) {
            dismissManualEanInput(animated = true, resumeScanner = false, scannerResumeDelay = 0L)
            ThreadUtils.delayedOnUiThread(400) { }
        } else {
            val productDetail = productDetails.firstOrNull()

            if (productDetail?.addToCartAction != null) {
                dismissManualEanInput(true, false, 0L)
                ThreadUtils.delayedOnUiThread(400) { }
            } else {
                productDetail?.let {
                    // The typed code is recorded as EAN_13 with MANUAL_INPUT as source. The dialog
                    // is dismissed on the UI thread when the add completes, which resumes the
                    // scanner after 0 ms.
                    cartQuantityController?.addToCart(
                        it.productId,
                        CartItem.Source.MANUAL_INPUT,
                        ScannedCode(ean, ScannedCodeType.EAN_13),
                        true,
                        previewImageView,
                        { ThreadUtils.enqueueOnUiThread { dismissManualEanInput(true) } },
                        LifecycleAwareCallback<Unit>(lifecycle) { }
                    )
                }
            }
        }
    }

    private fun onManualEanInputResultReceived(previewImageView: ImageView, voucher: Voucher) {
        // The voucher animation starts from the preview image, and the dialog is dismissed when it
        // completes.
        cartQuantityController?.doAddVoucherToCartAnimation(
            null,
            previewImageView,
            { ThreadUtils.enqueueOnUiThread { dismissManualEanInput(true) } },
            LifecycleAwareCallback(lifecycle) { }
        )
    }
    //endregion

    open fun showAddToCartActionView(
        uiProductWithQuantity: UIProductWithQuantity,
        scanFrame: View,
        grabHandoverCompleteCallback: Runnable
    ) {
        val addToCartActionView = AddToCartActionView(this)
        addToCartActionView.setProductDetails(uiProductWithQuantity)
        // Cancel and success both resume the scan controller that the post block below paused.
        // Confirm asks the view model for the product with the entered value, and success adds it
        // as a weight product.
        addToCartActionView.addToCartActionListener = (object : AddToCartActionView.AddToCartActionListener {
            override fun onCancel() {
                scanController?.onResume()
                Track.action(TrackingEvent.Action.AddToCartActionInputDismissed(uiProductWithQuantity))
            }

            override fun onConfirmInput(value: Int) {
                viewModel.getAddToCartActionProduct(
                    uiProductWithQuantity,
                    value,
                    LifecycleAwareCallback(lifecycle) { }
                )
                Track.action(TrackingEvent.Action.AddToCartActionInputConfirmed(uiProductWithQuantity, value))
            }

            override fun onSuccessShown(productId: String) {
                scanController?.onResume()
                viewModel.addWeightProductToCart(productId)
            }
        })
        binding.scannerContainer.addView(addToCartActionView, createFullScreenLayoutParams())
        // Kept invisible until after the first layout pass, so the view never flashes before the
        // post block shows it.
        addToCartActionView.alpha = 0f

        // Runs after layout: it pauses scanning, shows the view and then signals the scan
        // controller that the handover is complete.
        addToCartActionView.post {
            addToCartActionView.alpha = 1f
            scanController?.onPause()

            addToCartActionView.show()
            grabHandoverCompleteCallback.run()
        }
    }

    //region chooser view
    private fun onProductSelectedFromChooser(source: ProductChooserView, product: UIProduct ) {
        closeProductChooser(source)
        overlayController?.onScan(Resource.success(ProductDetail(product)), true)
    }

    override fun onCancelSelectingProduct(source: ProductChooserView) {
        closeProductChooser(source)
    }

    private fun closeProductChooser(chooserView: ProductChooserView) {
        // The chooser fades out over 250 ms while its content shrinks to half size, and it is
        // removed from the root when the animation ends.
        AdditiveAnimator.animate(chooserView, 250).alpha(0f)
            .target(chooserView.getContentContainerView()).scale(0.5f)
            .addEndAction { binding.root.removeView(chooserView) }
            .start()
        // Scanning resumes immediately, without waiting for the fade-out to finish.
        scanController?.onResume()
    }

    private fun addProductChooserView(
        view: ProductChooserView,
        sourceView: View,
        grabHandoverCompleteCallback: Runnable,
        source: String
    ) {
        // The view starts transparent and is measured in the post block before anything is
        // visible.
        view.listener = this
        view.alpha = 0f
        binding.root.addView(view, createFullScreenLayoutParams())

        view.post {
            // The content starts at the source view's size. For example, a 200 px wide scan frame
            // and an 800 px wide content give scaleX 0.25; a zero-width content would divide by
            // zero.
            view.getContentContainerView().scaleX = sourceView.width / view.getContentContainerView().width.toFloat()
            view.getContentContainerView().scaleY = sourceView.height / view.getContentContainerView().height.toFloat()

            val sourceViewCoords = IntArray(2)
            sourceView.getLocationOnScreen(sourceViewCoords)
            // Shifts the content vertically so its pivot lines up with the source view's pivot on
            // screen, making it appear to grow out of the scan frame.
            view.getContentContainerView().translationY =
                sourceViewCoords[1] + sourceView.pivotY - (view.getContentContainerView().y + view.getContentContainerView().pivotY)

            // Animates for 300 ms back to full size, no offset and full opacity. The handover
            // callback and the chooser screen view fire only at the end.
            AdditiveAnimator.animate(view, 300)
                .alpha(1f)
                .target(view.getContentContainerView())
                .scaleX(1f).scaleY(1f)
                .translationY(0f)
                .addEndAction {
                    grabHandoverCompleteCallback.run()
                    Track.screenView(TrackingEvent.ScreenView.ProductChooser(source, view.products))
                }
                .start()
        }
    }
    //endregion

    fun createScanController(): ScanController {
        // The first lambda adds the scanner view full screen and hides it without animation before
        // its first draw, so it stays invisible until showScanner. The remaining lambdas forward
        // interaction toggling, chooser display, the add-to-cart action and permission requests to
        // this activity.
        return ScanController(
            this,
            { view ->
                binding.scannerContainer.addView(view, createFullScreenLayoutParams())
                view.doOnPreDraw { view.hide(GoneAnimation) }
            },
            { enabled -> setUserInteractionEnabledWhileAnimatingProduct(enabled) },
            { view, scanFrame, grabHandoverCompleteCallback, scannedCode ->
                addProductChooserView(view, scanFrame, grabHandoverCompleteCallback, scannedCode)
            },
            { product, scanFrame, grabHandoverCompleteCallback ->
                showAddToCartActionView(product, scanFrame, grabHandoverCompleteCallback)
            },
            { permission, callback -> requestPermissionIfNeeded(permission, callback) },
            this
        )
    }

    fun createOverlayController(): OverlayController {
        return OverlayController(this)
    }

    /**
     * Full-screen parameters shared by the scanner, search, chooser, action and image overlays.
     */
    fun createFullScreenLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Full width and content height, placed at the bottom; used for the overlay's product item
     * views.
     */
    private fun createBottomScreenLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
    }

    // region tutorial
    private fun showSiteAvailableTutorial() {
        // The SITE_AVAILABLE tutorial uses the scan button as its anchor.
        val info: MutableMap<TutorialEventInfoKey, View> = HashMap()
        info[TutorialEventInfoKey.SCAN_BUTTON] = binding.scanButton
        TutorialCoordinator.instance.handleEvent(this, TutorialEvent.SITE_AVAILABLE, info)
    }
    // endregion

    override fun setUserInteractionEnabledWhileAnimatingProduct(enabled: Boolean) {
        // While a product animates into the cart, the cart button and the no-barcode search button
        // are both disabled or enabled together.
        binding.cartButton.isEnabled = enabled
        noBarcodeSearchController?.setSearchButtonClickable(enabled)
    }

    override fun onProductSelected(product: UIProduct, source: ProductChooserView, imageView: ImageView) {
        // Adds the chosen product with AUTO_SCAN as source and its own scanned code, animating
        // from the tapped image.
        cartQuantityController?.addToCart(
            product.productId,
            CartItem.Source.AUTO_SCAN,
            product.scannedCode,
            true,
            source,
            imageView,
            {},
            LifecycleAwareCallback<Unit>(lifecycle) { }
        )

        // The chooser is closed 400 ms later, and the overlay then receives the selected product
        // as a successful scan.
        Handler(Looper.getMainLooper()).postDelayed({ onProductSelectedFromChooser(source, product) }, 400)
    }
}
