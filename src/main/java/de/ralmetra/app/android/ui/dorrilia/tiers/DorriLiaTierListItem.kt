/*
 * Defines the rows of a tier list, one subclass per tier kind. Each row's viewType is the value of
 * its TierType. Each row also shares a threshold and a position. Equality works in two layers. The
 * base compares the exact runtime class, threshold, position and viewType. Each subclass first
 * calls that base check and then compares its own fields. Hash codes follow the same split, with
 * each subclass starting from the base hash and folding in its fields with the factor 31. So two
 * rows are equal only when they are of the same subclass and every field matches.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers

import androidx.annotation.DrawableRes
import de.ralmetra.app.android.models.dorrilia.TierType
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.shared.view.ListItem

sealed class DorriLiaTierListItem(
    final override val viewType: Int,
    val threshold: Int,
    val position: Int
) : ListItem {

    /**
     * A help row has an icon resource and optional text but no title or image.
     */
    class Help(
        threshold: Int,
        position: Int,
        @DrawableRes val iconRes: Int,
        val helpText: String?
    ) : DorriLiaTierListItem(TierType.HELP.value, threshold, position) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            // The base check also rejects a different runtime class, so the cast below cannot
            // fail.
            if (!super.equals(other)) return false

            other as Help

            if (iconRes != other.iconRes) return false
            if (helpText != other.helpText) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + iconRes
            // A null text contributes 0 to the hash.
            result = 31 * result + (helpText?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * A gift row is described by title, description and image URL, all optional.
     */
    class Gift(
        threshold: Int,
        position: Int,
        val title: String?,
        val description: String?,
        val imageUrl: String?
    ) : DorriLiaTierListItem(TierType.GIFT.value, threshold, position) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as Gift

            if (title != other.title) return false
            if (description != other.description) return false
            if (imageUrl != other.imageUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * A discount row can be highlighted and may carry a coupon; the coupon's own equals and
     * hashCode decide whether two rows differ on it.
     */
    class Discount(
        threshold: Int,
        position: Int,
        val title: String?,
        val description: String?,
        val highlighted: Boolean,
        val coupon: CouponDisplayModel?
    ) : DorriLiaTierListItem(TierType.DISCOUNT.value, threshold, position) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as Discount

            if (title != other.title) return false
            if (description != other.description) return false
            if (highlighted != other.highlighted) return false
            if (coupon != other.coupon) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + highlighted.hashCode()
            result = 31 * result + (coupon?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * A main-prize row has the same fields as a gift row but a different viewType.
     */
    class MainPrize(
        threshold: Int,
        position: Int,
        val title: String?,
        val description: String?,
        val imageUrl: String?
    ) : DorriLiaTierListItem(TierType.MAIN_PRIZE.value, threshold, position) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as MainPrize

            if (title != other.title) return false
            if (description != other.description) return false
            if (imageUrl != other.imageUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Compares only the fields every row has; subclasses add theirs on top.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DorriLiaTierListItem

        if (threshold != other.threshold) return false
        if (position != other.position) return false
        if (viewType != other.viewType) return false

        return true
    }

    /**
     * Starts from the threshold and folds in position and viewType, e.g. threshold 50, position 2,
     * viewType 3 gives (50·31+2)·31+3 = 48115.
     */
    override fun hashCode(): Int {
        var result = threshold
        result = 31 * result + position
        result = 31 * result + viewType
        return result
    }
}
