/*
 * Converts order-history responses from the web API into the app's model objects. Each public
 * suspend method calls one endpoint and unwraps the body with successBodyOrThrow. It then builds
 * the models field by field, using shared toModel/toServerMessage converters and the two private
 * helpers at the end of the file. Unknown API enum values are handled in three ways: some throw
 * UnknownApiEnumException and end the whole call, some fall back to a fixed value, and an unknown
 * bank-transfer status turns the bank-transfer section into null. No state is kept between calls,
 * so the methods can be called in any order.
 */
package de.ralmetra.app.business.repository

import javax.inject.Inject
import de.ralmetra.app.android.models.orderhistory.BankTransferDetails
import de.ralmetra.app.android.models.orderhistory.EstimatedDelivery
import de.ralmetra.app.android.models.orderhistory.Image
import de.ralmetra.app.android.models.orderhistory.OrderDetails
import de.ralmetra.app.android.models.orderhistory.OrderListEntry
import de.ralmetra.app.android.models.orderhistory.OrderListResponse
import de.ralmetra.app.android.models.orderhistory.OrderParcelDetails
import de.ralmetra.app.android.models.orderhistory.Pagination
import de.ralmetra.app.android.models.orderhistory.ParcelDetails
import de.ralmetra.app.android.models.orderhistory.ParcelStatus
import de.ralmetra.app.android.models.orderhistory.ProductPreview
import de.ralmetra.app.android.models.orderhistory.PromotionEntry
import de.ralmetra.app.android.models.orderhistory.RebuyProduct
import de.ralmetra.app.android.models.orderhistory.RequestInvoiceResponse
import de.ralmetra.app.android.models.orderhistory.StoreDelivery
import de.ralmetra.app.android.models.product.ProductDan
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.business.factory.OrderHistoryFactory
import de.ralmetra.app.business.factory.toModel
import de.ralmetra.app.business.factory.toServerMessage
import de.ralmetra.app.web.successBodyOrThrow
import de.ralmetra.app.web.orderhistoryapi.BankTransferDetailsDto
import de.ralmetra.app.web.orderhistoryapi.LegalNoteDto
import de.ralmetra.app.web.orderhistoryapi.OrderHistoryApiApi
import de.ralmetra.app.web.orderhistoryapi.OrderPositionDto
import de.ralmetra.app.web.orderhistoryapi.ParcelDto
import de.ralmetra.app.web.orderhistoryapi.ParcelStatusDto
import de.ralmetra.app.web.orderhistoryapi.PromotionEntryDto
import de.ralmetra.app.web.orderhistoryapi.RebuyProductDto
import de.ralmetra.app.web.orderhistoryapi.RequestInvoiceResponseDto
import de.ralmetra.app.web.orderhistoryapi.StoreDeliveryPickupDto
import de.ralmetra.app.web.orderhistoryapi.StoreDeliveryStatusDto
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.exceptions.UnknownApiEnumException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Repository over OrderHistoryApiApi; every method starts a fresh network request and returns new
 * model objects.
 */
class OrderHistoryRepository @Inject constructor(
    private val orderHistoryApi: OrderHistoryApiApi,
    @Suppress("UnusedPrivateMember")
    orderHistoryFactory: OrderHistoryFactory
) {

    /**
     * Builds the full OrderDetails for one order; the opt-in is needed because Clock comes from
     * kotlin.time, which is marked experimental.
     */
    @OptIn(ExperimentalTime::class)
    suspend fun getOrderHistoryDetails(orderNumber: String): OrderDetails {
        val response = orderHistoryApi.getOrderDetails(
            orderNumber
        ).successBodyOrThrow()
        // Parcels whose toModel() returns null are left out by mapNotNull, so the parcel list can
        // be shorter than the list in the response.
        return OrderDetails(
            status = response.status.toModel(),
            customerId = response.customerId,
            orderId = response.orderId,
            orderDate = response.orderDate,
            paymentMethod = response.paymentMethod,
            total = response.total.toModel(),
            parcels = response.parcels.mapNotNull(ParcelDto::toModel).toImmutableList(),
            billingAddress = response.billingAddress.toModel(),
            hasInvoice = response.hasInvoice,
            productsForRebuy = response.productsForRebuy.map(RebuyProductDto::toRebuyProduct)
                .toImmutableList(),
            totalSavings = response.totalSavings?.toModel(),
            storeDelivery = response.storeDelivery?.let { storeDelivery ->
                val today = Clock.System.now()
                    .toLocalDateTime(SystemTimeProvider.timeZone)
                    .date
                // The day count compares today's date in SystemTimeProvider's zone with the pickup
                // deadline, plus one, so the deadline day is counted. If today is day 10 and the
                // deadline is day 12, daysUntil gives 2 and the result is 3. A deadline of today
                // gives 1, and a deadline from yesterday gives 0. Today is only computed when a
                // store delivery is present.
                StoreDelivery(
                    deliveryAddress = storeDelivery.deliveryAddress.toModel(),
                    pickUp = storeDelivery.pickup?.let { pickup ->
                        StoreDelivery.StoreDeliveryPickup(
                            parcelCount = pickup.parcelCount,
                            pickUpId = pickup.pickUpId,
                            pickUpIdType = when (pickup.pickUpIdType) {
                                StoreDeliveryPickupDto.PickUpIdType.PICK_UP_SHOP_NUMBER ->
                                    StoreDelivery.StoreDeliveryPickup
                                        .PickUpIdType.PICK_UP_SHOP_NUMBER
                                StoreDeliveryPickupDto.PickUpIdType.PICK_UP_STATION_PIN ->
                                    StoreDelivery.StoreDeliveryPickup
                                        .PickUpIdType.PICK_UP_STATION_PIN
                                // An unknown pickup id type does not throw; it falls back to
                                // PICK_UP_SHOP_NUMBER.
                                StoreDeliveryPickupDto.PickUpIdType.UNKNOWN_DEFAULT_OPEN_API ->
                                    StoreDelivery.StoreDeliveryPickup
                                        .PickUpIdType.PICK_UP_SHOP_NUMBER
                            },
                            daysLeftToPickup =
                            today
                                .daysUntil(pickup.pickUpDeadline.toKotlinLocalDate()) + 1,
                            jobId = pickup.jobId
                        )
                    },
                    status = when (storeDelivery.status) {
                        // An unknown store delivery status throws, so getOrderHistoryDetails fails
                        // as a whole instead of returning partial details.
                        StoreDeliveryStatusDto.UNKNOWN_DEFAULT_OPEN_API ->
                            throw UnknownApiEnumException.fromUnknownValue(
                                "StoreDeliveryStatusDto"
                            )

                        StoreDeliveryStatusDto.PROCESSING -> StoreDelivery.StoreDeliveryStatus
                            .PROCESSING

                        StoreDeliveryStatusDto.SHIPPED -> StoreDelivery.StoreDeliveryStatus
                            .SHIPPED

                        StoreDeliveryStatusDto.DELIVERED -> StoreDelivery.StoreDeliveryStatus
                            .DELIVERED

                        StoreDeliveryStatusDto.PICKED_UP -> StoreDelivery.StoreDeliveryStatus
                            .PICKED_UP

                        StoreDeliveryStatusDto.EXPIRED -> StoreDelivery.StoreDeliveryStatus
                            .EXPIRED
                    }
                )
            },
            deliveryAddress = response.deliveryAddress?.toModel(),
            bankTransferDetails = response.bankTransferDetails?.let { details: BankTransferDetailsDto ->
                BankTransferDetails(
                    accountHolder = details.accountHolder,
                    iban = details.iban,
                    bic = details.bic,
                    bankName = details.bankName,
                    noteToPayee = details.noteToPayee,
                    status = when (details.status) {
                        BankTransferDetailsDto.Status.PAYMENT_RECEIVED ->
                            BankTransferDetails.Status.PAYMENT_RECEIVED

                        BankTransferDetailsDto.Status.AWAITING_PAYMENT ->
                            BankTransferDetails.Status.AWAITING_PAYMENT

                        // return@let leaves only the let lambda, so bankTransferDetails becomes
                        // null while the rest of OrderDetails is still built.
                        BankTransferDetailsDto.Status.UNKNOWN_DEFAULT_OPEN_API -> return@let null
                    }
                )
            },
            returnUrl = response.returnUrl
        )
    }

    /**
     * pageIndex is passed to the API unchanged; no range check is done here.
     */
    suspend fun getOrderHistoryList(pageIndex: Int): OrderListResponse {
        // Five orders are requested per page, without a search term
        val result = orderHistoryApi.getOrderHistory(
            5,
            pageIndex,
            null
        ).successBodyOrThrow()
        // The page index and size are taken from the server's reply rather than the request, so
        // pageSize may differ from the five that were asked for.
        val pagination = Pagination(
            pageIndex = result.pagination.pageIndex,
            pageSize = result.pagination.pageSize
        )
        // Each API item becomes one OrderListEntry, in the server's order; parcels whose toModel()
        // returns null are dropped.
        val items = result.items.map { incoming ->
            OrderListEntry(
                id = incoming.id,
                orderDate = incoming.orderDate,
                orderStatus = incoming.orderStatus.toModel(),
                total = incoming.total.toModel(),
                productCount = incoming.productCount,
                parcels = incoming.parcels.mapNotNull { parcel ->
                    parcel.toModel()
                }.toPersistentList(),
                productPreviews = incoming.productPreviews.map {
                    // ProductPreview takes its arguments by position (ean, name, image); a missing
                    // image stays null instead of becoming an empty Image.
                    ProductPreview(
                        it.ean,
                        it.productName,
                        it.image?.let { productImage ->
                            Image(
                                productImage.url,
                                productImage.altText
                            )
                        }
                    )
                }.toPersistentList()
            )
        }
        // The entries are copied into a new ArrayList before being handed to OrderListResponse
        // together with the pagination.
        return OrderListResponse(ArrayList(items), pagination)
    }

    /**
     * Builds the parcel-level view of one order, including its returns, cancellations, pending
     * positions and money totals.
     */
    suspend fun getOrderParcelDetails(orderId: String): OrderParcelDetails {
        val response = orderHistoryApi.getOrderParcelDetails(
            orderId
        ).successBodyOrThrow()

        val status = response.status.toModel()

        val parcels = response.parcels.map { p ->
            ParcelDetails(
                id = p.id,
                status = when (p.status) {
                    // An unknown parcel status throws inside the map, so a single bad parcel makes
                    // the whole getOrderParcelDetails call fail.
                    ParcelStatusDto.UNKNOWN_DEFAULT_OPEN_API ->
                        throw UnknownApiEnumException.fromUnknownValue(
                            "ParcelStatusDto"
                        )

                    ParcelStatusDto.PROCESSING -> ParcelStatus.PROCESSING
                    ParcelStatusDto.SHIPPED -> ParcelStatus.SHIPPED
                    ParcelStatusDto.DELIVERED -> ParcelStatus.DELIVERED
                },
                content = p.content.map(OrderPositionDto::toModel).toImmutableList(),
                shippingDate = p.shippingDate,
                deliveryDate = p.deliveryDate,
                estimatedDelivery = p.estimatedDelivery?.let {
                    EstimatedDelivery(
                        earliest = it.earliest,
                        latest = it.latest
                    )
                }
            )
        }.toImmutableList()

        // Returns, cancellations and positions still being processed all use the same
        // OrderPositionDto converter. The delivery cost, freight cost and savings stay null when
        // the API omits them.
        return OrderParcelDetails(
            orderStatus = status,
            parcels = parcels,
            returns = response.returns.map(OrderPositionDto::toModel).toImmutableList(),
            cancellations = response.cancellations.map(OrderPositionDto::toModel).toImmutableList(),
            underProcessing = response.underProcessing.map(OrderPositionDto::toModel).toImmutableList(),
            total = response.total.toModel(),
            subtotal = response.subtotal.toModel(),
            orderPromotions = response.orderPromotions.map(PromotionEntryDto::toPromotionEntry).toImmutableList(),
            productPromotions = response.productPromotions.map(PromotionEntryDto::toPromotionEntry).toImmutableList(),
            deliveryCost = response.deliveryCost?.toModel(),
            freightCost = response.freightCost?.toModel(),
            totalSavings = response.totalSavings?.toModel()
        )
    }

    /**
     * Asks the server to issue an invoice for the order, then maps the reported outcome and the
     * server message.
     */
    @Suppress("ktlint:standard:function-signature")
    suspend fun requestInvoice(
        orderId: String
    ): RequestInvoiceResponse {
        val response = orderHistoryApi.requestInvoice(
            orderId
        ).successBodyOrThrow()

        return RequestInvoiceResponse(
            status = when (response.status) {
                RequestInvoiceResponseDto.Status.SENT -> RequestInvoiceResponse.Status.SENT
                RequestInvoiceResponseDto.Status.PAYMENT_PROVIDER_SENDS_INVOICE ->
                    RequestInvoiceResponse.Status.PAYMENT_PROVIDER_SENDS_INVOICE

                // An unknown invoice status throws, so the caller never receives a response with
                // an unmapped status.
                RequestInvoiceResponseDto.Status.UNKNOWN_DEFAULT_OPEN_API ->
                    throw UnknownApiEnumException.fromUnknownValue(
                        "RequestInvoiceResponseDto.Status"
                    )
            },
            message = response.message.toServerMessage()
        )
    }
}

/**
 * Maps a rebuy product by passing arguments by position, so their order must match the
 * RebuyProduct constructor. The name, identifiers, legal notes, image and prices come from the
 * nested productInfo. The availability, minimum order quantity and ordered quantity come from the
 * DTO itself.
 */
private fun RebuyProductDto.toRebuyProduct(): RebuyProduct {
    val info = productInfo
    return RebuyProduct(
        info.name,
        ProductEan(info.ean),
        ProductDan(info.dan),
        info.legalNotes.map(LegalNoteDto::toModel).toImmutableList(),
        when (availabilityStatus) {
            // Unlike the other status mappings in this file, an unknown availability does not
            // throw; it maps to the model's UNKNOWN value.
            RebuyProductDto.AvailabilityStatus.UNKNOWN_DEFAULT_OPEN_API ->
                RebuyProduct.AvailabilityStatus.UNKNOWN

            RebuyProductDto.AvailabilityStatus.ONLINE_AND_IN_STORE ->
                RebuyProduct.AvailabilityStatus.ONLINE_AND_IN_STORE

            RebuyProductDto.AvailabilityStatus.ONLINE_ONLY ->
                RebuyProduct.AvailabilityStatus.ONLINE_ONLY

            RebuyProductDto.AvailabilityStatus.IN_STORE_ONLY ->
                RebuyProduct.AvailabilityStatus.IN_STORE_ONLY

            // The API value UNAVAILABLE is shown in the model as OUT_OF_STOCK.
            RebuyProductDto.AvailabilityStatus.UNAVAILABLE ->
                RebuyProduct.AvailabilityStatus.OUT_OF_STOCK
        },
        info.image?.let { Image(it.url, it.altText) },
        info.brand,
        minimumOrderQuantity,
        info.basePricePackagingDetails.toModel(),
        info.additionalText,
        info.articlePrice?.toModel(),
        orderedQuantity,
        info.energyEfficiency?.image?.let { Image(it.url, it.altText) }
    )
}

/**
 * Converts the price adjustment with toModel() and passes the description through unchanged; it is
 * used for both order and product promotions.
 */
private fun PromotionEntryDto.toPromotionEntry(): PromotionEntry =
    PromotionEntry(priceAdjustment.toModel(), description)
