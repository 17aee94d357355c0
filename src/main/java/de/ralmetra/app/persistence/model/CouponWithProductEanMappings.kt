/*
 * Read model pairing a CouponEntity with every CouponProductEanMappingEntity whose couponId equals
 * its id. The list is empty when no rows match.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Embedded
import androidx.room.Relation

data class CouponWithProductEanMappings(
    @Embedded val coupon: CouponEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "couponId",
    )
    val productEanMappings: List<CouponProductEanMappingEntity>,
)
