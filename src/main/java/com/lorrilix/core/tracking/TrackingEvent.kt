/*
 * Defines a closed set of analytics events grouped into screen views, app and site states, user
 * actions and timers. Each event carries a string identifier in rawValue plus whatever payload it
 * needs. Events without data are singleton objects. Events with data are data classes, so two
 * events with equal payloads compare equal. Because every level is sealed, a `when` used as an
 * expression must cover each subtype, so adding an event makes such handlers fail to compile until
 * they handle it. PaymentInfo is the payment summary shared by several checkout events, and
 * OrderData can be built directly from an OrderResponse.
 */
package com.lorrilix.core.tracking

import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.db.greendao.OrderPosition
import com.lorrilix.core.networking.payment.response.OrderResponse
import com.lorrilix.core.payment.methods.PaymentMethod
import com.lorrilix.core.payment.success.ReceiptDisplayable
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.site.Site
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.scanner.ScannedCode
import java.util.Date

/**
 * rawValue is the identifier consumers see. Nothing here enforces that it is unique, and letter
 * case matters: ScreenView.Search uses "search" while Action.Search uses "Search".
 */
sealed class TrackingEvent(val rawValue: String) {
    sealed class ScreenView(rawValue: String) : TrackingEvent(rawValue) {
        /**
         * Screen views with no payload are objects, so every report of such a screen shares one
         * instance.
         */
        object Home : ScreenView("start")
        object Stores : ScreenView("stores")
        object Profile : ScreenView("profile")
        object Invoices : ScreenView("invoices")

        /**
         * The receipt is wrapped in a separate holder instead of sitting on InvoiceDetails itself.
         * PaymentSuccess, AgeVerification, SpotCheck and ExitGateCheckout follow the same holder
         * pattern.
         */
        data class InvoiceDetailsData(val receiptDisplayable: ReceiptDisplayable)
        data class InvoiceDetails(val data: InvoiceDetailsData) : ScreenView("invoice-details")

        object PaymentMethods : ScreenView("paymentmethods")
        object AddPaymentMethod : ScreenView("add-paymentmethod")
        object Scanner : ScreenView("scanner")

        /**
         * Both variants report the raw value "search", so only source tells them apart.
         */
        data class Search(val source: Source) : ScreenView("search") {
            enum class Source {
                REGULAR,
                NO_BARCODE_SEARCH
            }
        }

        object WishList : ScreenView("wishlist")
        data class ProductDetails(val product: UIProduct) : ScreenView("product-details")
        object Cart : ScreenView("cart")
        object Vouchers : ScreenView("vouchers")
        object VoucherScanner : ScreenView("voucher-scanner")
        data class VoucherDetails(val voucher: Voucher) : ScreenView("voucher-details")
        object Checkout : ScreenView("checkout")

        /**
         * Carries the PaymentInfo of the checkout that required the verification step.
         */
        data class AgeVerificationData(val paymentInfo: TrackingEvent.PaymentInfo)
        data class AgeVerification(val data: AgeVerificationData) : ScreenView("age-verification")

        object QrCodeScanner : ScreenView("qr-code-scanner")

        data class PaymentSuccessData(val receiptDisplayable: ReceiptDisplayable)
        data class PaymentSuccess(val data: PaymentSuccessData) : ScreenView("payment-success")

        data class TermsConditions(val source: Source) : ScreenView("terms-conditions") {
            enum class Source {
                MORE,
                LOGIN
            }
        }
        object MoreInformation : ScreenView("more-information")
        /**
         * Holds the scanned code together with the list of candidate products offered for it; the
         * list may hold any number of entries.
         */
        data class ProductChooser(val scannedCode: String, val products: List<UIProduct>) : ScreenView("product-chooser")
        data class WaitingForCashRegisterHandover(val isReturningToCashRegisterAfterSuccessfulSpotCheck: Boolean) : ScreenView("waiting-for-cash-register-handover")
        object CashRegisterHandoverComplete : ScreenView("cash-register-handover-complete")
        data class SpotCheckData(val paymentInfo: TrackingEvent.PaymentInfo)
        data class SpotCheck(val spotCheckData: SpotCheckData) : ScreenView("spot-check")
        data class ExitGateCheckoutData(val paymentInfo: TrackingEvent.PaymentInfo)
        data class ExitGateCheckout(val data: ExitGateCheckoutData) : ScreenView("exit-gate-checkout")

        data class CategoryDetails(val categoryName: String, val categoryId: String) : ScreenView("category-details")

        data class AddToCartActionInput(val product: UIProduct): ScreenView("add-to-cart-action-input")

        object ManualEanInput: ScreenView("manual-ean-input")
    }

    /**
     * States describe app lifecycle and site presence rather than screens or taps.
     */
    sealed class State(rawValue: String) : TrackingEvent(rawValue) {
        object AppOpen : State("App.Open")
        object AppBackground : State("App.Background")
        object AppForeground : State("App.Foreground")
        /**
         * storeID and site are both required and nothing links them, so a caller must keep them
         * consistent. Consumers should read site.
         */
        data class SiteDetected(@Deprecated("Use site") val storeID: String, val valid: Boolean, val site: Site) : State("Site.Detected")
        data class SiteExited(@Deprecated("Use site") val storeID: String, val site: Site) : State("Site.Exited")
        object SiteNotDetected : State("Site.NotDetected")
    }

    /**
     * Actions record user or system activity, typically tied to a specific object such as a
     * voucher, product or payment.
     */
    sealed class Action(rawValue: String) : TrackingEvent(rawValue) {
        data class TapRedeemVoucher(val voucher: Voucher) : Action("Tap.Voucher.Redeem")
        data class TapRemoveVoucher(val voucher: Voucher) : Action("Tap.Voucher.Remove")
        data class TapPayNow(val paymentMethodType: String, val isNewPaymentMethod: Boolean, val paymentInfo: PaymentInfo) : Action("Tap.Checkout.PayNow")
        object TapInvoicePDF : Action("Tap.Invoice.PDF")
        /**
         * Inside Action this name refers to Action.Search, which shadows ScreenView.Search, so
         * code in this scope must qualify the screen-view variant.
         */
        data class Search(val term: String, val searchResults: List<UIProduct>): Action("Search")
        data class VoucherScan(val voucher: Voucher) : Action("Voucher.Scan")
        /**
         * Deprecation only produces a warning, so existing callers still compile and can still
         * emit this event.
         */
        @Deprecated(message = "Deprecated event")
        data class VoucherScanNotFound(val scannedCode: ScannedCode) : Action("Voucher.Scan.NotFound")
        data class VoucherScanError(val scannedCode: ScannedCode, val error: ResourceError): Action("Voucher.Scan.Error")
        data class CodeScanned(val scannedCode: ScannedCode) : Action("Product.Scan")
        /**
         * ean and product duplicate information in scannedCode and products, but nothing in the
         * class ties them together; callers fill both forms.
         */
        data class ScanResult(@Deprecated(message = "Use scannedCode...") val ean: String, @Deprecated(message = "Use products") val product: ProductDetail, val scannedCode: ScannedCode, val products: List<ProductDetail>) : Action("Product.Scan.Result")
        @Deprecated(message = "Deprecated event")
        data class ProductScanNotFound(val ean: String) : Action("Product.Scan.NotFound")
        data class ProductScanError(val scannedCode: ScannedCode, val error: ResourceError): Action("Product.Scan.Error") {
            /**
             * Unlike ScanResult, ean here is computed from scannedCode on every read, so it cannot
             * disagree with it. ReplaceWith lets the IDE rewrite callers automatically.
             */
            @Deprecated(message = "Use scannedCode...", replaceWith = ReplaceWith("scannedCode.value"))
            val ean: String
                get() = scannedCode.value
        }

        /**
         * Shared by the add and remove cart events to record how the product reached the cart.
         */
        enum class ProductSource {
            SCAN,
            AUTO_SCAN,
            SEARCH,
            MANUAL_INPUT,
        }

        /**
         * Refines a cart event: the class says add or remove, and this says whether it was a
         * quantity edit, a new line or a removal.
         */
        enum class QuantityChangeType {
            QUANTITY_CHANGE,
            ADDITION,
            REMOVAL
        }

        /**
         * isOffline, ean and scannedCode are nullable, so consumers must handle a missing value as
         * a separate case from true, false or a real code.
         */
        data class ProductAddToCart(val productNumber: String, val product: CartItem,
                                    val source: ProductSource,
                                    val isOffline: Boolean?,
                                    @Deprecated(message = "Use scannedCode...") val ean: String?,
                                    val scannedCode: ScannedCode?,
                                    val quantityChangeType: QuantityChangeType) : Action("Product.AddToCart")
        /**
         * Mirrors ProductAddToCart field for field; only the class and raw value differ.
         */
        data class ProductRemoveFromCart(val productNumber: String, val product: CartItem,
                                         val source: ProductSource,
                                         val isOffline: Boolean?,
                                         @Deprecated(message = "Use scannedCode...") val ean: String?,
                                         val scannedCode: ScannedCode?,
                                         val quantityChangeType: QuantityChangeType) : Action("Product.RemoveFromCart")

        /**
         * amount is passed through unchecked; zero or negative values are not rejected here.
         */
        data class AddToCartActionInputConfirmed(
            val product: UIProduct,
            val amount: Int
        ): Action("Product.Add.To.Cart.Action.Input.Confirmed")

        data class AddToCartActionInputDismissed(
                val product: UIProduct
        ): Action("Product.Add.To.Cart.Action.Input.Dismissed")

        /**
         * paymentMethod is a plain string, not a PaymentMethod, unlike PaymentInfo.
         */
        data class PaymentAddMethod(val source: Source, val result: Result, val paymentMethod: String) : Action("Payment.AddMethod") {
            enum class Source {
                PAYMENT,
                PROFILE,
            }

            enum class Result {
                SUCCESS,
                FAIL,
                CANCEL,
            }
        }
        data class PaymentError(val error: String, val paymentInfo: PaymentInfo) : Action("Payment.Error")
        /**
         * Age verification and spot check outcomes carry no data; the payment context is on the
         * matching screen-view events.
         */
        object AgeVerificationVerified : Action("Payment.AgeVerification.Verified")
        object AgeVerificationDeclined : Action("Payment.AgeVerification.Declined")

        object SpotCheckSucceeded : Action("Payment.SpotCheck.Succeeded")
        object SpotCheckFailed : Action("Payment.SpotCheck.Failed")

        object CartAbandoned : Action("Cart.Abandon")

        /**
         * type records whether the payment used a newly added method or a stored one.
         */
        data class DoPayment(val type: Type, val paymentInfo: PaymentInfo) : Action("Payment.Do") {
            enum class Type {
                NEW,
                RECURRING
            }
        }

        data class PostPaymentQRCodeScan(val qrCode: String) : Action("PostPayment.QRCode.Scan")
        object PostPaymentQRCodeScanInvalid : Action("PostPayment.QRCode.Scan.Invalid")

        /**
         * A snapshot of a finished order that no longer depends on the network response type.
         */
        data class OrderData(
                val number: String,
                val date: Date,
                val total: Double,
                val positions: List<OrderPosition>) {
            /**
             * Copies the response field by field. With an empty orderPositions the result has an
             * empty positions list. When an item has no mainImage, all three image URLs become
             * null.
             */
            constructor(orderResponse: OrderResponse) : this(
                    number = orderResponse.orderNr,
                    date = orderResponse.orderDate,
                    total = orderResponse.orderTotal,
                    positions = orderResponse.orderPositions.map {
                        // also returns the same OrderPosition after filling it, so map collects
                        // the populated entity. Properties not assigned below keep whatever
                        // default OrderPosition gives them.
                        OrderPosition().also { position ->
                            position.basePrice = it.basePrice
                            position.price = it.price
                            position.totalPrice = it.totalPrice
                            position.productNumber = it.productNumber
                            position.imageHash = it.imageHash
                            position.iconImageURL = it.mainImage?.iconImageUrl
                            position.thumbnailImageURL = it.mainImage?.thumbnailImageUrl
                            position.detailImageURL = it.mainImage?.detailImageUrl
                            position.isSpecialOffer = it.isOffer
                            position.quantity = it.quantity
                            position.sortKey = it.sort
                            position.title = it.productName
                            position.id = it.id
                            position.unityDescription = it.unityDescription
                        }
                    })
        }
        /**
         * Its raw value uses the hyphenated style otherwise seen on screen views. Consumers must
         * rely on the class, not the string, to know it is an Action.
         */
        data class OrderConfirmation(val orderData: OrderData, val paymentInfo: PaymentInfo) : Action("order-confirmation")
        data class PreferredPaymentMethodChangedData(val paymentMethod: PaymentMethod)
        data class PreferredPaymentMethodChanged(val data: PreferredPaymentMethodChangedData) : Action("Payment.PreferredMethod.Changed")

        /**
         * rating is an unbounded Int and text may be null.
         */
        data class UserFeedback(val rating: Int, val text: String?) : Action("UserFeedback")
    }

    /**
     * Timers carry no payload, so each timer is identified only by its object.
     */
    sealed class Timer(rawValue: String) : TrackingEvent(rawValue) {
        object SiteDetectionTime : TrackingEvent.Timer("Site.Detected.Time")
        object PaymentTime : TrackingEvent.Timer("Payment.Time")
        object ShoppingTime : TrackingEvent.Timer("Shopping.Time")
        object PostPaymentQRCodeScanTime : TrackingEvent.Timer("PostPayment.QRCode.Scan.Time")
    }

    /**
     * total is a Double and productCount an Int; neither is range-checked.
     */
    data class PaymentInfo(val paymentMethod: PaymentMethod,
                           val total: Double,
                           val productCount: Int)

    /**
     * Kotlin data classes generate their own toString, which replaces this one, so it applies only
     * to the object events. For example, ScreenView.Home prints "Home", while
     * ScreenView.Search(REGULAR) prints "Search(source=REGULAR)".
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }
}
