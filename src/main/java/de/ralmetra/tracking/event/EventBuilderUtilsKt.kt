/*
 * Extension helpers that write coupon, product and AEM or slider context fields into any
 * EventBuilder under overridable keys. How nulls and lengths are treated is up to the builder's
 * put functions.
 */
@file:JvmName("EventBuilderUtilsKt")

package de.ralmetra.tracking.event

import de.ralmetra.tracking.models.AEMTrackingContext
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.TrackingContext

fun EventBuilder.addCoupon(
    trackable: CouponTrackable,
    eanKey: String = EventParam.PROMOTION_ID,
    nameKey: String = EventParam.PROMOTION_NAME,
    brandKey: String = EventParam.BRAND,
) {
    with(trackable) {
        putString(eanKey, ean)
        putString(nameKey, name)
        putString(brandKey, brandName)
        // Coupons always record retail media as false. addProduct derives it from the
        // trackingToken instead.
        putBoolean(EventParam.IS_FROM_RETAIL_MEDIA, false)
    }
}

fun EventBuilder.addProduct(
    trackable: ProductTrackable,
    eanKey: String = EventParam.EAN_ID,
    nameKey: String = EventParam.NAME,
) {
    with(trackable) {
        putString(eanKey, ean)
        putString(nameKey, name)
        // Uses the literal "brand" key, not EventParam.BRAND ("item_brand") as addCoupon does, and
        // callers cannot change it.
        putString("brand", brand)
        // True only when trackingToken has non-whitespace text: null, "" or "  " give false.
        putBoolean(EventParam.IS_FROM_RETAIL_MEDIA, !trackingToken.isNullOrBlank())
    }
}

fun EventBuilder.addContext(
    context: TrackingContext,
    componentKey: String = EventParam.COMPONENT_ID,
) {
    // The slider and AEM parts are handled independently. An Empty part writes nothing, so a
    // context with both parts Empty leaves the builder unchanged.
    when (val sliderContext = context.sliderContext) {
        is SliderTrackingContext.Position -> {
            with(sliderContext) {
                putString(EventParam.POSITION, value)
                putString(EventParam.MAX_POSITION, maxPosition)
            }
        }
        is SliderTrackingContext.Empty -> {
        }
    }
    when (val aemContext = context.aemContext) {
        is AEMTrackingContext.ComponentInfo -> {
            with(aemContext) {
                // Only the component id key can be renamed. Name and type always use their
                // EventParam keys.
                putString(componentKey, componentId)
                putString(EventParam.COMPONENT_NAME, componentName)
                putString(EventParam.COMPONENT_TYPE, componentType)
            }
        }
        is AEMTrackingContext.Empty -> {
        }
    }
}
