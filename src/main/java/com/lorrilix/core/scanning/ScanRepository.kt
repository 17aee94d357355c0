/*
 * Turns scanned codes into observable scan results: each scan starts a product lookup, and the
 * outcome is published through a single LiveData that holds either a product list or a voucher.
 * setScanInfo and loadProductByNFCId create a fresh MediatorLiveData, remember it as the current
 * source and attach scannedProductObserver to it. The observer maps the lookup status onto the
 * published item, tracks results, and on a promotion error switches to loading a voucher for the
 * same code. Listeners registered once core setup finishes keep a shown voucher in step with
 * redeem changes and with whether an enabled site is detected.
 */
package com.lorrilix.core.scanning

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorrilix.core.LorrilixCoreSetup
import com.lorrilix.core.product.ProductRepository
import com.lorrilix.core.product.ProductRepositoryProvider
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.core.user.UserProfileRepositoryProvider
import com.lorrilix.core.voucher.NotRedeemableReason
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.core.voucher.VoucherRedeemableState
import com.lorrilix.core.voucher.VoucherRepository
import com.lorrilix.core.voucher.VoucherRepositoryProvider
import com.lorrilix.core.voucher.VoucherSource
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.scanner.ScannedCodeCorners
import com.lorrilix.util.scanner.ScannedCodeType
import com.lorrilix.util.util.ContextProvider
import com.lorrilix.util.util.Either
import org.threeten.bp.Instant
import timber.log.Timber

/**
 * Product results go on the left of the published Either and vouchers on the right; a left of null
 * means nothing is scanned.
 */
open class ScanRepository {
    //region Private properties
    private var currentlyObservedProducts: LiveData<Resource<List<ProductDetail>>>? = null
    /**
     * Guards the init block so the voucher listener and site observer are added only once, even if
     * setup reports finished more than once.
     */
    private var isSetUp = false
    //endregion

    //region Repositories
    private val productRepository: ProductRepository by lazy {
        ProductRepositoryProvider.repository
    }

    private val voucherRepository: VoucherRepository by lazy {
        VoucherRepositoryProvider.repository
    }
    //endregion

    //region State
    private val _scannedItem = MutableLiveData<Either<Resource<List<ProductDetail>>?, Resource<Voucher>>>()

    /**
     * The most recent scan, used to skip duplicate scans and to drop voucher results that belong
     * to an older scan.
     */
    private var lastScannedInfo: DecoderScanInfo? = null
    /**
     * Scan that the current lookup belongs to; the product observer reads it to track results and
     * start voucher loads, so null turns both off.
     */
    var scanInfoForCurrentScannedItem: DecoderScanInfo? = null
        private set

    /**
     * Decides which repository lookup a QR code goes to in setScanInfo; other code types always go
     * through the EAN lookup.
     */
    var qrCodeParseMode: QRCodeParseMode = QRCodeParseMode.AS_PRODUCT_NUMBER
    //endregion

    //region Initializers
    init {
        // Observed with the process lifecycle, so these registrations last for the whole app
        // process.
        LorrilixCoreSetup.isFinished().observe(ProcessLifecycleOwner.get(), Observer { isSetupFinished ->
            if (isSetupFinished && !isSetUp) {
                isSetUp = true
                voucherRepository.addListener(object : VoucherRepository.VoucherRedeemListener {
                    override fun onVoucherRedeemChanged(voucherId: String, isRedeemed: Boolean) {
                        _scannedItem.value?.ifRight { voucherResource ->
                            if ((voucherResource?.value as? Voucher)?.id == voucherId) {
                                // Posts the same value again so observers refresh a voucher whose
                                // redeem state changed, but only if it is the voucher on display.
                                _scannedItem.postValue(_scannedItem.value)
                            }
                        }
                    }
                })

                // When no enabled site is detected, a voucher that is Redeemable is no longer
                // accepted in this context.
                SiteRepositoryProvider.repository.siteDetectionState.observe(ProcessLifecycleOwner.get(), Observer { siteDetectionState ->
                    if (siteDetectionState !is SiteDetectionState.EnabledSiteDetected) {
                        _scannedItem.value?.ifRight { voucherResource ->
                            if ((voucherResource.value as Voucher?)?.redeemState == VoucherRedeemableState.Redeemable) {
                                val voucher = voucherResource.value as Voucher? ?: return@ifRight
                                // Rebuilds the voucher with every field copied and only the redeem
                                // state changed to NotRedeemable, keeping the status and error of
                                // the resource.
                                _scannedItem.value = Either.right(
                                    Resource(
                                        voucherResource.status,
                                        Voucher(
                                            voucher.id, voucher.name, voucher.subtitle, voucher.thumbnail,
                                            voucher.validFrom, voucher.validUntil, voucher.details,
                                            voucher.source, VoucherRedeemableState.NotRedeemable(NotRedeemableReason.VOUCHER_SCAN_NOT_REDEEM_WHEN_NOT_IN_STORE)
                                        ), voucherResource.error
                                    )
                                )
                            }
                        }
                    }
                })
            }
        })
    }
    //endregion

    //region Private functions
    private fun dropCurrentlyObservedProduct() {
        // Detaches the observer so a late emission from an earlier lookup cannot overwrite the
        // current scanned item.
        currentlyObservedProducts?.removeObserver(scannedProductObserver)
        currentlyObservedProducts = null
    }

    private fun trackScanResult(uiProducts: List<UIProduct>, scannedCode: ScannedCode) {
        val ean = scannedCode.value
        // Needs a non-empty list: an empty one throws here. The first entry is reported as the
        // main product.
        val mainProduct = ProductDetail(uiProducts[0])
        val products = uiProducts.map { uiProduct -> ProductDetail(uiProduct) }

        Track.action(TrackingEvent.Action.ScanResult(ean, mainProduct, scannedCode, products))
    }
    //endregion

    //region Observers
    val scannedProductObserver = Observer<Resource<List<ProductDetail>>> { productsResource ->
        val scanInfoForNewProduct = scanInfoForCurrentScannedItem
        // A non-null value is shown for both SUCCESS and LOADING, but only SUCCESS is tracked, so
        // cached data shown while loading is not tracked twice.
        if ((productsResource.status == ResourceStatus.SUCCESS || productsResource.status == ResourceStatus.LOADING) && productsResource.value != null) {
            _scannedItem.value = Either.left(productsResource)
            val value = _scannedItem.value

            if (scanInfoForNewProduct != null && productsResource.value != null) {
                value?.ifLeft { productResource ->
                    if (productResource != null) {
                        if (productResource.status == ResourceStatus.SUCCESS) {
                            @Suppress("UNCHECKED_CAST")
                            trackScanResult(productsResource.value as List<UIProduct>, scanInfoForNewProduct.scannedCode)
                        }
                    }
                }
            }
        } else if (productsResource.status == ResourceStatus.LOADING && productsResource.value == null) {
            // LOADING without data still clears any earlier item by publishing the empty loading
            // resource.
            _scannedItem.value = Either.left(productsResource)
        } else if (productsResource.status == ResourceStatus.ERROR) {
            val error = productsResource.error
            when {
                // A promotion response means the code belongs to a voucher, so the product source
                // is dropped and a voucher is loaded for the same code value.
                error?.type == ResourceError.Type.SCAN_RESPONSE_ERROR_IS_PROMOTION -> {
                    dropCurrentlyObservedProduct()
                    if (scanInfoForNewProduct == null) {
                        return@Observer
                    }
                    // With no detected site, the observer returns without publishing anything, and
                    // the scanned item keeps its earlier value.
                    val currentSiteId = SiteRepositoryProvider.repository.detectedSiteId ?: return@Observer

                    val user = UserProfileRepositoryProvider.repository.user.value
                    // A missing user or missing loyalty points count as 0 points.
                    val userLoyaltyPoint = user?.loyaltyPoints ?: 0

                    // Shows a voucher loading state right away, so the UI switches to the voucher
                    // side before the callback arrives.
                    _scannedItem.value = Either.right(Resource.loading(null))
                    voucherRepository.loadVoucher(scanInfoForNewProduct.scannedCode.value, currentSiteId, userLoyaltyPoint, VoucherSource.PRODUCT_SCANNER, object : VoucherRepository.VoucherCallback {
                        override fun onVoucherLoad(voucherResource: Resource<Voucher>) {
                            // Publishes only if no newer scan has replaced this one. Tracking
                            // below still runs for stale results.
                            if (lastScannedInfo == scanInfoForNewProduct) {
                                _scannedItem.setValue(Either.right(voucherResource))
                            }

                            voucherResource.value?.let { voucher ->
                                Track.action(TrackingEvent.Action.VoucherScan(voucher))
                            }

                            // Any voucher error is tracked both as a scan error and as a not-found
                            // event.
                            voucherResource.error?.let { error ->
                                Track.action(TrackingEvent.Action.VoucherScanError(scanInfoForNewProduct.scannedCode, error))
                                Track.action(TrackingEvent.Action.VoucherScanNotFound(scanInfoForNewProduct.scannedCode))
                            }

                        }
                    })
                }
                // Other errors are published and tracked only when they belong to a known scan.
                // Errors without scan info are not published or tracked.
                scanInfoForNewProduct != null && productsResource.error != null -> {
                    Track.action(TrackingEvent.Action.ProductScanError(scanInfoForNewProduct.scannedCode, productsResource.error!!))
                    Track.action(TrackingEvent.Action.ProductScanNotFound(scanInfoForNewProduct.scannedCode.value))
                    _scannedItem.value = Either.left(productsResource)
                }
            }
        }
    }
    //endregion

    //region Public functions
    fun extractProductNumber(qrValue: String): String {
        // A QR value whose query has pnumber=123 yields "123". Values without that parameter, or
        // that cannot be parsed as a URI with a query, are returned unchanged.
        try {
            val uri = Uri.parse(qrValue)
            return uri.getQueryParameter("pnumber") ?: qrValue
        } catch (e: Exception) {
            Timber.e(e)
            return qrValue
        } catch (e: Throwable) {
            return qrValue
        }
    }

    fun hasNFCScanningEnabled(): Boolean =
        LorrilixSettings.from(ContextProvider.context).nfcScanEnabled

    fun isAutoScanAllowed(): Boolean =
        LorrilixSettings.from(ContextProvider.context).allowAutoScan

    /**
     * True only when the latest scan was an NFC scan; false after a reset.
     */
    fun lastScanIsNFCScan(): Boolean =
        lastScannedInfo?.scannedCode?.type == ScannedCodeType.NFC

    /**
     * Open so the attachment can be replaced. With the process lifecycle the observer stays active
     * until dropCurrentlyObservedProduct removes it.
     */
    open fun startObserving(product: LiveData<Resource<List<ProductDetail>>>) {
        product.observe(ProcessLifecycleOwner.get(), scannedProductObserver)
    }

    fun getScannedItem(): LiveData<Either<Resource<List<ProductDetail>>?, Resource<Voucher>>> {
        return _scannedItem
    }

    /**
     * Clears the current scan info, so NFC results are shown but never tracked and never fall back
     * to voucher loading.
     */
    fun loadProductByNFCId(nfc: String) {
        resetScannedInfo()
        dropCurrentlyObservedProduct()
        // Stored as the latest scan with empty corners and the current time, so lastScanIsNFCScan
        // reports true.
        lastScannedInfo = DecoderScanInfo(ScannedCode(nfc, ScannedCodeType.NFC), ScannedCodeCorners(), Instant.now())

        val products = MediatorLiveData<Resource<List<ProductDetail>>>()
        currentlyObservedProducts = products
        startObserving(products)
        // Wraps the single product into a list; a null product becomes an empty list, which still
        // counts as a non-null value.
        products.addSource(productRepository.loadProductByNFCId(nfc)) { productResult ->
            products.value = Resource(productResult.status, listOfNotNull(productResult.value), productResult.error)
        }
    }

    fun resetScannedItem() {
        resetScannedInfo()
        dropCurrentlyObservedProduct()
        scanInfoForCurrentScannedItem = null
        // Left of null tells observers that no product or voucher is scanned.
        _scannedItem.value = Either.left(null)
    }

    /**
     * Returns the LiveData that carries the lookup for this scan and also feeds the shared scanned
     * item.
     */
    fun setScanInfo(scanInfo: DecoderScanInfo): LiveData<Resource<List<ProductDetail>>> {
        val currentValue = currentlyObservedProducts
        // A repeated scan reuses the running lookup unless its latest value is an ERROR, so a
        // failed lookup can be retried by scanning the same code again.
        if (lastScannedInfo == scanInfo && currentValue != null && currentValue.value?.status != ResourceStatus.ERROR) {
            return currentValue
        }

        lastScannedInfo = scanInfo
        dropCurrentlyObservedProduct()

        scanInfoForCurrentScannedItem = scanInfo
        val products = MediatorLiveData<Resource<List<ProductDetail>>>()
        val scannedCode = scanInfo.scannedCode
        // Deferred so the EAN lookup runs only on the branches that need it. Its callback sets the
        // mediator directly, without addSource.
        val loadProductsByEAN = { productRepository.loadProductByEan(scannedCode, ProductRepository.ScanCallback(ProcessLifecycleOwner.get().lifecycle) { products.setValue(it) }) }

        if (scannedCode.type == ScannedCodeType.QR) {
            val data: LiveData<Resource<ProductDetail>>? = when (qrCodeParseMode) {
                QRCodeParseMode.AS_PRODUCT_NUMBER -> productRepository.loadProductByProductNumber(extractProductNumber(scanInfo.scannedCode.value), scanInfo.scannedCode)
                QRCodeParseMode.AS_NFC_ID -> productRepository.loadProductByNFCId(scanInfo.scannedCode.value)
                // EAN mode feeds the mediator through the callback, so there is no source to add.
                QRCodeParseMode.AS_EAN -> {
                    loadProductsByEAN()
                    null
                }
            }

            // Product-number and NFC lookups return a single product, wrapped into a list like the
            // NFC path.
            data?.let { source -> products.addSource(source) { productResult -> products.setValue(Resource(productResult.status, listOfNotNull(productResult.value), productResult.error)) } }
        } else {
            loadProductsByEAN()
        }

        currentlyObservedProducts = products
        // Observation starts after the source is wired, and the same mediator is returned to the
        // caller.
        startObserving(currentlyObservedProducts!!)
        return currentlyObservedProducts!!
    }

    /**
     * Clears both scan references, which makes the next scan a new one and stops tracking for any
     * lookup still running.
     */
    fun resetScannedInfo() {
        lastScannedInfo = null
        scanInfoForCurrentScannedItem = null
    }
    //endregion
}
