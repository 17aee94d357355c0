package de.ralmetra.app.persistence.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Represents a row inside the "detail_redeemedcoupons" table.
 */
@Entity(tableName = "detail_redeemedcoupons")
data class RedeemedCouponEntity(
    @PrimaryKey
    val couponId: String,
    val title: String?,
    val brandLogoUrl: String?,
    val brandName: String?,
    val redemptionDate: Date,
    val amountSaved: Double
)
