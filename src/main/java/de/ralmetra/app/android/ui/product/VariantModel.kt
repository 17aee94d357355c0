/*
 * Builds parcelable variant display items, marking each one equal to the given variant as
 * selected; a null variant selects none.
 */
package de.ralmetra.app.android.ui.product

import android.os.Parcelable
import de.ralmetra.app.android.models.product.Product
import kotlinx.parcelize.Parcelize

@Parcelize
data class VariantModel(
    val ean: String,
    val text: String,
    val color: String?,
    val isSelected: Boolean,
) : Comparable<VariantModel>, Parcelable {
    /**
     * Negating the Boolean order (false before true) puts selected items first; ties compare
     * equal, so a stable sort keeps their input order.
     */
    override fun compareTo(other: VariantModel) = isSelected.compareTo(other.isSelected) * -1
    companion object {
        fun create(variant: Product.Variant, selected: Boolean) =
            VariantModel(
                ean = variant.ean,
                text = variant.text,
                color = variant.color,
                isSelected = selected,
            )

        fun createList(variants: Collection<Product.Variant>, variant: Product.Variant?) =
            variants.map { create(it, it == variant) }.toList()
    }
}
