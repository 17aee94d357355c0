/*
 * Connects the app's scan-and-go feature to the Lorrilix core library. initialize sets up the
 * core, installs SGCustomSiteRepository and registers this object with every core factory
 * provider, and the other methods read those providers, so it has to run first. Store detection
 * starts from start or selectStore, and each SiteDetectionState is turned into an
 * SGFacade.StoreDetectionState while currentSite is kept in step. Cart counts and evaluations are
 * passed through from the cart repository. Coupons are converted to vouchers and toggled in the
 * voucher repository on the handler's thread.
 */
package de.ralmetra.app.android.scanandgo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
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
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.views.list_items.AddToCartProductLayout
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.core.voucher.VoucherRedeemableState
import com.lorrilix.core.voucher.VoucherRepositoryProvider
import com.lorrilix.core.voucher.VoucherSource
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.util.ContextProvider
import de.ralmetra.app.android.R
import de.ralmetra.app.android.coupon.CouponDisplayModel
import de.ralmetra.app.android.coupon.CouponsDisplayController
import de.ralmetra.app.android.coupon.extractEanSuffix
import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.util.CouponUtils
import de.ralmetra.app.android.wallet.QrCodeBitmapHelper
import de.ralmetra.app.android.wallet.QrCodeManager
import timber.log.Timber

/**
 * One object implements the facade and seven core factory interfaces, so initialize can hand
 * `this` to each matching provider.
 */
class SGFacadeImpl(
    private val qrCodeManager: QrCodeManager,
    private val couponsDisplayController: CouponsDisplayController
): SGFacade, PayAtCashRegisterCodeFactory, CartFooterLayoutFactory, CartItemLayoutFactory,
    ScanOverlayAddToCartLayoutFactory, ReceiptDetailsViewFactory, PayAtCashRegisterFragmentFactory,
    ProductIntentFactory {

    /**
     * Set only in handleDetectionState: it gets the site when an enabled site is detected and is
     * cleared on a null enabled site or on exit. A disabled site leaves it unchanged. cancel and
     * isReady read it.
     */
    private var currentSite: Site? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * coupon work posted to it runs on that thread in posting order.
     */
    private val handler = Handler()

    override fun initialize(applicationContext: Context) {
        val lorrilixStoreUrl = applicationContext.getString(R.string.lorrilix_url)
        LorrilixCoreSetup.doSetup(
            applicationContext, lorrilixStoreUrl)
        // Installed before any detection call; selectStore casts the provider's repository back to
        // this type.
        SiteRepositoryProvider.repository = SGCustomSiteRepository()
        // Each provider gets this object so the core builds its cart footer, cart cells, scan
        // overlay, receipt view, pay-at-register fragment, QR bitmaps and product intents through
        // the methods below.
        IntentProvider.productIntentFactory = this
        PayAtCashRegisterCodeFactoryProvider.factory = this
        CartFooterLayoutFactoryProvider.factory = this
        CartItemLayoutFactoryProvider.factory = this
        ScanOverlayAddToCartLayoutFactoryProvider.factory = this
        ReceiptDetailsViewFactoryProvider.factory = this
        PayAtCashRegisterFragmentProvider.factory = this
        val settings = LorrilixSettings.from(ContextProvider.context)
        settings.usePACPaymentMethodOnly = true
        settings.forceLoadSite = false
        settings.showNoBarcodeSearchButton = false
        settings.isScannerBeepEnabled = false
        settings.setNFCScanEnabled(false)
        // Newly added cart items are placed at the top of the cart.
        settings.cartItemInsertionPosition = CartItemInsertionPosition.Top(true)

        // Called last, after the site repository, factories and settings are all in place.
        LorrilixCoreSetup.onSetupFinished()
    }

    override fun startSession(context: Context, launcher: ActivityResultLauncher<Intent>) {
        // The activity is started through the caller's launcher, so its result is delivered to the
        // caller's registered callback.
        val intent = Intent(context, de.ralmetra.app.android.ui.scanandgo.SGMainActivity::class.java)
        launcher.launch(intent)
    }

    /**
     * Read from the cart repository on every access, with no cached value.
     */
    override val itemCount: Int
        get() = CartRepositoryProvider.repository.numberOfItemsInCart

    /**
     * Only acts while an enabled site is detected. It clears the in-memory cart, discards the
     * persisted copy and resets detection, so a later start detects the store again.
     */
    override fun cancel() {
        if (currentSite != null) {
            CartRepositoryProvider.repository.clearCart()
            CartRepositoryProvider.repository.discardPersistedCart()
            SiteRepositoryProvider.repository.resetSiteDetectionState()
        }
    }

    override fun createCartFooter(cartActivity: CartActivity): CartFooterLayout {
        val cartFooter = SGCartFooterLayout(cartActivity)

        cartFooter.setClickListener {
            // Result code -42 is set before the cart closes, so a caller that started the cart for
            // a result receives this code instead of the default.
            cartActivity.setResult(-42)
            cartActivity.onBackPressed()
        }
        return cartFooter
    }

    override fun createCartItemLayout(context: Context): AddToCartProductLayout =
        de.ralmetra.app.android.ui.scanandgo.SGProductCartCell(context)

    /**
     * A new fragment is built on every call.
     */
    override fun createFragment(showLabel: Boolean): PayAtCashRegisterFragment =
        de.ralmetra.app.android.ui.scanandgo.SGPayAtCashRegisterFragment()

    override fun createScanOverlayAddToCartLayout(context: Context): AddToCartProductLayout = SGProductScanOverlay(context)

    /**
     * Every receipt details view is built with the receipt-stored message hidden, whatever the
     * embedding context.
     */
    override fun createView(context: Context, embeddingContext: ReceiptDetailsViewFactory.EmbeddingContext) =
        ReceiptDetailsView(context).apply {
            showReceiptStoredMessage(false)
        }

    /**
     * Returns null when the intent has no "transaction_id_extra" string extra.
     */
    override fun extractBasketId(intent: Intent): String? = intent.getStringExtra("transaction_id_extra")

    /**
     * Product details are never presented; createIntent below likewise returns no intent.
     */
    override fun allowProductDetailsPresentation(presentationContext: ProductDetailsPresentationContext): Boolean {
        return false
    }

    override fun createIntent(
        context: Context,
        productId: String,
        source: CartItem.Source,
        presentationContext: ProductDetailsPresentationContext,
        code: ScannedCode?
    ): Intent? = null

    override fun getPayAtCashRegisterCodeBitmap(
        context: Context,
        data: String,
        showLabel: Boolean,
        width: Int,
        margin: Int
    ): Bitmap {
        // qrCodeManager turns the raw code data into QR content, which is then rendered as a
        // bitmap of the requested width.
        return QrCodeBitmapHelper.createQrCodeBitmap(qrCodeManager.getQrContent(data), width)
    }

    override fun addCoupon(coupon: CouponDisplayModel) {
        // Posting runs the toggle on the handler's thread, in order with any sync queued by
        // updateCoupons.
        handler.post {
            toggleCouponVoucher(coupon)
        }
    }

    override fun updateCoupons(activeCoupons: List<Coupon>) {
        handler
            .post {
                // Runs after earlier posted coupon work, so consecutive updates apply in call
                // order.
                syncCouponVouchers(activeCoupons)
            }
    }

    override fun observeStoreState(
        owner: LifecycleOwner,
        observer: (state: SGFacade.StoreDetectionState) -> Unit,
    ) {
        // The subscription is tied to the owner's lifecycle; every emitted state goes through
        // handleDetectionState.
        SiteRepositoryProvider.repository
            .siteDetectionState
            .observe(owner) { dispatchDetectionState(observer, it) }
    }

    override fun observeCartEvaluation(
        lifecycleOwner: LifecycleOwner,
        observer: (evaluation: SGFacade.CartEvaluation) -> Unit
    ) {
        CartRepositoryProvider.repository.cartEvaluation.observe(lifecycleOwner) {
            // LOADING maps to Loading and SUCCESS to Evaluated; any other status maps to Error.
            // itemCount is read fresh at each emission.
            when (it.status) {
                ResourceStatus.LOADING -> observer(SGFacade.CartEvaluation.Loading(itemCount))
                ResourceStatus.SUCCESS -> observer(
                    SGFacade.CartEvaluation.Evaluated(itemCount, it.value?.getDiscountedTotal() ?: 0.0)
                )
                else -> observer(SGFacade.CartEvaluation.Error(itemCount))
            }
        }
    }

    override fun observeStoreDetection(
        observer: (state: SGFacade.StoreDetectionState) -> Unit
    ) {
        // A one-shot read of the current state with no subscription; if no value has been set yet,
        // the observer is never called.
        val initialState = SiteRepositoryProvider.repository.siteDetectionState.value

        initialState?.let {
            handleDetectionState(it, observer)
        }
    }

    override fun showPaymentSuccess(
        basketId: String,
        context: Context,
        showPaymentSuccessView: SGFacade.ShowPaymentSuccessView
    ) {
        // The order is looked up by basket id. The cast below throws ClassCastException if the
        // given context is not a FragmentActivity.
        val order = ReceiptRepositoryProvider.repository.fetchOrder(basketId)

        PaymentSuccessView.showPaymentSuccessView(
            context as FragmentActivity,
            ReceiptDisplayable(order, ReceiptDisplayable.BarcodeDisplay.Code128),
            showPaymentSuccessView.view,
            object : PaymentSuccessView.PaymentViewInserter {
                override fun insertPaymentView(view: View) {
                    // The raised elevation makes the success view draw above sibling views with
                    // lower elevation in the container.
                    view.elevation = 100f
                    showPaymentSuccessView.container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }

                override fun onRemovePaymentView(view: View) {
                    showPaymentSuccessView.container.removeView(view)
                }
            }
        )
    }

    override fun selectStore(storeId: String) {
        // This cast only succeeds because initialize installed SGCustomSiteRepository; any other
        // repository throws ClassCastException.
        val siteRepository = SiteRepositoryProvider.repository as SGCustomSiteRepository
        siteRepository.doSiteDetectionByExternalId(storeId)
    }

    override fun start(activity: Activity) {
        // The requester is built from the activity so detection can request location permissions
        // from it.
        SiteRepositoryProvider.repository.doSiteDetection(DeviceLocationPermissionsRequester(activity))
    }

    override val scanAndGoIntent: Intent
        get() = IntentProvider.getIntent(IntentProvider.Type.CART)

    private fun handleDetectionState(
        it: SiteDetectionState,
        onStore: (state: SGFacade.StoreDetectionState) -> Unit
    ) {
        when(it) {
            is SiteDetectionState.Uninitialized,
            is SiteDetectionState.ReadyForSiteDetection -> {
                onStore(SGFacade.StoreDetectionState.ReadyForStoreDetection)
            }
            is SiteDetectionState.EnabledSiteDetected -> {
                val site: Site? = it.site

                // An enabled state without a site clears currentSite and reports NoStore.
                if (site == null) {
                    currentSite = null

                    onStore(SGFacade.StoreDetectionState.NoStore)
                } else {
                    currentSite = site

                    val sGStore = toSGStore(site)
                    // false marks an enabled store; the disabled branch below passes true and does
                    // not change currentSite.
                    onStore(SGFacade.StoreDetectionState.Detected(sGStore, false))
                }
            }
            is SiteDetectionState.DisabledSiteDetected -> {
                val siteDetected: Site? = it.site

                if (siteDetected != null) {
                    val sGStore = toSGStore(siteDetected)
                    onStore(SGFacade.StoreDetectionState.Detected(sGStore, true))
                } else {
                    onStore(SGFacade.StoreDetectionState.NoStore)
                }
            }
            is SiteDetectionState.ExitedDetectedSite -> {
                currentSite = null

                onStore(SGFacade.StoreDetectionState.Exited)
            }
            is SiteDetectionState.Error,
            is SiteDetectionState.TimeOut -> {
                onStore(SGFacade.StoreDetectionState.Error)
            }
            is SiteDetectionState.GPSTurnedOff -> {
                // The readiness flag reflects currentSite at this moment, so a store detected
                // earlier still reports ready while GPS is off.
                onStore(SGFacade.StoreDetectionState.ServiceTurnedOff(
                    SGFacade.StoreDetectionState.ServiceTurnedOff.Service.GPS, isReady()))
            }
            is SiteDetectionState.BLETurnedOff -> {
                onStore(SGFacade.StoreDetectionState.ServiceTurnedOff(
                    SGFacade.StoreDetectionState.ServiceTurnedOff.Service.BLUETOOTH, isReady()))
            }
            else -> {}
        }
        Timber.d("State handled: $it")
    }

    /**
     * toSGStore never returns null, so this is true exactly when currentSite is set.
     */
    override fun isReady(): Boolean = currentSite?.let { toSGStore(it) } != null

    private fun toSGStore(site: Site): SGStore {
        // For address "Main St 1", zip "12345" and city "Town" this gives "Main St 1", a line
        // separator, then "12345 Town". With an empty zip, " Town" is trimmed to "Town".
        val address = site.address + System.lineSeparator() + "${site.zipCode} ${site.city}".trim()

        return SGStore(address)
    }

    private fun dispatchDetectionState(
        onStore: (state: SGFacade.StoreDetectionState) -> Unit,
        it: SiteDetectionState,
    ) {
        handleDetectionState(it, onStore)
    }

    // Un-redeems vouchers without an active coupon, then redeems active coupons that are not yet redeemed
    private fun syncCouponVouchers(activeCoupons: List<Coupon>) {
        // Each active coupon becomes a display model and then a voucher, so the comparisons below
        // depend on Voucher equality.
        val couponsVouchers = activeCoupons.map {
            val displayModel = couponsDisplayController.createDisplayModel(it)
            toVoucher(displayModel)
        }

        val vouchers = VoucherRepositoryProvider.repository.redeemedVouchers.value

        vouchers?.value?.let {
            // Example: redeemed vouchers {A, B} and active coupons {B, C}; A is toggled here and C
            // is toggled below, while B is left alone.
            val vouchersToRemove = it.filterNot(couponsVouchers::contains)

            vouchersToRemove.forEach(::toggleVoucher)
        }

        val couponsVouchersToToggle = couponsVouchers.filterNot {
            // If the redeemed list is unknown, every coupon voucher counts as already present, so
            // nothing new is toggled.
            vouchers?.value?.contains(it) ?: true
        }

        couponsVouchersToToggle.forEach(::toggleVoucher)
    }

    private fun toVoucher(couponDisplayModel: CouponDisplayModel): Voucher {
        // The full product name serves as both the voucher name and the title in its details.
        val fullProductName = CouponUtils.getFullProductName(couponDisplayModel)
        return Voucher(
            name = fullProductName,
            id = couponDisplayModel.extractEanSuffix(),
            validFrom = couponDisplayModel.showFrom,
            validUntil = couponDisplayModel.showTo,
            details = 
VoucherDetails(
                null,
                fullProductName,
                couponDisplayModel.description,
                null,
                null,
                null,
                VoucherImage(
                    iconImageUrl = couponDisplayModel.productImageUrl,
                    thumbnailImageUrl = couponDisplayModel.productImageUrl,
                    detailImageUrl = couponDisplayModel.productImageUrl,
                ),
            ),
            source = VoucherSource.VOUCHER_LIST,
            redeemState = VoucherRedeemableState.Redeemable
        )
    }

    private fun toggleCouponVoucher(coupon: CouponDisplayModel) {
        // addCoupon toggles without checking the current state, so a second call for the same
        // coupon toggles the same voucher again.
        toggleVoucher(toVoucher(coupon))
    }

    private fun toggleVoucher(voucher: Voucher){
        // Every voucher state change in this class passes through toggleState on the voucher
        // repository.
        VoucherRepositoryProvider.repository.toggleState(voucher)
    }
}
