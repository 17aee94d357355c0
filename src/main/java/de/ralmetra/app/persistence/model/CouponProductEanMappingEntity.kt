/*
 * Row linking one couponId to one productEan, so a coupon with several EANs has several rows.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity

@Entity
data class CouponProductEanMappingEntity(
    val couponId: String,

    val productEan: String,
)
