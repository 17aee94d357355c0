/*
 * Models a shopping list and the value types that belong to it: positions on the list, product
 * info for adding a position, and history items. ShoppingList is not a data class, so its
 * equality, hash code and text form are hand-written over id, accountId and title. Position and
 * ProductPositionInfo are Parcelable and expose their legal properties through HasLegalProperties.
 * HistoryItem is a plain data class and is not Parcelable.
 */
package de.ralmetra.app.android.models.shopping

import android.os.Parcelable
import de.ralmetra.app.android.models.account.AccountId
import de.ralmetra.app.android.models.product.HasLegalProperties
import de.ralmetra.app.android.models.product.Product
import java.util.Date
import kotlinx.parcelize.Parcelize

class ShoppingList(
    val id: Long,
    val accountId: AccountId,
    val title: String,
) {
    @Parcelize
    data class Position(
        val id: Long,
        val brand: String?,
        val ean: String?,
        val eegImageUrl: String?,
        val imageUrl: String?,
        val listId: Long,
        val origin: Origin,
        val quantity: Int,
        val sortDate: Date,
        val title: String,
        override val legalProperties: List<Product.LegalProperty>,
    ) : HasLegalProperties, Parcelable {

        /**
         * The numeric values do not follow declaration order: HISTORY is 4 while the proposals are
         * 2 and 3, so conversion must go by value, never by ordinal.
         */
        enum class Origin(val value: Int) {
            UNKNOWN(0),
            INPUT(1),
            HISTORY(4),
            GROUP_PROPOSAL(2),
            PRODUCT_PROPOSAL(3),

            ;

            companion object {
                // Falls back to UNKNOWN when no origin has the given value
                fun fromValue(integer: Int?) =
                    values().firstOrNull { it.value == integer }
                        ?: UNKNOWN
            }
        }
    }

    @Parcelize
    data class ProductPositionInfo(
        val ean: String,
        val title: String,
        val brand: String?,
        val imageUrl: String?,
        val eegImageUrlProvider: EegImageUrlProvider,
        override val legalProperties: List<Product.LegalProperty>,
    ) : HasLegalProperties, Parcelable {
        /**
         * Both URLs default to null; selectImageUrl returns variantImageUrl when set, otherwise
         * imageUrl, otherwise null.
         */
        @Parcelize
        data class EegImageUrlProvider(
            val imageUrl: String? = null,
            val variantImageUrl: String? = null,
        ) : Parcelable
    }

    data class HistoryItem(
        val id: Long,
        val title: String,
        val brand: String?,
        val ean: String?,
        val eegImageUrl: String?,
        val flags: Int,
        val imageUrl: String?,
        val lastUpdated: Date,
        val listId: Long,
    )

    companion object {}

    /**
     * Checks exactly the three properties that hashCode combines, so equal lists always share a
     * hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingList) return false

        if (id != other.id) return false
        if (accountId != other.accountId) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    /**
     * Lists the same three properties used for equality.
     */
    override fun toString(): String {
        return "ShoppingList(id=$id, accountId=$accountId, title=$title)"
    }
}
