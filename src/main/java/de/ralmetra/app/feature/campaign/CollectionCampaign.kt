/*
 * Models the two kinds of collection campaign as a sealed hierarchy, so a `when` over
 * CollectionCampaign can cover LegoLottery and DorriLia without an else branch. Both kinds share
 * an id and a validity range of instants. DorriLia also carries a point total and an ordered tier
 * list, from which DorriLiaProgressInfoModel is computed lazily and cached for each instance. Each
 * class overrides equals, hashCode and toString field by field over its constructor values. Tier
 * does the same, so comparing two DorriLia tier lists compares the tiers by content rather than by
 * identity.
 */
package de.ralmetra.app.feature.campaign

import de.ralmetra.android.toolbox.models.graphics.Image
import de.ralmetra.app.android.models.dorrilia.TierType
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.legals.Policy
import java.time.Instant
import kotlin.ranges.ClosedRange

sealed interface CollectionCampaign {
    val id: String
    /**
     * A closed range, so both the start instant and the end instant count as inside it.
     */
    val validity: ClosedRange<Instant>

    data class LegoLottery(
        override val id: String,
        val description: String?,
        val image: Image?,
        val logo: Image?,
        override val validity: ClosedRange<Instant>,
        val isParticipationAllowed: Boolean,
        val isSubscribed: Boolean,
        val isFinished: Boolean,
    ) : CollectionCampaign {

        // Identity short-circuits first. The type check then fails for the other
        // CollectionCampaign kind, so a LegoLottery never equals a DorriLia even when their ids
        // match. After that, every constructor field must match.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LegoLottery) return false

            if (id != other.id) return false
            if (description != other.description) return false
            if (image != other.image) return false
            if (logo != other.logo) return false
            if (validity != other.validity) return false
            if (isParticipationAllowed != other.isParticipationAllowed) return false
            if (isSubscribed != other.isSubscribed) return false
            if (isFinished != other.isFinished) return false

            return true
        }

        // Folds each field into the result with the multiplier 31, counting null fields as 0, so
        // objects that are equal under equals get the same hash. Int overflow simply wraps around.
        // Boolean fields contribute their JVM hash values.
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (logo?.hashCode() ?: 0)
            result = 31 * result + validity.hashCode()
            result = 31 * result + isParticipationAllowed.hashCode()
            result = 31 * result + isSubscribed.hashCode()
            result = 31 * result + isFinished.hashCode()
            return result
        }

        // Prints every constructor field, using each field's own toString for the image values and
        // the validity range.
        override fun toString(): String {
            return "LegoLottery(" +
                    "id=$id, " +
                    "description=$description, " +
                    "image=$image, " +
                    "logo=$logo, " +
                    "validity=$validity, " +
                    "isParticipationAllowed=$isParticipationAllowed, " +
                    "isSubscribed=${isSubscribed}, " +
                    "isFinished=${isFinished}" +
                    ")"
        }
    }

    /**
     * Holds the points and tiers from which the progress model is derived. This class's own
     * threshold is not read by fromDorriLia.
     */
    data class DorriLia(
        override val id: String,
        val description: String?,
        val points: Int,
        val glueckstaschen: Int,
        val image: Image?,
        val logo: Image?,
        val threshold: Int,
        val tiers: List<Tier>,
        val coupon: Coupon,
        val userAddress: String?,
        val policy: Policy,
        override val validity: ClosedRange<Instant>,
        val isParticipationAllowed: Boolean,
        val isSubscribed: Boolean,
        val isFinished: Boolean,
    ) : CollectionCampaign {

        /**
         * Computed on the first read from this instance's points and tiers, then reused. Kotlin's
         * default lazy is synchronized, so concurrent first reads compute it only once. It is not
         * a constructor property, so equals, hashCode, toString and copy all ignore it, and a copy
         * builds its own model when it is first read.
         */
        val dorriLiaProgressInfoModel: DorriLiaProgressInfoModel by lazy {
            DorriLiaProgressInfoModel.fromDorriLia(this)
        }

        /**
         * Compares every constructor field, including threshold, even though the progress model
         * ignores that value. The last field's comparison is returned directly instead of ending
         * with a final true.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DorriLia) return false

            if (id != other.id) return false
            if (description != other.description) return false
            if (points != other.points) return false
            if (glueckstaschen != other.glueckstaschen) return false
            if (image != other.image) return false
            if (logo != other.logo) return false
            if (threshold != other.threshold) return false
            // List equality goes element by element and relies on Tier.equals below. The same
            // tiers in a different order make two campaigns unequal.
            if (tiers != other.tiers) return false
            if (coupon != other.coupon) return false
            if (userAddress != other.userAddress) return false
            if (policy != other.policy) return false
            if (validity != other.validity) return false
            if (isParticipationAllowed != other.isParticipationAllowed) return false
            if (isSubscribed != other.isSubscribed) return false

            return isFinished == other.isFinished
        }

        /**
         * Uses the same field order as equals. Nullable fields count as 0, and the list and coupon
         * hashes come from their own hashCode.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            // Int fields are added as their own value, because an Int's hash is the number itself.
            result = 31 * result + points
            result = 31 * result + glueckstaschen
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (logo?.hashCode() ?: 0)
            result = 31 * result + threshold
            result = 31 * result + tiers.hashCode()
            result = 31 * result + coupon.hashCode()
            result = 31 * result + (userAddress?.hashCode() ?: 0)
            result = 31 * result + policy.hashCode()
            result = 31 * result + validity.hashCode()
            result = 31 * result + isParticipationAllowed.hashCode()
            result = 31 * result + isSubscribed.hashCode()
            result = 31 * result + isFinished.hashCode()
            return result
        }

        /**
         * Lists all constructor fields, including the nested tiers through Tier.toString, but not
         * the lazily built progress model.
         */
        override fun toString(): String {
            return "DorriLia(" +
                    "id=$id, " +
                    "description=$description, " +
                    "points=$points, " +
                    "glueckstaschen=$glueckstaschen, " +
                    "image=$image, " +
                    "logo=$logo, " +
                    "threshold=$threshold, " +
                    "tiers=$tiers, " +
                    "coupon=$coupon, " +
                    "userAddress=$userAddress, " +
                    "policy=$policy, " +
                    "validity=$validity, " +
                    "isParticipationAllowed=$isParticipationAllowed, " +
                    "isSubscribed=$isSubscribed, " +
                    "isFinished=${isFinished}" +
                    ")"
        }

        /**
         * One reward level. fromDorriLia counts it as reached once points are at least its
         * threshold.
         */
        class Tier(
            val title: String?,
            val type: TierType,
            val image: Image?,
            val icon: Image?,
            val threshold: Int,
            val buttonText: String?,
            val description: String?,
            val descriptionLong: String?,
            val coupons: List<Coupon>,
        ) {
            /**
             * Tier is not a data class, so this override is what gives tier lists value equality
             * inside DorriLia.equals and DorriLia.hashCode. Every field takes part, including the
             * coupon list, which is compared element by element.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Tier) return false

                if (title != other.title) return false
                if (type != other.type) return false
                if (image != other.image) return false
                if (icon != other.icon) return false
                if (threshold != other.threshold) return false
                if (buttonText != other.buttonText) return false
                if (description != other.description) return false
                if (descriptionLong != other.descriptionLong) return false
                if (coupons != other.coupons) return false

                return true
            }

            /**
             * Starts from the title's hash, or 0 when the title is null, then mixes in the
             * remaining fields with 31 in the same order that equals checks them.
             */
            override fun hashCode(): Int {
                var result = title?.hashCode() ?: 0
                result = 31 * result + type.hashCode()
                result = 31 * result + (image?.hashCode() ?: 0)
                result = 31 * result + (icon?.hashCode() ?: 0)
                result = 31 * result + threshold
                result = 31 * result + (buttonText?.hashCode() ?: 0)
                result = 31 * result + (description?.hashCode() ?: 0)
                result = 31 * result + (descriptionLong?.hashCode() ?: 0)
                result = 31 * result + coupons.hashCode()
                return result
            }

            /**
             * Prints every tier field, including the coupon list, through each value's own
             * toString.
             */
            override fun toString(): String {
                return "Tier(" +
                        "title=$title, " +
                        "type=$type, " +
                        "image=$image, " +
                        "icon=$icon, " +
                        "threshold=$threshold, " +
                        "buttonText=$buttonText, " +
                        "description=$description, " +
                        "descriptionLong=$descriptionLong, " +
                        "coupons=$coupons" +
                        ")"
            }
        }
    }
}
