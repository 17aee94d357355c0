package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.models.coupon.CouponType
import org.greenrobot.greendao.Property
import org.greenrobot.greendao.query.WhereCondition

/**
 * Query conditions on the coupon table's columns (the coupon type is stored as its int value).
 */
object CouponPropertyConditions {

    @JvmStatic
    fun couponTypeEquals(type: CouponType, property: Property): WhereCondition = property.eq(type.value)
}
