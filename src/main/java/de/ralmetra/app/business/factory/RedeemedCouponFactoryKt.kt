package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.savings.RedeemedCoupon
import de.ralmetra.app.persistence.model.RedeemedCouponEntity
import de.ralmetra.app.web.coupon.model.RedeemedCouponDto

/**
 * All fields are copied one to one, including id.
 */
internal fun RedeemedCouponDto.toRedeemedCouponEntity() = RedeemedCouponEntity(
    couponId = id,
    title = title,
    brandLogoUrl = brandLogoUrl,
    brandName = brandName,
    redemptionDate = redemptionDate,
    amountSaved = amountSaved.toDouble()
)

/**
 * The entity's id is not carried into RedeemedCoupon.
 */
internal fun RedeemedCouponEntity.toRedeemedCoupon() = RedeemedCoupon(
    title = title,
    brandName = brandName,
    brandLogoUrl = brandLogoUrl,
    redemptionDate = redemptionDate,
    amountSaved = amountSaved.toDouble()
)
