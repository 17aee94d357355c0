/*
 * Converts order-history API transfer objects into app models through toModel extension functions
 * that call one another. An order position pulls in its packaging details, image, legal notes and
 * price info, and every price ends in the MoneyDto conversion at the bottom of the file. The
 * generated unknown enum value is handled differently per type: legal notes keep it as UNKNOWN,
 * discount types and parcel statuses turn it into null, and order status throws. A parcel whose
 * status is unknown is dropped as null instead of failing the conversion.
 */
package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.orderhistory.Address
import de.ralmetra.app.android.models.orderhistory.BasePriceInfo
import de.ralmetra.app.android.models.orderhistory.BasePricePackagingDetails
import de.ralmetra.app.android.models.orderhistory.EstimatedDelivery
import de.ralmetra.app.android.models.orderhistory.Image
import de.ralmetra.app.android.models.orderhistory.LegalNote
import de.ralmetra.app.android.models.orderhistory.OrderPosition
import de.ralmetra.app.android.models.orderhistory.OrderStatus
import de.ralmetra.app.android.models.orderhistory.PackageUnit
import de.ralmetra.app.android.models.orderhistory.Parcel
import de.ralmetra.app.android.models.orderhistory.ParcelStatus
import de.ralmetra.app.android.models.orderhistory.ProductPriceInfo
import de.ralmetra.app.android.models.orderhistory.ProductPriceInfoDiscount
import de.ralmetra.app.android.models.product.ProductDan
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.app.web.orderhistoryapi.AddressDto
import de.ralmetra.app.web.orderhistoryapi.BasePriceInfoDto
import de.ralmetra.app.web.orderhistoryapi.BasePricePackagingDetailsDto
import de.ralmetra.app.web.orderhistoryapi.EstimatedDeliveryDto
import de.ralmetra.app.web.orderhistoryapi.ImageDto
import de.ralmetra.app.web.orderhistoryapi.LegalNoteDto
import de.ralmetra.app.web.orderhistoryapi.MoneyDto
import de.ralmetra.app.web.orderhistoryapi.OrderPositionDto
import de.ralmetra.app.web.orderhistoryapi.OrderStatusDto
import de.ralmetra.app.web.orderhistoryapi.PackageUnitDto
import de.ralmetra.app.web.orderhistoryapi.ParcelDto
import de.ralmetra.app.web.orderhistoryapi.ParcelStatusDto
import de.ralmetra.app.web.orderhistoryapi.ProductPriceInfoDto
import de.ralmetra.toolbox.exceptions.UnknownApiEnumException

import java.math.BigDecimal
import java.util.Currency

import kotlinx.collections.immutable.toImmutableList

/**
 * The extra address line is trimmed, and a blank or whitespace-only value becomes null, so "" and
 * "   " both mean no extra line, while " 2nd floor " is stored as "2nd floor".
 */
internal fun AddressDto.toModel(): Address =
    Address(
        recipient = recipient,
        street = street,
        streetNumber = streetNumber,
        city = city,
        zip = zip,
        extra = addressExtra?.trim()?.ifEmpty { null }
    )

/**
 * The amount goes through toLong before BigDecimal.valueOf, so any fractional part it has is cut
 * off and the resulting BigDecimal is always a whole number with scale 0.
 */
internal fun PackageUnitDto.toModel(): PackageUnit =
    PackageUnit(unit, BigDecimal.valueOf(amount.toLong()))

/**
 * The size is made whole through toLong in the same way as PackageUnit, and basePrice goes through
 * MoneyDto.toModel, so an invalid currency code there fails the whole mapping.
 */
internal fun BasePriceInfoDto.toModel(): BasePriceInfo =
    BasePriceInfo(
        propertySize = BigDecimal.valueOf(size.toLong()),
        unit = unit,
        basePrice = basePrice.toModel()
    )

/**
 * The package unit is required, while the base price info stays null when the API omits it.
 */
internal fun BasePricePackagingDetailsDto.toModel(): BasePricePackagingDetails =
    BasePricePackagingDetails(
        packageUnit = packageUnit.toModel(),
        basePriceInfo = basePriceInfo?.toModel()
    )

/**
 * The when has no else branch, so adding a constant to LegalNoteDto.Type stops compilation until
 * it is mapped here.
 */
internal fun LegalNoteDto.toModel(): LegalNote =
    LegalNote(
        type = when (type) {
            // An unknown note type is kept as UNKNOWN rather than dropped, so its name still
            // reaches the model.
            LegalNoteDto.Type.UNKNOWN_DEFAULT_OPEN_API -> LegalNote.Type.UNKNOWN
            LegalNoteDto.Type.BIOCIDE -> LegalNote.Type.BIOCIDE
            LegalNoteDto.Type.BREASTFEEDING -> LegalNote.Type.BREASTFEEDING
            LegalNoteDto.Type.NUTRITIONAL_SUPPLEMENT -> LegalNote.Type.NUTRITIONAL_SUPPLEMENT
            LegalNoteDto.Type.ADULTS_ONLY -> LegalNote.Type.ADULTS_ONLY
            LegalNoteDto.Type.WARNING_NOTES -> LegalNote.Type.WARNING_NOTES
            LegalNoteDto.Type.MEDICAL_PRODUCT -> LegalNote.Type.MEDICAL_PRODUCT
        },
        name = name
    )

/**
 * Product fields come from the nested productInfo, while the split amount, price info and refund
 * flag come from the position itself; legal notes keep their API order in an immutable list.
 */
internal fun OrderPositionDto.toModel(): OrderPosition =
    OrderPosition(
        name = productInfo.name,
        ean = ProductEan.validate(productInfo.ean),
        dan = ProductDan.validate(productInfo.dan),
        basePricePackagingDetails = productInfo.basePricePackagingDetails.toModel(),
        image = productInfo.image?.toModel(),
        brand = productInfo.brand,
        legalNotes = productInfo.legalNotes.map { it.toModel() }.toImmutableList(),
        additionalText = productInfo.additionalText,
        amountInParcelIfSplit = amountInParcelIfSplit,
        priceInfo = priceInfo?.toModel(),
        isRefunded = isRefunded
    )

internal fun ImageDto.toModel(): Image =
    Image(
        url = url,
        altText = altText
    )

/**
 * Unit and total price both pass through the money conversion, and the discount is only mapped
 * when present.
 */
internal fun ProductPriceInfoDto.toModel(): ProductPriceInfo =
    ProductPriceInfo(
        unitCount = unitCount,
        unitPrice = unitPrice.toModel(),
        totalPrice = totalPrice.toModel(),
        discount = discount?.toModel()
    )

internal fun ProductPriceInfoDto.Discount.toModel(): ProductPriceInfoDiscount =
    ProductPriceInfoDiscount(
        type = when (type) {
            // An unknown discount type keeps the discount with a null type, so its final price and
            // savings are still shown.
            ProductPriceInfoDto.Discount.Type.UNKNOWN_DEFAULT_OPEN_API -> null
            ProductPriceInfoDto.Discount.Type.BY_CAMPAIGN -> ProductPriceInfoDiscount.Type.CAMPAIGN
            ProductPriceInfoDto.Discount.Type.BY_COUPON -> ProductPriceInfoDiscount.Type.COUPON
            ProductPriceInfoDto.Discount.Type.BY_COUPON_AND_CAMPAIGN -> ProductPriceInfoDiscount.Type.COUPON_AND_CAMPAIGN
        },
        finalPrice = finalPrice.toModel(),
        savings = savings.toModel()
    )

internal fun OrderStatusDto.toModel(): OrderStatus =
    when (this) {
        OrderStatusDto.PROCESSING -> OrderStatus.PROCESSING
        OrderStatusDto.SHIPPED -> OrderStatus.SHIPPED
        OrderStatusDto.DELIVERED -> OrderStatus.DELIVERED
        OrderStatusDto.RETURNED -> OrderStatus.RETURNED
        OrderStatusDto.CANCELLED -> OrderStatus.CANCELLED
        // Unlike a parcel, an order with an unknown status makes the whole conversion throw rather
        // than being skipped.
        OrderStatusDto.UNKNOWN_DEFAULT_OPEN_API -> throw UnknownApiEnumException.fromUnknownValue("OrderStatusDto")
    }

// Returns null for parcels whose status is unknown.
internal fun ParcelDto.toModel(): Parcel? =
    status.toModel()?.let { status ->
        Parcel(
            id = id,
            status = status,
            isShippedExternally = isShippedExternally,
            trackingId = trackingId,
            trackingUrl = trackingUrl,
            shippingDate = shippingDate,
            deliveryDate = deliveryDate,
            estimatedDelivery = estimatedDelivery?.toModel(),
            shippingProvider = shippingProvider
        )
    }

/**
 * The null for the unknown status is what the let in ParcelDto.toModel uses to return null for the
 * whole parcel.
 */
private fun ParcelStatusDto.toModel(): ParcelStatus? =
    when (this) {
        ParcelStatusDto.DELIVERED -> ParcelStatus.DELIVERED
        ParcelStatusDto.PROCESSING -> ParcelStatus.PROCESSING
        ParcelStatusDto.SHIPPED -> ParcelStatus.SHIPPED
        ParcelStatusDto.UNKNOWN_DEFAULT_OPEN_API -> null
    }

/**
 * Both bounds are copied unchanged, with no check that earliest comes before latest.
 */
internal fun EstimatedDeliveryDto.toModel(): EstimatedDelivery {
    return EstimatedDelivery(
        earliest = earliest,
        latest = latest
    )
}

/**
 * Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
 * currency, so one bad currency aborts the mapping of any order position or price that contains
 * it.
 */
internal fun MoneyDto.toModel(): MonetaryAmount =
    MonetaryAmount(this.amount, Currency.getInstance(this.currency))
