/*
 * Embeds a scan-and-go flow into a host activity and ties scanning, cart, overlay and no-barcode
 * search together. The constructor builds the view inserters, and installIfNeeded then creates the
 * sub-controllers, injects their mutual dependencies, observes cart and site LiveData, and
 * registers the activity result launchers. Scan results come back into this class through
 * callbacks for the product chooser and add-to-cart action views, and from the manual EAN dialog
 * through the listener methods. They end in cart additions and overlay updates. State shared
 * across these paths is the animation flag, the current manual EAN dialog and the nullable
 * controllers. The controllers stay null until installIfNeeded has run.
 */
package com.lorrilix.core.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import com.lorrilix.core.cart.CartActivityResultContract
import com.lorrilix.core.cart.CartButton
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.cart.CartQuantityController
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.cart.CartRestorationConfig
import com.lorrilix.core.cart.CartRestorationHandler
import com.lorrilix.core.cart.CartResult
import com.lorrilix.core.cart.DefaultCartRestorationHandler
import com.lorrilix.core.networking.product.AddToCartActionProductRequest
import com.lorrilix.core.networking.product.ProductRestResponse
import com.lorrilix.core.overlay.OverlayController
import com.lorrilix.core.product.ProductRepository
import com.lorrilix.core.product.ProductRepositoryProvider
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.product.detail.ProductDetailController
import com.lorrilix.core.scanning.ManualEanInputDialogFragment
import com.lorrilix.core.scanning.ManualEanInputListener
import com.lorrilix.core.scanning.ProductChooserView
import com.lorrilix.core.scanning.ProductChooserViewListener
import com.lorrilix.core.scanning.ScanAndGoViewInsertionManager
import com.lorrilix.core.scanning.ScanController
import com.lorrilix.core.scanning.ScannerState
import com.lorrilix.core.scanning.UserInteractionDisabler
import com.lorrilix.core.search.no_barcode.NoBarcodeSearchController
import com.lorrilix.core.search.no_barcode.special_input.AddToCartActionView
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.scanner.ScannedCodeType
import com.lorrilix.util.thread.ThreadUtils
import com.lorrilix.util.util.Either
import com.lorrilix.util.util.LifecycleAwareCallback
import androidx.lifecycle.Lifecycle
import kotlin.jvm.JvmOverloads

/**
 * Acts as the listener for both the product chooser and the manual EAN dialog.
 * exitedDetectedSiteStateHandler is only handed to the scan controller's site-exited view as its
 * callback.
 */
open class ScanAndGoController(
    private val activity: AppCompatActivity,
    private val scanContainer: ViewGroup,
    private val cartButton: CartButton,
    private val viewInsertionManager: ScanAndGoViewInsertionManager,
    private val cartActivityResultCallback: ActivityResultCallback<CartResult>,
    private val shouldTrackAppearance: Boolean,
    private val exitedDetectedSiteStateHandler: () -> Unit,
) : ProductChooserViewListener, ManualEanInputListener {
    /**
     * Shared by the product chooser, the add-to-cart action view and the no-barcode search
     * controller, all of which are inserted full screen.
     */
    private val fullScreenViewInserter: ViewInserter
    private val scannerInserter: ScannerInserter
    /**
     * Null when the insertion manager offers no no-barcode search inserter; in that case no
     * NoBarcodeSearchController is ever created.
     */
    private val noBarcodeSearchInserter: NoBarcodeSearchInserter?
    private val screenViewTracker: ScreenViewTracker
    /**
     * Handed to the scan controller; the answer it returns tells the scanner whether it may start
     * now or must wait for onPermissionResult.
     */
    private val permissionRequester: ScanController.ScannerViewPermissionRequester
    private val fragmentBackStackHelper: FragmentBackStackHelper
    /**
     * Replacing this changes what setUserInteractionEnabledWhileAnimatingProduct does; the default
     * one drives isAddToCartAnimationRunning and the cart button's enabled state.
     */
    var userInteractionDisabler: UserInteractionDisabler
    /**
     * Read once in registerObservers: if it is null at install time, site detection is not
     * observed at all, so neither cart restoration nor the site-exited view happens.
     */
    open var cartRestorationHandler: CartRestorationHandler? = null
    private val rootView: ViewGroup

    /**
     * These controllers are null until installIfNeeded runs createControllers, which is why every
     * use goes through a null check.
     */
    var cartQuantityController: CartQuantityController? = null
        private set
    var scanController: ScanController? = null
        private set
    var noBarcodeSearchController: NoBarcodeSearchController? = null
        private set
    var overlayController: OverlayController? = null
        private set
    var productDetailController: ProductDetailController? = null
        private set

    private var hasBeenInstalled: Boolean = false
    /**
     * Null before installation, so a cart button click before installIfNeeded disables the button
     * without launching anything.
     */
    private var cartActivityResultLauncher: ActivityResultLauncher<Void?>? = null
    /**
     * Assigned in installIfNeeded; the permission requester's fallback path launches it, so that
     * path must not run before installation.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Holds the only reference to the open manual EAN dialog; it is replaced on each show and
     * cleared on each dismiss.
     */
    private var manualEanInputDialogFragment: ManualEanInputDialogFragment? = null

    /**
     * True while an add-to-cart animation runs; onBackPressed consumes back presses while it is
     * set.
     */
    private var isAddToCartAnimationRunning: Boolean = false

    init {
        rootView = scanContainer
        fullScreenViewInserter = viewInsertionManager.createFullScreenViewInserter(scanContainer)
        scannerInserter = ScannerInserter(
            viewInsertionManager.createScannerViewInserter(scanContainer),
            viewInsertionManager.createScanOverlayInserter(scanContainer, cartButton)
        )
        noBarcodeSearchInserter = viewInsertionManager.createNoBarcodeSearchInserter(scanContainer)
        // The lambda reads the constructor flag, so tracking is on or off for this controller's
        // whole lifetime.
        screenViewTracker = ScreenViewTracker { shouldTrackAppearance }

        // Delegates to the host when it is a ControllerCompatActivity. Otherwise a null permission
        // means CAMERA, and the requester returns true if it is already granted. If not, it starts
        // the system request and returns false, and the answer arrives later through
        // requestPermissionLauncher.
        permissionRequester = ScanController.ScannerViewPermissionRequester { permission, callback ->
            if (activity is ControllerCompatActivity) {
                return@ScannerViewPermissionRequester activity.requestPermissionIfNeeded(permission, callback)
            }

            val actualPermission = permission ?: Manifest.permission.CAMERA
            if (ContextCompat.checkSelfPermission(
                    activity,
                    actualPermission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return@ScannerViewPermissionRequester true
            } else {
                requestPermissionLauncher.launch(actualPermission)
                return@ScannerViewPermissionRequester false
            }
        }

        // Reuses the host's helper when it provides one, so fragments pushed here share the host's
        // back stack.
        fragmentBackStackHelper = (activity as? ControllerCompatActivity)?.getBackStackHelper() ?: FragmentBackStackHelper()
        // Disabling interaction (enabled = false) sets the animation flag to true and disables the
        // cart button; enabling reverses both.
        userInteractionDisabler = UserInteractionDisabler { enabled ->
            isAddToCartAnimationRunning = !enabled
            cartButton.isEnabled = enabled
        }
        cartRestorationHandler = DefaultScanAndGoControllerCartRestorationWrapper(activity)
        cartButton.setOnClickListener(createCartButtonOnClickListener())
    }

    /**
     * Activity result launchers must be registered before the host reaches STARTED, so a later
     * call throws instead of silently failing. A second call before STARTED is a no-op because of
     * hasBeenInstalled.
     */
    @JvmOverloads
    fun installIfNeeded(startScanningImmediately: Boolean = true) {
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw IllegalStateException("LifecycleOwner " + activity.javaClass.simpleName + " is attempting to call `installIfNeeded` method while current state is " + activity.lifecycle.currentState + ". LifecycleOwners must call `installIfNeeded` before they are STARTED. (e.g. 'onCreate')")
        }

        if (hasBeenInstalled) {
            return
        }

        hasBeenInstalled = true

        // Controllers are created before observers and launchers so that the callbacks below find
        // scanController already set.
        createControllers()
        registerObservers()

        cartActivityResultLauncher = activity.registerForActivityResult(
            CartActivityResultContract(),
            cartActivityResultCallback,
        )

        // The granted Boolean is mapped to GRANTED or DENIED and is always reported to the scan
        // controller under the CAMERA permission.
        requestPermissionLauncher =
            activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
                scanController?.onPermissionResult(
                    Manifest.permission.CAMERA,
                    if (result) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                )
            }

        if (startScanningImmediately) {
            this.scanController?.startScanner()
        }

        // show dialog when manual ean input is allowed
        if (LorrilixSettings.from(activity).allowManualEanInput) {
            // Only takes effect when the scan controller already has a scanner view; tapping the
            // entry opens the manual EAN dialog.
            this.scanController?.scannerView?.enableManualEanInput {
                this.showManualEanInput()
            }
        }
    }

    private fun registerObservers() {
        if (this.cartRestorationHandler != null) {
            SiteRepositoryProvider.repository.siteDetectionState
                .observe(activity, SiteDetectionStateObserver())
        }

        // Maps the cart evaluation onto the cart button. UNDETERMINED resets it to 0 and no total.
        // LOADING keeps the last known quantity and shows loading without touching the total.
        // SUCCESS shows the discounted total and ERROR clears it. A missing value counts as
        // quantity 0.
        val cartEvaluationLiveData = CartRepositoryProvider.repository.cartEvaluation
        cartEvaluationLiveData.observe(activity) { cartEvaluation ->
            if (cartEvaluation == null) {
                return@observe
            }
            when (cartEvaluation.status) {
                ResourceStatus.UNDETERMINED -> {
                    cartButton.setQuantity(0)
                    cartButton.setTotal(null)
                }

                ResourceStatus.LOADING -> {
                    cartButton.setQuantity(cartEvaluation.value?.getTotalQuantity() ?: 0)
                    cartButton.setLoading(true)
                }

                ResourceStatus.SUCCESS -> {
                    cartButton.setQuantity(cartEvaluation.value?.getTotalQuantity() ?: 0)
                    cartButton.setTotal(cartEvaluation.value?.getDiscountedTotal())
                }

                ResourceStatus.ERROR -> {
                    cartButton.setQuantity(cartEvaluation.value?.getTotalQuantity() ?: 0)
                    cartButton.setTotal(null)
                }

                else -> {}
            }
        }
    }

    /**
     * Passed to the scan controller as its animation hook; besides the disabler it also blocks the
     * no-barcode search button, so no second product flow can start mid-animation.
     */
    fun setUserInteractionEnabledWhileAnimatingProduct(enabled: Boolean) {
        this.userInteractionDisabler.setUserInteractionEnabled(enabled)

        if (this.noBarcodeSearchController != null) {
            this.noBarcodeSearchController!!.setSearchButtonClickable(enabled)
        }
    }

    fun onPause() {
        this.scanController?.onPause()
    }

    /**
     * Also called from dismissManualEanInput to undo the pause done by showManualEanInput.
     */
    fun onResume() {
        this.scanController?.onResume()
        if (this.noBarcodeSearchController != null) {
            this.noBarcodeSearchController!!.onResume()
        }
    }

    /**
     * Returns true when the press was consumed: always during an add-to-cart animation, or when
     * the no-barcode search is showing and is stepped back. False leaves the press to the host.
     */
    open fun onBackPressed(): Boolean {
        if (this.isAddToCartAnimationRunning) {
            return true
        }

        if (this.noBarcodeSearchController != null) {
            val isShowingLiveData = this.noBarcodeSearchController!!.isShowingNoBarcodeSearch
            if (isShowingLiveData != null && isShowingLiveData.value == true) {
                this.noBarcodeSearchController?.goBack()
                return true
            }
        }

        return false
    }

    @Deprecated("")
    fun handleBackButtonPress(): Boolean {
        return this.onBackPressed()
    }

    /**
     * The cart quantity controller is built first because every other controller receives it. The
     * scan and overlay controllers reference each other, so both are constructed before their
     * dependencies are injected.
     */
    private fun createControllers() {
        val cartQuantityController = CartQuantityController(
            activity,
            cartButton,
            rootView,
            100f,
        )
        this.cartQuantityController = cartQuantityController

        val scanController = this.createScanController()
        this.scanController = scanController
        val overlayController = this.createOverlayController()
        this.overlayController = overlayController
        val shouldShowSearchButton = LorrilixSettings.from(activity).showNoBarcodeSearchButton
        if (shouldShowSearchButton && this.noBarcodeSearchInserter != null) {
            // Uses the insertion manager's dedicated button inserter when it has one; otherwise
            // the scan controller itself serves as the inserter for the search button.
            val buttonInserter: NoBarcodeSearchController.NoBarcodeSearchViewButtonInserter =
                this.noBarcodeSearchInserter.noBarcodeButtonInserter
                    ?.let { inserter -> NoBarcodeSearchController.NoBarcodeSearchViewButtonInserter { inserter.insertView(it) } }
                    ?: scanController

            this.noBarcodeSearchController = NoBarcodeSearchController(
                activity,
                this.noBarcodeSearchInserter.noBarcodeSearchViewInserter,
                buttonInserter,
                this.fullScreenViewInserter,
                this.screenViewTracker,
                this.fragmentBackStackHelper,
            )

            this.noBarcodeSearchController!!.injectDependencies(
                NoBarcodeSearchController.Dependencies(
                    cartQuantityController,
                    overlayController,
                    scanController
                )
            )
        }

        val scanOverlayInserter = this.scannerInserter.scanOverlayInserter
        val isShowingNoBarcodeSearch = this.noBarcodeSearchController?.isShowingNoBarcodeSearch
        // Scanning may begin only while the no-barcode search is hidden; this stays null when no
        // search controller exists.
        val canBeginScanningLiveData = isShowingNoBarcodeSearch?.map { input -> !input }

        overlayController.injectDependencies(
            OverlayController.Dependencies(
                cartQuantityController,
                scanController,
                scanOverlayInserter,
                canBeginScanningLiveData
            )
        )

        scanController.injectDependencies(
            ScanController.Dependencies(
                overlayController,
                cartQuantityController
            )
        )
    }

    /**
     * Wires this controller's animation, product chooser and add-to-cart action handlers into the
     * scan controller as callbacks.
     */
    fun createScanController(): ScanController {
        return ScanController(
            activity,
            scannerInserter.scannerViewInserter,
            this::setUserInteractionEnabledWhileAnimatingProduct,
            this::addProductChooserView,
            this::showAddToCartActionView,
            this.permissionRequester,
            screenViewTracker
        )
    }

    fun createOverlayController(): OverlayController {
        return OverlayController(activity, fragmentBackStackHelper)
    }


    /**
     * The button is disabled before launching so a second tap cannot open the cart twice; if not
     * installed yet, nothing is launched.
     */
    fun createCartButtonOnClickListener(): View.OnClickListener {
        return View.OnClickListener {
            cartButton.setEnabled(false)
            cartActivityResultLauncher?.launch(null)
        }
    }

    /**
     * Dismisses a visible earlier dialog so only one is shown, then pauses scanning while the
     * dialog is up. The matching resume happens in dismissManualEanInput.
     */
    private fun showManualEanInput() {
        if (manualEanInputDialogFragment != null && manualEanInputDialogFragment!!.isVisible) {
            manualEanInputDialogFragment?.dismiss()
        }

        manualEanInputDialogFragment = ManualEanInputDialogFragment(this)
        manualEanInputDialogFragment!!.show(
            activity.getSupportFragmentManager(),
            ManualEanInputDialogFragment.TAG
        )
        this.onPause()
    }

    /**
     * A voucher plays the voucher animation, then dismisses without animation and resumes scanning
     * after 500 ms. Several products open the chooser 400 ms after an animated dismissal that
     * leaves the scanner paused. One product with an add-to-cart action opens the action view the
     * same way. One plain product is added as MANUAL_INPUT with an EAN_13 code. An empty list
     * changes nothing and the dialog stays open.
     */
    override fun onManualEanInputResultReceived(
        result: Either<List<ProductDetail>, Voucher>,
        ean: String,
        previewImageView: ImageView
    ) {
        result.ifRight { voucher ->
            if (cartQuantityController != null) {
                cartQuantityController!!.doAddVoucherToCartAnimation(
                    null,
                    previewImageView,
                    { ThreadUtils.enqueueOnUiThread { this.dismissManualEanInput(false, true, 500L) } },
                    LifecycleAwareCallback(
                        activity.lifecycle
                    ) { overlayController?.onVoucherScan(Resource.success(voucher)) }
                )
            }
        }.ifLeft { products ->
            if (products.size > 1) {
                this.dismissManualEanInput(true, false)
                ThreadUtils.delayedOnUiThread(400L) {
                    scanController?.showProductChooserView(
                        ean,
                        products
                    ) {}
                }
            } else {
                val product = products.firstOrNull()
                if (product?.addToCartAction != null) {
                    this.dismissManualEanInput(true, false)
                    ThreadUtils.delayedOnUiThread(400L) {
                        scanController?.showAddToCartActionView(
                            product,
                            { overlayController?.onHide() })
                    }
                } else if (product != null && cartQuantityController != null) {
                    cartQuantityController!!.addToCart(
                        product.productId,
                        CartItem.Source.MANUAL_INPUT,
                        ScannedCode(ean, ScannedCodeType.EAN_13),
                        true,
                        previewImageView,
                        { ThreadUtils.enqueueOnUiThread { this.dismissManualEanInput(false, scannerResumeDelay = 500L) } },
                        LifecycleAwareCallback(
                            activity.lifecycle
                        ) { overlayController?.onScan(Resource.success(product), false) }
                    )
                }
            }
        }
    }

    /**
     * Cancelling dismisses with the custom animation and resumes scanning 450 ms later.
     */
    override fun onCancelManualEanInput() {
        this.dismissManualEanInput(true, scannerResumeDelay = 450L)
    }

    /**
     * When resumeScanner is false the scanner stays paused; the chooser close or the action view's
     * listener resumes it later. The delay is in milliseconds on the main looper.
     */
    fun dismissManualEanInput(
        animated: Boolean,
        resumeScanner: Boolean = true,
        scannerResumeDelay: Long = 0L
    ) {
        if (animated) {
            manualEanInputDialogFragment?.dismissWithCustomDisappearanceAnimation()
        } else {
            manualEanInputDialogFragment?.dismiss()
        }

        manualEanInputDialogFragment = null

        if (resumeScanner) {
            Handler(Looper.getMainLooper()).postDelayed(
                { this.onResume() },
                scannerResumeDelay
            )
        }
    }

    override fun onCancelSelectingProduct(source: ProductChooserView) {
        closeProductChooser(source)
    }

    /**
     * Adds the chosen product as AUTO_SCAN right away. After 400 ms it closes the chooser, which
     * resumes scanning, and shows the product details through the overlay.
     */
    override fun onProductSelected(product: UIProduct, source: ProductChooserView, imageView: ImageView) {
        if (cartQuantityController != null) {
            cartQuantityController!!.addToCart(
                product.productId,
                CartItem.Source.AUTO_SCAN,
                product.scannedCode,
                true,
                source,
                imageView,
                {},
                LifecycleAwareCallback(activity.lifecycle) {}
            )
        }

        // after a short delay, close the product chooser and show the product details
        Handler(Looper.getMainLooper()).postDelayed({
            closeProductChooser(source)
            val resource = Resource.success(ProductDetail(product))
            overlayController?.onScan(resource, true)
        }, 400)
    }
    /**
     * Inserts the chooser invisible, then shrinks and shifts its content so that it sits over
     * alignAnimationView and grows into place over 300 ms. The grab handover callback and the
     * screen-view tracking run only when that animation ends.
     */
    private fun addProductChooserView(view: ProductChooserView, alignAnimationView: View, grabHandoverCompleteCallback: Runnable, scannedCode: String) {
        view.listener = this@ScanAndGoController
        view.setAlpha(0f)
        fullScreenViewInserter.insertView(view)

        // Posting waits for layout; before it the container width and height are zero and the
        // scale divisions would not be finite.
        view.post {
            // Example: an align view 200 px wide over a container 800 px wide gives scaleX 0.25,
            // and animating back to 1 restores the full size.
            view.getContentContainerView().setScaleX(alignAnimationView.width.toFloat() / view.getContentContainerView().width.toFloat())
            view.getContentContainerView().setScaleY(alignAnimationView.height.toFloat() / view.getContentContainerView().height.toFloat())

            val loc = IntArray(2)
            alignAnimationView.getLocationOnScreen(loc)

            // Aligns the pivots vertically. Example: align top on screen 600, its pivotY 50,
            // container y 100 and pivotY 400 gives 600 + 50 - (100 + 400) = 150.
            view.getContentContainerView().setTranslationY(
                loc[1] + alignAnimationView.pivotY - (view.getContentContainerView().y + view.getContentContainerView().pivotY)
            )

            AdditiveAnimator.animate(view, 300)
                .alpha(1f)
                .target(view.getContentContainerView())
                .scaleX(1f)
                .scaleY(1f)
                .translationY(0f)
                .addEndAction {
                    grabHandoverCompleteCallback.run()
                    Track.screenView(
                        TrackingEvent.ScreenView.ProductChooser(scannedCode, view.products)
                    )
                }
                .start()
        }
    }

    /**
     * Fades the chooser out and halves its content over 250 ms, removing it from its parent only
     * when the animation ends. Scanning resumes immediately, not after the animation.
     */
    private fun closeProductChooser(chooserView: ProductChooserView) {
        AdditiveAnimator.animate(chooserView, 250)
            .alpha(0f)
            .target(chooserView.getContentContainerView())
            .scale(0.5f)
            .addEndAction {
                val parent = chooserView.parent

                if (parent is ViewGroup) {
                    parent.removeView(chooserView)
                }
            }
            .start()

        scanController?.onResume()
    }

    /**
     * Called by the scan controller for products with an add-to-cart action. The view is inserted
     * transparent and shown after layout, and scanning stays paused until the action view reports
     * success or cancel.
     */
    open fun showAddToCartActionView(
        uiProductWithQuantity: UIProductWithQuantity,
        scanFrame: View,
        grabHandoverCompleteCallback: Runnable
    ) {
        val addToCartActionView = AddToCartActionView(activity)
        addToCartActionView.setProductDetails(uiProductWithQuantity)
        addToCartActionView.addToCartActionListener = (object : AddToCartActionView.AddToCartActionListener {
            override fun onSuccessShown(productId: String) {
                scanController?.onResume()
                addActionInputProductToCart(productId)
            }

            // The resolution callback is lifecycle-aware, so a result arriving after the
            // activity's lifecycle ends is not delivered to the view.
            override fun onConfirmInput(amount: Int) {
                loadAddToCartActionProduct(
                    uiProductWithQuantity, amount,
                    LifecycleAwareCallback<Resource<ProductRestResponse>>(
                        activity.lifecycle,
                        { resource -> addToCartActionView.showResolution(resource) })
                )
                Track.action(
                    TrackingEvent.Action.AddToCartActionInputConfirmed(
                        uiProductWithQuantity,
                        amount
                    )
                )
            }

            override fun onCancel() {
                this@ScanAndGoController.scanController?.onResume()
                Track.action(TrackingEvent.Action.AddToCartActionInputDismissed(uiProductWithQuantity))
            }
        })

        fullScreenViewInserter.insertView(addToCartActionView)

        addToCartActionView.setAlpha(0f)

        addToCartActionView.post {
            addToCartActionView.setAlpha(1f)
            scanController?.onPause()
            addToCartActionView.show()
            grabHandoverCompleteCallback.run()
        }
    }

    /**
     * Goes straight to the cart repository with source SEARCH and skips the cart quantity
     * controller's animation.
     */
    fun addActionInputProductToCart(productId: String) {
        val cartRepository = CartRepositoryProvider.repository
        cartRepository.addOrIncrementQuantity(productId, CartItem.Source.SEARCH, null, false)
    }

    fun loadAddToCartActionProduct(
        product: UIProductWithQuantity,
        amount: Int,
        callback: LifecycleAwareCallback<Resource<ProductRestResponse>>
    ) {
        // Returns without calling the callback when the action, its info or its type is missing,
        // so the view then receives no resolution.
        if (product.addToCartAction == null || product.addToCartAction!!.info == null ||
            product.addToCartAction!!.info!!.type == null
        ) {
            return
        }

        val productRepository = ProductRepositoryProvider.repository
        productRepository.loadAddToCartActionProduct(
            AddToCartActionProductRequest(
                product.productId,
                product.addToCartAction!!.info.type,
                amount
            ),
            object : ProductRepository.AddToCartActionCallback {
                override fun onCompletion(resource: Resource<ProductRestResponse>) {
                    callback.onComplete(resource)
                }
            })
    }

    /**
     * Reacts only to two states. An enabled site in AUTOMATIC restoration mode hands the persisted
     * cart for that site id to the current restoration handler. Leaving a detected site shows the
     * scan controller's site-exited view.
     */
    inner class SiteDetectionStateObserver : Observer<SiteDetectionState> {
        override fun onChanged(it: SiteDetectionState) {
            if (it is SiteDetectionState.EnabledSiteDetected) {
                val mode = LorrilixSettings.from(activity).cartRestorationConfig.mode
                if (mode != CartRestorationConfig.Mode.AUTOMATIC) {
                    return
                }

                // Read at event time, so a handler assigned after installation is still used for
                // later site detections.
                val cartRestorationHandler = this@ScanAndGoController.cartRestorationHandler
                cartRestorationHandler?.let { handler ->
                    CartRepositoryProvider.repository
                        .handlePersistedCartIfNeeded(it.site.id, handler)
                }
            } else if (it is SiteDetectionState.ExitedDetectedSite) {
                this@ScanAndGoController.scanController?.showSiteExitedView(
                    true
                ) { this@ScanAndGoController.exitedDetectedSiteStateHandler() }
            }
        }
    }

    /**
     * Wraps the default restoration dialog so the scanner is stopped while the dialog is shown and
     * restarted on dismiss only if it was scanning.
     */
    inner class DefaultScanAndGoControllerCartRestorationWrapper(val activity: AppCompatActivity) :
        CartRestorationHandler() {
        private val cartRestorationHandler = DefaultCartRestorationHandler(
            activity
        )

        override fun showCartRestorationConfirmation(params: CartRestorationHandler.CartRestorationConfirmationRequestParams) {
            // Local to each call and captured by both runnables, so each dialog restores exactly
            // the scanner state it found.
            var wasScannerRunning = false

            this.cartRestorationHandler.onShowListener = Runnable {
                if (this@ScanAndGoController.scanController?.currentState == ScannerState.SCANNING) {
                    wasScannerRunning = true
                    this@ScanAndGoController.scanController?.stopScanner()
                }
            }
            this.cartRestorationHandler.onDismissListener = Runnable {
                if (wasScannerRunning) {
                    this@ScanAndGoController.scanController?.startScanner()
                }
            }

            this.cartRestorationHandler.showCartRestorationConfirmation(params)
        }
    }
}
