/*
 * Connects the camera scanner view, its activity-scoped view model and optional NFC foreground
 * dispatch to the activity lifecycle and to the cart and overlay controllers. The view model's
 * scanner state drives the view: SCANNING starts the camera, keeps the screen on and sets focus,
 * and any other state stops it, while listeners hear only real transitions. Codes reported through
 * onDetect start product lookups whose results only preload thumbnails. Focused codes go through
 * FocusDetailObserver to build previews, and a finished grab adds the previewed product or voucher
 * to the cart or opens a chooser. Overlay and cart reactions happen only after injectDependencies,
 * because every use goes through the nullable holder.
 */
package com.lorrilix.core.scanning

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.cart.CartQuantityController
import com.lorrilix.core.main.ControllerCompatActivity
import com.lorrilix.core.main.ScreenViewTracker
import com.lorrilix.core.overlay.OverlayController
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.search.no_barcode.NoBarcodeSearchController
import com.lorrilix.core.shopping_list.thumbnails.ThumbnailShoppingListController
import com.lorrilix.core.shopping_list.thumbnails.ThumbnailShoppingListView
import com.lorrilix.core.support.extensions.observeUntilStateIsNotLoading
import com.lorrilix.core.tracking.ScreenViewTrackable
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.tutorial.TutorialCoordinator
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialSource
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreviewItem
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.scanner.ScannedCodeType
import com.lorrilix.util.scanner.ScannerInfoViewType
import com.lorrilix.util.util.ContextProvider
import com.lorrilix.util.util.LifecycleAwareCallback

import timber.log.Timber

class ScanController(
    internal val activity: AppCompatActivity,
    scannerViewInserter: ScannerViewInserter,
    private val userInteractionDisabler: UserInteractionDisabler,
    private val productChooserViewInserter: ProductChooserViewInserter,
    private val addToCartActionViewInserter: AddToCartActionViewInserter,
    permissionRequester: ScannerViewPermissionRequester?,
    private val mScreenViewTracker: ScreenViewTracker
) : ScannerViewListener, NoBarcodeSearchController.NoBarcodeSearchViewButtonInserter,
    ThumbnailShoppingListController.ThumbnailShoppingListInserter,
    ControllerCompatActivity.PermissionCallback, ScreenViewTrackable, TutorialSource {
    var scannerView = ScannerView(activity)
        private set
    private var mPermissionRequester: ScannerViewPermissionRequester? = null
    private var mDependencies: Dependencies? = null
    /**
     * Whether the scanner owns the screen: set on SCANNING and by onRegainFocus, cleared by
     * onFocusLost, and required by onPause and onResume to touch the camera.
     */
    private var mHasFocus = false
    private var mScannerAppearanceAnimationEnabled = true
    private val listeners = hashSetOf<ScanControllerListener>()
    /**
     * Mirrors the last scanner state: true while SCANNING, false for any other state.
     */
    private var isShown: Boolean = false
    /**
     * Starts as PAUSED, so a first PAUSED emission updates the view but notifies no listeners.
     */
    var currentState: ScannerState = ScannerState.PAUSED
        private set

    /**
     * Obtained from the activity's ViewModelProvider, so it lives as long as the activity's view
     * model store; the observers in this package read productDetailScanInfo and the cart checks
     * from it.
     */
    internal val scannerViewModel: ScannerViewModel = ViewModelProvider(activity).get(
        ScannerViewModel::class.java
    )

    // Wraps a single product resource into a list resource and passes it on.
    private fun forwardProductList(
        observer: Observer<Resource<List<ProductDetail>>>,
        resource: Resource<ProductDetail>
    ) = observer.onChanged(Resource(resource.status, resource.value?.let { listOf(it) }, resource.error))

    /**
     * Takes the resource's second component, the product list, and preloads only the first
     * product; errors and empty lists do nothing.
     */
    private fun forwardProductImagePreload(controller: ScanController, resource: Resource<List<ProductDetail>>) {
        val (_, productList) = resource
        if (productList != null && productList.isNotEmpty()) {
            controller.preloadProductImage(controller.activity, productList.first())
        }
    }

    /**
     * The VoucherPreviewObserver removes itself from the repository once a voucher or a voucher
     * error arrives.
     */
    internal fun handleVoucherPreview(scanInfo: DecoderScanInfo, callback: ScanView.ScanPreviewItemLoadedCallback) {
        ScanRepositoryProvider.repository.getScannedItem()
            .observe(activity, VoucherPreviewObserver(callback, scanInfo, this))
    }

    /**
     * Glide's preload warms its cache with the main image thumbnail; products without one are
     * skipped.
     */
    private fun preloadProductImage(activity: Activity, product: ProductDetail?) {
        product?.mainImage?.thumbnail?.let {
            Glide.with(activity)
                .load(it)
                .preload()
        }
    }

    private var mNfcAdapter: NfcAdapter? = null
    private var mPendingIntent: PendingIntent? = null

    init {
        // The view is inserted before state observation begins, so state emissions find it in
        // place.
        setupUI(scannerViewInserter, permissionRequester)
        // The adapter and pending intent exist only when the view model enables NFC and the device
        // has an adapter; otherwise starting and stopping NFC does nothing.
        if (scannerViewModel.hasNFCScanningEnabled) {
            mNfcAdapter = NfcAdapter.getDefaultAdapter(activity)
            if (mNfcAdapter != null) {
                // The intent targets this activity with SINGLE_TOP, so tag intents are delivered
                // to the running instance instead of starting a new one.
                mPendingIntent = PendingIntent.getActivity(
                    activity, 0, Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0)
            }
        }
        scannerViewModel.scannerState.observe(activity, Observer { scannerState: ScannerState ->
            when(scannerState) {
                ScannerState.SCANNING -> {
                    setShown(true)
                    scannerView.startScanning()
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    mHasFocus = true

                }
                else -> {
                    // The view work here runs on every emission, repeats included, so the tutorial
                    // hears SCANNER_CLOSED each time a non-scanning state arrives.
                    TutorialCoordinator.instance.handleEvent(this, TutorialEvent.SCANNER_CLOSED)
                    setShown(false)
                    scannerView.stopScanning()
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }

            // Listeners are told only about real changes, and states other than SCANNING and
            // PAUSED update currentState without any callback.
            if (currentState != scannerState) {
                currentState = scannerState

                listeners
                    .forEach {
                        when(scannerState) {
                            ScannerState.SCANNING -> it.onScannerStarted()
                            ScannerState.PAUSED -> it.onScannerPaused()
                            else -> {}
                        }
                    }
            }
        })
        scannerViewModel.shouldHideDetails.observe(activity, Observer { mDependencies?.mOverlayController?.onHide() })
    }

    private fun setupUI(
        inserter: ScannerViewInserter,
        permissionRequester: ScannerViewPermissionRequester?
    ) {
        // The scan mode is fixed once, from the auto-scan flag at construction time.
        scannerView.setScanMode(if (isAutoScanAllowed()) ScanView.ScanMode.AUTO_SCAN else ScanView.ScanMode.DEFAULT)
        scannerView.scannerViewListener = this
        scannerView.id = View.generateViewId()
        inserter.addScannerView(scannerView)
        mPermissionRequester = permissionRequester
    }

    private fun startNFCScanning(): Unit {
        // Foreground dispatch needs an enabled adapter and an activity that is at least RESUMED;
        // failures are only logged.
        if (mNfcAdapter != null && mNfcAdapter!!.isEnabled && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            try {
                mNfcAdapter?.enableForegroundDispatch(activity, mPendingIntent, null, null)
            } catch (e: Exception) {
                Timber.d("Error while starting NFC scanner.", e)
            }
        }
    }

    private fun stopNFCScanning(): Unit {
        mNfcAdapter?.disableForegroundDispatch(activity)
    }

    fun addListener(listener: ScanControllerListener): Unit {
        listeners.add(listener)
    }

    override fun addShowNoBarcodeSearchButton(button: View) {
        scannerView.addShowNoBarcodeSearchButton(button)
    }

    override fun addThumbnailShoppingListView(view: ThumbnailShoppingListView) {
        scannerView.addThumbnailShoppingListView(view)
    }

    fun canAddProductToCart(product: ProductDetail): Boolean =
        scannerViewModel.canAddProductToCart(product)

    fun hasScannerPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            ContextProvider.context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hideInfoView(animated: Boolean) {
        scannerView.hideInfoView(animated)
    }

    fun isAutoScanAllowed() = scannerViewModel.isAutoScanAllowed()

    fun isNFCScan() = scannerViewModel.isNFCScan()

    /**
     * Passes this controller as the callback, so the answer arrives in onPermissionResult; without
     * a requester this returns false.
     */
    fun isScanPermissionGranted(): Boolean = mPermissionRequester?.request(
            Manifest.permission.CAMERA,
            this) ?: false

    /**
     * The overlay is told about the detection first; the lookups started here only preload the
     * first product's thumbnail. QR codes follow the view model's parse mode: a product-number
     * lookup yields one product, which is wrapped into a list, an EAN lookup yields a list, and
     * any other mode starts no lookup. Non-QR codes always use the EAN lookup.
     */
    override fun onDetect(code: ScannedCode): Unit {
        mDependencies?.mOverlayController?.onDetect()
        val productListObserver = Observer<Resource<List<ProductDetail>>> {
            forwardProductImagePreload(this, it)
        }
        val productObserver = Observer<Resource<ProductDetail>> {
            forwardProductList(productListObserver, it)
        }
        if (code.type == ScannedCodeType.QR) {
            when (scannerViewModel.qrCodeParseMode) {
                QRCodeParseMode.AS_PRODUCT_NUMBER -> scannerViewModel.loadProductByProductNumber(code)
                    .observeUntilStateIsNotLoading(activity, productObserver)
                QRCodeParseMode.AS_EAN -> scannerViewModel.loadProductByEAN(code)
                    .observeUntilStateIsNotLoading(activity, productListObserver)
                else -> {}
            }
        } else {
            scannerViewModel.loadProductByEAN(code)
                .observeUntilStateIsNotLoading(activity, productListObserver)
        }
    }

    /**
     * Reads only the first record of the first NDEF message, decodes its payload with the platform
     * default charset, parses it as a URI and uses the last path segment as the product id.
     * Example: a payload ending in /items/123 gives 123. A failed cast or parse is caught and
     * logged.
     */
    fun onDetectNfc(nfcCode: Array<Parcelable>?) {
        if (nfcCode != null && nfcCode.isNotEmpty()) {
            try {
                val message = nfcCode[0] as NdefMessage?
                if (message?.records != null && message.records.isNotEmpty()){
                    val record = message.records.first().payload
                    val payload = String(record)
                    val uri = Uri.parse(payload)
                    val productIdString = uri.lastPathSegment
                    if (productIdString != null){
                        mDependencies?.mOverlayController?.onDetect()
                        scannerViewModel.loadProductByNFC(productIdString)
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    /**
     * Each focus attaches a new observer, which detaches itself once it has decided on a result.
     */
    override fun onFocus(scanInfo: DecoderScanInfo, callback: ScanView.ScanPreviewItemLoadedCallback) {
        scannerViewModel.onFocus(scanInfo).also { productDetailLiveData ->
            productDetailLiveData.observe(activity,
                FocusDetailObserver(productDetailLiveData, this, scanInfo, callback)
            )
        }
    }

    /**
     * Without camera permission, focus state and the camera are left unchanged.
     */
    fun onFocusLost(): Unit {
        if (hasScannerPermissions()) {
            onPause()
            mHasFocus = false
        }
    }

    override fun onGrabFinished(
        scanPreviewItem: ScanPreviewItem,
        imageView: ImageView,
        grabHandoverCompleteCallback: Runnable
    ) {
        // Clears the last scanned code before dispatching on the item type. A Resource item is
        // treated as a voucher, as VoucherPreviewObserver builds it, and a LiveData item as
        // products; any other item ends here silently.
        scannerViewModel.resetLastScannedCode()
        (scanPreviewItem.item as? Resource<*>)?.let { resource ->
            mDependencies?.mCartController?.doAddVoucherToCartAnimation(null,
                imageView, grabHandoverCompleteCallback, LifecycleAwareCallback(activity.lifecycle) {
                    @Suppress("UNCHECKED_CAST")
                    mDependencies?.mOverlayController?.onVoucherScan(resource as Resource<Voucher>)
                }
            )
            return
        }
        // The Resource check above must run first; this unchecked cast only confirms that the item
        // is some LiveData.
        @Suppress("UNCHECKED_CAST")
        val productWrapperLiveData = (scanPreviewItem.item as? LiveData<Resource<List<ProductDetail>>>) ?: return
        val productListResource = (productWrapperLiveData.value?.value)
            ?: return

        when {
            // More than one product opens the chooser, which also pauses scanning.
            productListResource.size > 1 -> {
                showProductChooserView(
                    scanPreviewItem.scanInfo.scannedCode.value, productListResource, grabHandoverCompleteCallback
                )
                TutorialCoordinator.instance.handleEvent(this, TutorialEvent.AUTO_SCAN_COMPLETED)
            }
            else -> {
                val product: ProductDetail = productListResource.firstOrNull() ?: return
                // The single product is rewrapped with the LiveData's status, falling back to
                // ERROR when there is none, so the overlay's onScan can run after the cart
                // animation.
                val resource = Resource(productWrapperLiveData.value?.status ?: ResourceStatus.ERROR,
                    product,
                    productWrapperLiveData.value?.error)
                // A product with an add-to-cart action gets the action view instead of being added
                // to the cart directly.
                if (product.addToCartAction != null) {
                    showAddToCartActionView(product, grabHandoverCompleteCallback)
                } else {
                    mDependencies?.mCartController?.addToCart(productListResource.first().productId, CartItem.Source.AUTO_SCAN, ScannedCode(scanPreviewItem.scanInfo.scannedCode.value, scanPreviewItem.scanInfo.scannedCode.type), true,
                        imageView, grabHandoverCompleteCallback, LifecycleAwareCallback(activity.lifecycle){
                            mDependencies?.mOverlayController?.onScan(resource, true)
                        })
                }
            }
        }
    }

    override fun onInfoViewChanged(type: ScannerInfoViewType, isShown: Boolean) =
        listeners.forEach { it.onInfoViewChanged(type, isShown) }

    fun onPause() {
        // The camera pauses only with focus and permission, but NFC dispatch is always stopped.
        if (mHasFocus && hasScannerPermissions()) {
            scannerView.onPause()
        }
        stopNFCScanning()
    }

    /**
     * On grant, the view model starts the scanner and the state observer then starts the camera.
     * On denial, if a rationale can still be shown, the denied view's button asks again; otherwise
     * it opens the app's system settings and sets a flag so onResume can hide the denied view.
     */
    override fun onPermissionResult(permission: String, grantResult: Int) {
        when (grantResult) {
            PackageManager.PERMISSION_GRANTED -> {
                scannerViewModel.startScanner()
                hideInfoView(true)
            }
            else -> {
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    scannerView.showCameraPermissionDeniedView(true
                    ) { isScanPermissionGranted() }
                } else {
                    scannerView.showCameraPermissionDeniedView(true
                    ) {
                        scannerView.didOpenPermissionSettings = true
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", activity.packageName, null)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }

    fun onRegainFocus(): Unit {
        if (hasScannerPermissions()) {
            mHasFocus = true
            onResume()
        }
    }

    fun onResume(): Unit {
        // After a return from settings, the camera resumes even without focus if permission is now
        // granted; the flag is cleared so this happens only once.
        if ((mHasFocus || scannerView.didOpenPermissionSettings)
            && hasScannerPermissions()) {
            if (scannerView.didOpenPermissionSettings) {
                scannerView.didOpenPermissionSettings = false
                hideInfoView(true)
            }
            scannerView.onResume()
            if (mScreenViewTracker.shouldTrack(this)) {
                onTrackScreen()
            }
        }
        // NFC dispatch is attempted whether or not the camera resumed.
        startNFCScanning()
    }

    override fun onTrackScreen() {
        Track.screenView(TrackingEvent.ScreenView.Scanner)
    }

    fun removeListener(listener: ScanControllerListener): Unit {
        listeners.remove(listener)
    }

    override fun setUserInteractionEnabledWhileScanning(enabled: Boolean) {
        userInteractionDisabler.setUserInteractionEnabled(enabled)
    }

    fun showAddToCartActionView(product: ProductDetail, grabHandoverCompleteCallback: Runnable): Unit {
        addToCartActionViewInserter.showAddToCartActionView(product, scannerView.getScanFrame(), grabHandoverCompleteCallback)
    }

    fun showProductChooserView(
        scannedCode: String, products: List<ProductDetail>, grabHandoverCompleteCallback: Runnable
    ) {
        val productChooserView = ProductChooserView(activity)
        productChooserView.id = View.generateViewId()
        productChooserView.products = products
        productChooserView.scannedCode = scannedCode
        productChooserViewInserter.addProductChooserView(
            productChooserView,
            scannerView.getScanFrame(),
            grabHandoverCompleteCallback,
            scannedCode
        )
        // Scanning pauses while the chooser is shown.
        onPause()
    }

    fun showSiteExitedView(animated: Boolean, onButtonClick: () -> Unit) {
        scannerView.showSiteExitedView(animated, onButtonClick)
    }

    /**
     * Returns true only when permission is already granted; the camera itself starts through the
     * state observer.
     */
    fun startScanner(): Boolean {
        return if (isScanPermissionGranted()) {
            scannerViewModel.startScanner()
            true
        } else {
            Timber.e(
                "Camera permission not granted, " +
                        "scanner needs camera permission to start!"
            )
            false
        }
    }

    fun stopScanner() {
        scannerViewModel.pauseScanner()
    }

    fun interface AddToCartActionViewInserter {
        fun showAddToCartActionView(
            product: UIProductWithQuantity,
            scanFrame: View,
            grabHandoverCompleteCallback: Runnable
        )
    }

    fun interface ProductChooserViewInserter {
        fun addProductChooserView(
            view: ProductChooserView,
            scanFrame: View,
            grabHandoverCompleteCallback: Runnable,
            scannedCode: String
        )
    }

    fun interface ScannerViewInserter {
        fun addScannerView(view: ScannerView)
    }

    fun interface ScannerViewPermissionRequester {
        fun request(permission: String?, permissionCallback: ControllerCompatActivity.PermissionCallback?): Boolean
    }

    class Dependencies(val mOverlayController: OverlayController, var mCartController: CartQuantityController)

    /**
     * Until this is called, overlay and cart reactions are skipped without error.
     */
    fun injectDependencies(dependencies: Dependencies) {
        mDependencies = dependencies
    }
    fun isShown(): Boolean {
        return isShown
    }

    fun setShown(shown: Boolean) {
        isShown = shown
    }
    fun setScannerAppearanceAnimationEnabled(showScannerWithAnimation: Boolean) {
        mScannerAppearanceAnimationEnabled = showScannerWithAnimation
    }
}
