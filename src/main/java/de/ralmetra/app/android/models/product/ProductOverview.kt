/*
 * ProductOverview is a parcelable summary of one product for display and for tracking, built from
 * an EAN, a name, price, variants, disruptors and legal properties. Its init block runs the EAN
 * through ProductEan.validate before any body property is set. The flags property is then derived
 * once from legalProperties into a Flags value holding one boolean and one label for each of four
 * legal property types. Disruptors are short texts shown on the product, and the coupon variant
 * also carries a CouponDisruptorState.
 */
package de.ralmetra.app.android.models.product

import android.os.Parcelable

import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.tracking.models.ProductTrackable

import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductOverview(
    override val ean: String,
    override val name: String,
    override val brand: String?,
    override val trackingToken: String?,
    val dan: ProductDan?,
    val packagingUnit: String?,
    val imageUrl: String?,
    val imageContentDescription: String?,
    val rating: Product.Rating,
    val disruptors: ImmutableList<Disruptor>,
    val selectedVariant: VariantModel?,
    val variants: ImmutableList<VariantModel>,
    val isOnShoppingList: Boolean,
    val addToCartModel: ProductAddToCartModel,
    val legalProperties: ImmutableList<Product.LegalProperty>,
    val energyEfficiencyUrl: String?,
    val energyEfficiencyAltText: String?,
    val priceModel: ProductPriceModel,
    val salesChannel: Product.SalesChannel
) : Parcelable, ProductTrackable {

    init {
        // This runs before eanCopy and flags are initialised, because Kotlin runs init blocks and
        // body properties in the order they are declared.
        ProductEan.validate(ean)
    }

    @Parcelize
    sealed class Disruptor : Parcelable {

        abstract val text: String

        @Parcelize
        data class Text(override val text: String) : Disruptor()

        @Parcelize
        data class Coupon(override val text: String, val state: CouponDisruptorState) : Disruptor()
    }

    data class Flags(
        val isBiocideProduct: Boolean,
        val isMedicalProduct: Boolean,
        val isNutritionalSupplement: Boolean,
        val hasWarningNote: Boolean,
        val biocideProductLabel: String?,
        val medicalProductLabel: String?,
        val nutritionalSupplementLabel: String?,
        val warningNoteLabel: String?
    ) {

        /**
         * This is computed once from the four booleans only, so the labels have no effect on it.
         */
        val hasAnyFlag = isBiocideProduct || isMedicalProduct || isNutritionalSupplement || hasWarningNote

        companion object
    }

    /**
     * Properties declared in the body are left out of the parcel and of equals, hashCode, copy and
     * toString, so two instances that differ only here still compare equal.
     */
    val eanCopy = ean

    // For each legal property type only the first matching entry's label is used.
    val flags = run {
        // Each flag starts false and its label null, and both stay that way when no legal property
        // of that type is present.
        var isBiocideProduct = false
        var isMedicalProduct = false
        var isNutritionalSupplement = false
        var hasWarningNote = false
        var biocideProductLabel: String? = null
        var medicalProductLabel: String? = null
        var nutritionalSupplementLabel: String? = null
        var warningNoteLabel: String? = null

        // For example, the list [BIOCIDE "A", WARNING_NOTES "W", BIOCIDE "B"] gives
        // isBiocideProduct true with label "A", hasWarningNote true with label "W", and the other
        // two flags false with null labels.
        legalProperties.forEach { legalProperty ->
            when (legalProperty.type) {
                Product.LegalProperty.Type.BIOCIDE ->
                    if (!isBiocideProduct) {
                        isBiocideProduct = true
                        biocideProductLabel = legalProperty.name
                    }
                Product.LegalProperty.Type.MEDICAL_PRODUCT ->
                    if (!isMedicalProduct) {
                        isMedicalProduct = true
                        medicalProductLabel = legalProperty.name
                    }
                Product.LegalProperty.Type.NUTRITIONAL_SUPPLEMENT ->
                    if (!isNutritionalSupplement) {
                        isNutritionalSupplement = true
                        nutritionalSupplementLabel = legalProperty.name
                    }
                Product.LegalProperty.Type.WARNING_NOTES ->
                    if (!hasWarningNote) {
                        hasWarningNote = true
                        warningNoteLabel = legalProperty.name
                    }
                else -> Unit
            }
        }
        Flags(
            isBiocideProduct = isBiocideProduct,
            isMedicalProduct = isMedicalProduct,
            isNutritionalSupplement = isNutritionalSupplement,
            hasWarningNote = hasWarningNote,
            biocideProductLabel = biocideProductLabel,
            medicalProductLabel = medicalProductLabel,
            nutritionalSupplementLabel = nutritionalSupplementLabel,
            warningNoteLabel = warningNoteLabel
        )
    }
}
