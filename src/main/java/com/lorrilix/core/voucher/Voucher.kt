/*
 * Models a voucher that can be serialized and rebuilt from a persisted database row. The secondary
 * constructor copies stored columns, groups the detail and image columns into VoucherDetails, and
 * derives the redeem state from the current user's loyalty points through the voucher repository.
 * Equality and hashing use only id, and redeemed status is read from the repository on each call
 * rather than stored.
 */
package com.lorrilix.core.voucher

import com.lorrilix.core.db.greendao.PersistedVoucher
import com.lorrilix.core.networking.voucher.VoucherDetails
import com.lorrilix.core.networking.voucher.VoucherImage
import com.lorrilix.core.user.UserProfileRepositoryProvider
import java.io.Serializable
import java.util.Date

data class Voucher(
    val id: String,
    val name: String,
    val subtitle: String? = null,
    val thumbnail: String? = null,
    val validFrom: Date?,
    val validUntil: Date?,
    val details: VoucherDetails?,
    val source : VoucherSource,
    val redeemState : VoucherRedeemableState
) : Serializable {

    /**
     * The redeem state is fixed at construction from the user's points at that moment, and a
     * missing user profile counts as 0 points. valueOf throws IllegalArgumentException if the
     * stored source string names no VoucherSource constant.
     */
    constructor(persistedVoucher: PersistedVoucher): this(
        id = persistedVoucher.id,
        name = persistedVoucher.name,
        subtitle = persistedVoucher.subtitle,
        thumbnail = persistedVoucher.thumbnail,
        validFrom = persistedVoucher.validFrom,
        validUntil = persistedVoucher.validUntil,
        details = VoucherDetails(
            conditions = persistedVoucher.conditions,
            detailsTitle = persistedVoucher.detailsTitle,
            detailsDescription = persistedVoucher.detailsDescription,
            fineprintTitle = persistedVoucher.fineprintTitle,
            fineprintDescription = persistedVoucher.fineprintDescription,
            requiredLoyaltyPoints = persistedVoucher.requiredLoyaltyPoints,
            voucherImage = VoucherImage(
                iconImageUrl = persistedVoucher.iconImageUrl,
                thumbnailImageUrl = persistedVoucher.thumbnailImageUrl,
                detailImageUrl = persistedVoucher.detailImageUrl
            )
        ),
        source = VoucherSource.valueOf(persistedVoucher.source),
        redeemState = VoucherRepositoryProvider.repository
            .getVoucherRedeemableState(UserProfileRepositoryProvider.repository.user.value?.loyaltyPoints
                ?: 0, persistedVoucher.requiredLoyaltyPoints)
    )

    /**
     * Two vouchers with the same id are equal even if their other fields differ, replacing the
     * data-class equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Voucher) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    fun isRedeemed() : Boolean {
        return VoucherRepositoryProvider.repository.isRedeemed(id)
    }
}
