/*
 * Links the app's scan-and-go flow to the core library. It configures the core and registers
 * itself as each core factory. It also turns the core's site detection, cart and voucher state
 * into the app's own types. Site states pass from the site repository through
 * storeDetectionStateLiveData into mapStoreDetectionState, which both converts each state and
 * records the detected site in currentSite; isActive, store and cancel all read that field.
 * Coupons become vouchers through toVoucher and are redeemed or released by toggling them in the
 * voucher repository, with every toggle posted to the handler. The factory methods are the
 * callbacks the core reaches once startStoreDetection has registered this instance.
 */
package de.ralmetra.app.android.ui.scanandgo

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.LorrilixCoreSetup
import com.lorrilix.core.cart.CartActivity
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.cart.CartItemInsertionPosition
import com.lorrilix.core.cart.CartItemLayoutFactory
import com.lorrilix.core.cart.CartItemLayoutFactoryProvider
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.cart.footer.CartFooterLayout
import com.lorrilix.core.cart.footer.CartFooterLayoutFactory
import com.lorrilix.core.cart.footer.CartFooterLayoutFactoryProvider
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.site.SiteResponse
import com.lorrilix.core.networking.site.SiteResponseParser
import com.lorrilix.core.networking.voucher.VoucherDetails
import com.lorrilix.core.networking.voucher.VoucherImage
import com.lorrilix.core.overlay.ScanOverlayAddToCartLayoutFactory
import com.lorrilix.core.overlay.ScanOverlayAddToCartLayoutFactoryProvider
import com.lorrilix.core.payment.pay_at_cash_register.PayAtCashRegisterCodeFactory
import com.lorrilix.core.payment.pay_at_cash_register.PayAtCashRegisterCodeFactoryProvider
import com.lorrilix.core.payment.pay_at_cash_register.PayAtCashRegisterFragment
import com.lorrilix.core.payment.pay_at_cash_register.PayAtCashRegisterFragmentFactory
import com.lorrilix.core.payment.pay_at_cash_register.PayAtCashRegisterFragmentProvider
import com.lorrilix.core.payment.success.PaymentSuccessView
import com.lorrilix.core.payment.success.ReceiptDisplayable
import com.lorrilix.core.product.ProductDetailsPresentationContext
import com.lorrilix.core.product.ProductIntentFactory
import com.lorrilix.core.receipts.ReceiptRepositoryProvider
import com.lorrilix.core.receipts.details.ReceiptDetailsView
import com.lorrilix.core.receipts.details.ReceiptDetailsViewFactory
import com.lorrilix.core.receipts.details.ReceiptDetailsViewFactoryProvider
import com.lorrilix.core.site.Site
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.site.location.DeviceLocationPermissionsRequester
import com.lorrilix.core.style.LorrilixLottieAnimation
import com.lorrilix.core.style.LorrilixLottieAnimationProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.views.list_items.AddToCartProductLayout
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.core.voucher.VoucherRedeemableState
import com.lorrilix.core.voucher.VoucherRepositoryProvider
import com.lorrilix.core.voucher.VoucherSource
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.util.ContextProvider
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.sync.getComponents
import de.ralmetra.app.android.business.sync.syncList
import de.ralmetra.app.android.databinding.SgProductScanOverlayBinding
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.coupon.CouponModelCompatUtil
import de.ralmetra.app.android.ui.coupon.extractEanPart
import de.ralmetra.app.android.ui.main.MainScreenEvent
import de.ralmetra.app.android.ui.shared.tracking.Tracking
import de.ralmetra.app.android.ui.wallet.QrCodeBitmapHelper
import de.ralmetra.app.android.ui.wallet.QrCodeManager
import javax.inject.Singleton
import timber.log.Timber

/**
 * Facade over the Lorrilix core. It also serves as every factory that init registers with the
 * core, so one instance answers all of those callbacks.
 */
@Singleton
class SGFacadeImpl @Inject constructor(
    private val qrCodeManager: QrCodeManager,
    private val couponDisplayModelFactory: CouponDisplayModelFactory,
    private val tracking: Tracking,
) : SGFacade,
    PayAtCashRegisterCodeFactory,
    CartFooterLayoutFactory,
    CartItemLayoutFactory,
    ScanOverlayAddToCartLayoutFactory,
    ReceiptDetailsViewFactory,
    PayAtCashRegisterFragmentFactory,
    ProductIntentFactory {

    /**
     * Site from the latest enabled detection that passed the "Simulated" filter.
     * mapStoreDetectionState sets and clears it, and cancel clears it. Because mapping has this
     * side effect, every path that maps a state can change it.
     */
    private var currentSite: Site? = null
    /**
     * Handler created without a Looper, so it is bound to the looper of the thread that constructs
     * this singleton. Coupon toggles are posted here so they run on that thread after the current
     * work finishes.
     */
    private val handler = Handler()
    /**
     * Created lazily, so the repository is first touched on the first observe or failed openStore.
     * As a MediatorLiveData, it watches its source only while it has active observers, so mapping
     * and the currentSite updates happen only during that time.
     */
    private val storeDetectionStateLiveData by lazy {
        MediatorLiveData<SGFacade.StoreDetectionState>().apply {
            addSource(
                SiteRepositoryProvider.repository.siteDetectionState,
            ) {
                // Each core state is mapped here, which also updates currentSite as a side effect
                // of mapStoreDetectionState.
                this.value = mapStoreDetectionState(it)
            }
        }
    }

    /**
     * Starts site detection rather than opening a scanner screen; the requester lets the core ask
     * for location permission through the given activity.
     */
    override fun launchScanner(activityParam: FragmentActivity) {
        SiteRepositoryProvider.repository
            .doSiteDetection(DeviceLocationPermissionsRequester(activityParam))
    }

    override fun observeStoreDetection(
        owner: LifecycleOwner,
        function: (SGFacade.StoreDetectionState) -> Unit,
    ) {
        // LiveData ties the observer to the owner's lifecycle and delivers the latest mapped state
        // again whenever the owner becomes active.
        storeDetectionStateLiveData.observe(owner, Observer { function(it) })
    }

    override fun launchPermissionRequest(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        // The result of SGMainActivity comes back to the launcher's own registered callback, not
        // to this method.
        launcher.launch(Intent(context, SGMainActivity::class.java))
    }

    override fun getTransactionId(intent: Intent): String? {
        // Returns null when the intent has no such extra.
        return intent.getStringExtra("transaction_id_extra")
    }

    override fun observeCartState(
        lifecycleOwner: LifecycleOwner,
        function: (SGFacade.CartEvaluation) -> Unit,
    ) {
        // For each emission, the item count comes from itemCount at that moment, not from the
        // evaluation itself.
        CartRepositoryProvider.repository.cartEvaluation.observe(lifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    function(SGFacade.CartEvaluation.Loading(itemCount))
                }

                ResourceStatus.SUCCESS -> {
                    // A successful evaluation that carries no value reports a total of 0.0.
                    function(
                        SGFacade.CartEvaluation.Evaluated(
                            itemCount,
                            it.value?.getDiscountedTotal() ?: 0.0,
                        ),
                    )
                }

                // An undetermined status is reported the same way as an error.
                ResourceStatus.ERROR, ResourceStatus.UNDETERMINED, -> {
                    function(SGFacade.CartEvaluation.Error(itemCount))
                }
            }
        }
    }

    override fun applyCoupon(coupon: Coupon) {
        // Goes through showCouponDetails, so applying a coupon is also posted to the handler.
        showCouponDetails(couponDisplayModelFactory.create(coupon))
    }

    override fun showCouponDetails(couponDisplayModel: CouponDisplayModel) {
        // toggleState is applied once per call; syncCouponVouchers uses the same call both to
        // redeem and to release vouchers.
        handler.post {
            toggleVoucher(toVoucher(couponDisplayModel))
        }
    }

    override val itemCount: Int
        get() = CartRepositoryProvider.repository.numberOfItemsInCart

    override fun startPayment(
        transactionId: String,
        context: FragmentActivity,
        showPaymentSuccessView: SGFacade.ShowPaymentSuccessView,
    ) {
        // Tracking runs first, so completion is recorded even if the sync or the receipt display
        // fails later.
        tracking.trackScanGoCompleted()

        // The sync runs without being awaited; its outcome is only logged, and the success view
        // below is shown right away.
        getComponents().syncList(true, SyncSource.AndroidLifecycle)
            .subscribe(
                { Timber.d("Sync after scan & go payment completed") },
                { Timber.e(it, "Sync after scan & go payment failed") },
            )

        // The order is looked up by the transaction id that getTransactionId read from the result
        // intent.
        val order = ReceiptRepositoryProvider.repository.fetchOrder(transactionId)

        PaymentSuccessView.showPaymentSuccessView(
            context,
            ReceiptDisplayable(
                order,
                ReceiptDisplayable.BarcodeDisplay.Code128,
            ),
            showPaymentSuccessView.successView,
            object : PaymentSuccessView.PaymentViewInserter {
                // Places the receipt view above the container's other children and hides the
                // success view; onRemovePaymentView reverses both steps.
                override fun insertPaymentView(view: View) {
                    @Suppress("MagicNumber")
                    view.elevation = 100f

                    // Width and height of -1 are Android's MATCH_PARENT. If container is null, the
                    // view is not added, but the success view is still hidden.
                    showPaymentSuccessView.container?.addView(view, -1, -1)
                    showPaymentSuccessView.hideSuccess()
                }

                override fun onRemovePaymentView(view: View) {
                    showPaymentSuccessView.container?.removeView(view)
                    showPaymentSuccessView.showSuccess()
                }
            },
        )
    }

    /**
     * Acts only while a site is recorded; with no current site the cart and detection state stay
     * unchanged.
     */
    override fun cancel() {
        currentSite?.let {
            CartRepositoryProvider.repository.clearCart()
            CartRepositoryProvider.repository.discardPersistedCart()
            // currentSite is cleared directly afterwards because the reset states map to
            // ReadyForStoreDetection, which leaves currentSite untouched.
            SiteRepositoryProvider.repository.resetSiteDetectionState()
            currentSite = null
        }
    }

    /**
     * Every cart screen gets a footer whose keep-scanning action closes the cart with the custom
     * result code.
     */
    override fun createCartFooter(cartActivity: CartActivity): CartFooterLayout {
        return SGCartFooterLayout(cartActivity).apply {
            keepScanningOnClickListener = {
                // Result code that tells the caller to keep scanning
                cartActivity.setResult(-42)
                cartActivity.onBackPressed()
            }
        }
    }

    override fun createCartItemLayout(context: Context): AddToCartProductLayout {
        return SGProductCartCell(context)
    }

    /**
     * Returns a new fragment on every call.
     */
    override fun createFragment(showLabel: Boolean): PayAtCashRegisterFragment {
        return SGPayAtCashRegisterFragment()
    }

    override fun createScanOverlayAddToCartLayout(context: Context): AddToCartProductLayout {
        return SGProductScanOverlay(context).apply {
            // attachToRoot is true, so the inflated views become children of the
            // SGProductScanOverlay itself, and the binding gives access to them.
            binding = SgProductScanOverlayBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    override fun createView(
        context: Context,
        embeddingContext: ReceiptDetailsViewFactory.EmbeddingContext,
    ): ReceiptDetailsView {
        return ReceiptDetailsView(context).apply {
            // Every receipt view hides the receipt-stored message, whatever the embedding context.
            showReceiptStoredMessage(false)
        }
    }

    /**
     * True exactly when currentSite is set, since store is derived from it.
     */
    override val isActive: Boolean get() {
        return store != null
    }

    /**
     * The listener is not stored: it is invoked once with the current mapped state, or not at all
     * when the repository has no state yet or the listener is null.
     */
    override fun setNavigationListener(listener: MainScreenEvent?) {
        SiteRepositoryProvider.repository.siteDetectionState.value?.let {
            listener?.invoke(mapStoreDetectionState(it))
        }
    }

    /**
     * Loads a site by its external id. On success, the site repository moves into the detected
     * state, and that change flows back through the mediator. On failure, the error is pushed
     * straight into the live data and skips the repository.
     */
    override fun openStore(storeId: String) {
        val siteService = APICallerProvider.apiCaller.siteRestService

        siteService.loadSiteByExternalId(storeId).enqueue(object : APICallback<SiteResponse>() {
            override fun onError(statusCode: Int, resourceError: ResourceError) {
                Timber.e("Site detection failed")
                // Maps to StoreDetectionState.Error, so observers see the same error state as for
                // a failed detection.
                storeDetectionStateLiveData.value = mapStoreDetectionState(SiteDetectionState.Error(resourceError))
            }

            override fun onSuccess(statusCode: Int, data: SiteResponse) {
                val site = SiteResponseParser.parseSiteResponse(data)

                // If parsing yields null, no state is published, so observers keep their previous
                // state.
                site?.let {
                    SiteRepositoryProvider.repository.transitionToSiteDetectedState(it, 120, true)
                    Timber.d("Site detected: %s", it)
                }
            }
        })
    }

    /**
     * Recomputed on each read from currentSite, so it is null once the site is cleared.
     */
    override val store: SGStore?
        get() = currentSite?.let { toSGStore(it) }

    /**
     * Two lines: the address, then zip and city. Example: address "Main St 1", zip "12345", city
     * "" gives "Main St 1", a line separator, and "12345" (the trailing space is trimmed).
     */
    fun toSGStore(site: Site) =
        SGStore("${site.address}${System.lineSeparator()}${"${site.zipCode} ${site.city}".trim()}")

    override fun getPayAtCashRegisterCodeBitmap(
        context: Context,
        codeContent: String,
        showLabel: Boolean,
        size: Int,
        margin: Int,
    ): Bitmap {
        // The content is encoded with the QR code manager's encoder and then rendered as a square
        // bitmap of the given size.
        return QrCodeBitmapHelper.generateQrCodeBitmap(size, qrCodeManager.encoder.encode(codeContent))
    }

    /**
     * Not a pure mapping: enabled detections, filtered sites and exits all write currentSite, and
     * the service-off cases read isActive, which depends on it.
     */
    fun mapStoreDetectionState(state: SiteDetectionState): SGFacade.StoreDetectionState {
        return when (state) {
            is SiteDetectionState.Uninitialized,
            is SiteDetectionState.ReadyForSiteDetection,
            -> {
                // Both states mean detection has not produced a result yet, so the screen is
                // offered a fresh detection.
                SGFacade.StoreDetectionState.ReadyForStoreDetection
            }

            is SiteDetectionState.EnabledSiteDetected -> {
                // sites whose name contains "Simulated" are ignored
                val site = state.site.takeIf { !it.name.contains("Simulated") }

                // Only an enabled, non-simulated site becomes the current site and is reported as
                // Detected with the flag false.
                if (site != null) {
                    currentSite = site
                    SGFacade.StoreDetectionState.Detected(toSGStore(site), false)
                } else {
                    currentSite = null
                    SGFacade.StoreDetectionState.NoStore
                }
            }

            is SiteDetectionState.DisabledSiteDetected -> {
                // sites whose name contains "Simulated" are ignored
                val site = state.site.takeIf { !it.name.contains("Simulated") }

                // A disabled site is reported with the flag true but never written to currentSite,
                // so an earlier enabled site stays current.
                if (site != null) {
                    SGFacade.StoreDetectionState.Detected(toSGStore(site), true)
                } else {
                    SGFacade.StoreDetectionState.NoStore
                }
            }

            is SiteDetectionState.ExitedDetectedSite -> {
                // Leaving the site clears it, so isActive turns false and store returns null.
                currentSite = null
                SGFacade.StoreDetectionState.Exited
            }

            is SiteDetectionState.Error,
            is SiteDetectionState.TimeOut,
            ->
                SGFacade.StoreDetectionState.Error

            is SiteDetectionState.GPSTurnedOff -> {
                // isActive reflects currentSite at mapping time, telling the receiver whether a
                // store session is still open while GPS is off.
                SGFacade.StoreDetectionState.ServiceTurnedOff(
                    SGFacade.StoreDetectionState.ServiceTurnedOff.Service.GPS,
                    isActive,
                )
            }

            is SiteDetectionState.BLETurnedOff -> {
                SGFacade.StoreDetectionState.ServiceTurnedOff(
                    SGFacade.StoreDetectionState.ServiceTurnedOff.Service.BLUETOOTH,
                    isActive,
                )
            }

            is SiteDetectionState.WaitingForSiteDetection -> {
                SGFacade.StoreDetectionState.Waiting
            }

            is SiteDetectionState.LocationPermissionDenied -> {
                // handled like GPS being turned off
                SGFacade.StoreDetectionState.ServiceTurnedOff(
                    SGFacade.StoreDetectionState.ServiceTurnedOff.Service.GPS,
                    isActive,
                )
            }

            else -> SGFacade.StoreDetectionState.Error
        }
    }

    /**
     * Sets up the core with the service's base address; inside the setup callback, the facade
     * registers itself as every core factory and then applies the settings below.
     */
    override fun startStoreDetection(context: Context) {
        LorrilixCoreSetup.doSetup(
            context,
            "https://scanandgo.example/chronosear/rest/",
        ) {
            IntentProvider.productIntentFactory = this
            PayAtCashRegisterCodeFactoryProvider.factory = this
            CartFooterLayoutFactoryProvider.factory = this
            CartItemLayoutFactoryProvider.factory = this
            ScanOverlayAddToCartLayoutFactoryProvider.factory = this
            ReceiptDetailsViewFactoryProvider.factory = this
            PayAtCashRegisterFragmentProvider.factory = this

            LorrilixLottieAnimationProvider.setAnimationResId(
                LorrilixLottieAnimation.PAY_AT_CASH_REGISTER_HANDOVER_COMPLETE,
                R.raw.handover_complete,
            )

            // Settings are applied in the setup callback, so each setup run applies the same
            // values again.
            LorrilixSettings.from(ContextProvider.context).apply {
                // Only pay-at-cash-register payment is offered, which matches the QR code and
                // fragment this facade supplies.
                setUsePACPaymentMethodOnly(true)
                setMockDefaultSiteDetection(false)
                setShowNoBarcodeSearchButton(false)
                setScannerBeepEnabled(false)
                setNFCScanEnabled(false)
                setCartItemInsertionPosition(CartItemInsertionPosition.Top(true))
            }
        }
    }

    override fun setCartItems(activeCoupons: List<Coupon>) {
        // Posted like single coupon toggles, so a sync and individual toggles run on the handler
        // thread in the order they were posted.
        handler.post {
            syncCouponVouchers(activeCoupons)
        }
    }

    override fun createPaymentIntent(): Intent? {
        // Payment starts from the core's cart intent, which may be null.
        return IntentProvider.getIntent(IntentProvider.Type.CART)
    }

    override fun createIntent(
        context: Context,
        productId: String,
        source: CartItem.Source,
        presentationContext: ProductDetailsPresentationContext,
        code: ScannedCode?,
    ): Intent? {
        // Product details are never presented: no intent is created, and
        // allowProductDetailsPresentation below always refuses.
        return null
    }

    override fun allowProductDetailsPresentation(presentationContext: ProductDetailsPresentationContext): Boolean {
        return false
    }

    /**
     * Redeems the vouchers of the active coupons and un-redeems redeemed vouchers that no longer
     * match one of them.
     */
    private fun syncCouponVouchers(activeCoupons: List<Coupon>) {
        // Example: active coupons give vouchers A and B, and redeemed vouchers are B and C. Then C
        // is toggled to release it, A is toggled to redeem it, and B is left alone. Matching
        // depends on Voucher equality through contains.
        val couponsVouchers = activeCoupons.map { toVoucher(couponDisplayModelFactory.create(it)) }
        // The repository value wraps the list in its own value, hence the double unwrapping below.
        val vouchers = VoucherRepositoryProvider.repository.redeemedVouchers.value

        vouchers?.value?.let {
            it.filterNot(couponsVouchers::contains).forEach(::toggleVoucher)
        }
        // If the redeemed list is unavailable, the fallback to true excludes every coupon voucher,
        // so nothing is redeemed in that case.
        couponsVouchers.filterNot { vouchers?.value?.contains(it) ?: true }.forEach(::toggleVoucher)
    }

    private fun toggleVoucher(voucher: Voucher) {
        VoucherRepositoryProvider.repository.toggleState(voucher)
    }

    companion object {
        fun toVoucher(model: CouponDisplayModel): Voucher {
            // joinWithSpace returning null throws here, so a coupon without brand name and title
            // cannot become a voucher.
            val title = CouponModelCompatUtil.joinWithSpace(model.brandName, model.title)!!
            // The EAN part of the coupon serves as voucher id. The same product image fills all
            // three image slots, and every voucher starts as redeemable from the voucher list.
            return Voucher(
                name = title,
                id = model.extractEanPart(),
                validFrom = model.showFrom,
                validUntil = model.showTo,
                details = VoucherDetails(
                    conditions = null,
                    detailsTitle = title,
                    detailsDescription = model.description,
                    fineprintTitle = null,
                    fineprintDescription = null,
                    requiredLoyaltyPoints = null,
                    voucherImage = VoucherImage(
                        iconImageUrl = model.productImageUrl,
                        thumbnailImageUrl = model.productImageUrl,
                        detailImageUrl = model.productImageUrl,
                    ),
                ),
                source = VoucherSource.VOUCHER_LIST,
                redeemState = VoucherRedeemableState.Redeemable,
            )
        }
    }
}
