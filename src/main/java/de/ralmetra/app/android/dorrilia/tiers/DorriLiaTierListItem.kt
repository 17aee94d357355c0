/*
 * Models the rows of a tier list as a sealed hierarchy with one subclass per tier type, and each
 * subclass passes its type's value up as the viewType. Equality and hashing are hand-written in
 * two layers. The base class compares threshold, points and viewType, and each subclass first
 * requires the exact same class and a true super.equals before comparing its own fields. Hash
 * codes chain the same fields with the factor 31, starting from the base result, and nullable
 * fields count as 0.
 */
package de.ralmetra.app.android.dorrilia.tiers

import de.ralmetra.app.android.core.ListItem
import de.ralmetra.app.android.coupon.CouponDisplayModel
import de.ralmetra.app.android.webservices.model.DorriLiaTier

/**
 * Two items are equal only when they have the same concrete class and equal threshold, points and
 * viewType, plus any subclass fields.
 */
sealed class DorriLiaTierListItem(
    override val viewType: Int,
    val threshold: Int,
    val points: Int
) : ListItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check rejects null and other subclasses, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as DorriLiaTierListItem

        if (threshold != other.threshold) return false
        if (points != other.points) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: threshold 100 and points 30 give 100*31+30 = 3130, then 3130*31 +
        // viewType = 97030 + viewType.
        var result = threshold
        result = 31 * result + points
        result = 31 * result + viewType
        return result
    }

    /**
     * Row for a HELP tier, which adds a count and an optional message to the shared fields.
     */
    class Help(
        threshold: Int, points: Int, val count: Int, val message: String?
    ) : DorriLiaTierListItem(DorriLiaTier.Type.HELP.value, threshold, points) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as Help

            if (count != other.count) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + count
            // A null message hashes as 0, keeping equal items with null messages on equal hashes.
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Row for a MAIN_PRIZE tier with optional title, subtitle and image URL, all included in
     * equality and hashing.
     */
    class MainPrize(
        threshold: Int, points: Int, val title: String?, val subtitle: String?, val imageUrl: String?
    ) : DorriLiaTierListItem(DorriLiaTier.Type.MAIN_PRIZE.value, threshold, points) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as MainPrize

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (imageUrl != other.imageUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Row for a GIFT tier with the same fields as MainPrize, but the class check keeps a Gift and
     * a MainPrize with identical values unequal.
     */
    class Gift(
        threshold: Int, points: Int, val title: String?, val subtitle: String?, val imageUrl: String?
    ) : DorriLiaTierListItem(DorriLiaTier.Type.GIFT.value, threshold, points) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as Gift

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (imageUrl != other.imageUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Row for a DISCOUNT tier, which adds a highlight flag and an optional coupon.
     */
    class Discount(
        threshold: Int, points: Int, val title: String?, val subtitle: String?,
        val isHighlighted: Boolean, val coupon: CouponDisplayModel?
    ) : DorriLiaTierListItem(DorriLiaTier.Type.DISCOUNT.value, threshold, points) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as Discount

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (isHighlighted != other.isHighlighted) return false
            // The coupon is compared through its own equals, so its notion of equality decides
            // whether two Discount rows match.
            if (coupon != other.coupon) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + isHighlighted.hashCode()
            result = 31 * result + (coupon?.hashCode() ?: 0)
            return result
        }
    }
}
