/*
 * Turns product variants into Parcelable list items that record which variant is selected, so that
 * sorting puts the selected one first.
 */
package de.ralmetra.app.android.models.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VariantModel(
    val ean: String,
    val text: String,
    val color: String?,
    val isSelected: Boolean,
) : Comparable<VariantModel>, Parcelable {

    // Selected variants sort before unselected ones.
    override fun compareTo(other: VariantModel) = (isSelected compareTo other.isSelected) * -1

    companion object {

        fun fromVariant(variant: Product.Variant, selected: Boolean): VariantModel {
            return VariantModel(variant.ean, variant.text, variant.color, selected)
        }

        /**
         * Marks a variant selected when it equals the given one; a null variant leaves all
         * unselected, and every entry equal to it is marked.
         */
        fun fromVariants(variants: Collection<Product.Variant>, variant: Product.Variant?) =
            variants.map { fromVariant(it, it == variant) }.toList()
    }
}
