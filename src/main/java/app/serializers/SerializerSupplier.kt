/*
 * Maps an integer kind to one cart, coupon or date-time serializer, or to a class serial
 * descriptor, and returns it untyped, so callers can hold a single Function0 type. Most kinds
 * forward to static factory functions on the DTO classes. Kinds 22 and 23 build sealed-class
 * serializers for kotlinx.datetime units, and kinds 24 to 26 build descriptors through
 * DescriptorBuilder. invoke stores nothing, so each call runs the selected factory again.
 */
package app.serializers

import app.descriptors.DescriptorBuilder
import de.ralmetra.app.web.cart.model.BasicProductInfoDto
import de.ralmetra.app.web.cart.model.CartDto
import de.ralmetra.app.web.cart.model.CartModificationDto
import de.ralmetra.app.web.cart.model.CartModificationResponseDto
import de.ralmetra.app.web.cart.model.LegalNoteDto
import de.ralmetra.app.web.cart.model.MessageDto
import de.ralmetra.app.web.cart.model.OccPriceDataDto
import de.ralmetra.app.web.cart.model.PriceDto
import de.ralmetra.app.web.cart.model.ProductDeliveryModeDto
import de.ralmetra.app.web.cart.model.StockDto
import de.ralmetra.app.web.cart.model.VoucherErrorResponseDto
import de.ralmetra.app.web.coupon.model.CouponDataRequestDto
import de.ralmetra.app.web.coupon.model.CouponDataResponseDto
import de.ralmetra.app.web.coupon.model.RedeemedCouponDto
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

// Lazily supplies the serializer or descriptor selected by [kind].
class SerializerSupplier(
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        // Any kind outside 0 to 28, including negative values, falls to the RedeemedCouponDto date
        // serializer instead of failing.
        return when (kind) {
            // Kinds 1 and 0 are listed out of numeric order, but when matches by value, so the
            // order of these branches does not change the result.
            1 -> BasicProductInfoDto.legalNotesSerializer()
            0 -> BasicProductInfoDto.spaetesterLieferterminSerializer()
            2 -> CartDto.entriesSerializer()
            3 -> CartDto.messagesSerializer()
            4 -> CartDto.legalNotesSerializer()
            5 -> CartDto.deliveryModesSerializer()
            6 -> CartDto.appliedVouchersSerializer()
            7 -> CartDto.totalPriceSerializer()
            8 -> CartDto.dateSerializer()
            9 -> CartModificationDto.sortIndexSerializer()
            10 -> CartModificationResponseDto.cartModificationsSerializer()
            11 -> LegalNoteDto.typeSerializer()
            12 -> MessageDto.styleSerializer()
            13 -> OccPriceDataDto.createContextualDateSerializer()
            14 -> OccPriceDataDto.createDateSerializer()
            15 -> OccPriceDataDto.createPriceTypeSerializer()
            16 -> OccPriceDataDto.createBigDecimalSerializer()
            17 -> PriceDto.bigDecimalSerializer()
            18 -> ProductDeliveryModeDto.bigDecimalSerializer()
            19 -> StockDto.dateSerializer()
            20 -> StockDto.stockLevelStatusSerializer()
            21 -> VoucherErrorResponseDto.createVoucherErrorTypeSerializer()
            // The subclass array and the serializer array are paired by position, so DayBased maps
            // to DayBasedDateTimeUnitSerializer. Both arrays must keep the same length and order.
            22 -> SealedClassSerializer("kotlinx.datetime.DateTimeUnit.DateBased", DateTimeUnit.DateBased::class, arrayOf(DateTimeUnit.DayBased::class, DateTimeUnit.MonthBased::class), arrayOf(DayBasedDateTimeUnitSerializer, MonthBasedDateTimeUnitSerializer))
            // This uses the same pairing as kind 22, with TimeBased added, so it covers all three
            // DateTimeUnit subclasses named here.
            23 -> SealedClassSerializer("kotlinx.datetime.DateTimeUnit", DateTimeUnit::class, arrayOf(DateTimeUnit.DayBased::class, DateTimeUnit.MonthBased::class, DateTimeUnit.TimeBased::class), arrayOf(DayBasedDateTimeUnitSerializer, MonthBasedDateTimeUnitSerializer, TimeBasedDateTimeUnitSerializer))
            // Each descriptor gets its elements from a DescriptorBuilder created with a different
            // argument. The first string sets the serial name of the class.
            24 -> buildClassSerialDescriptor("kotlinx.datetime.DayBased", builderAction = DescriptorBuilder(10))
            25 -> buildClassSerialDescriptor("kotlinx.datetime.MonthBased", builderAction = DescriptorBuilder(14))
            26 -> buildClassSerialDescriptor("kotlinx.datetime.TimeBased", builderAction = DescriptorBuilder(15))
            27 -> CouponDataRequestDto.couponIdsSerializer()
            28 -> CouponDataResponseDto.couponsSerializer()
            else -> RedeemedCouponDto.dateSerializer()
        }
    }
}
