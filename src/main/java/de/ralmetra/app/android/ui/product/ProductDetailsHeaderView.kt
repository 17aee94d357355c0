/*
 * Holds the header binding and adds a helper that joins legal-property labels, separated by
 * commas, into a mutable string reference.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.databinding.ProductDetailsHeaderViewBinding
import de.ralmetra.app.android.models.product.Product
import kotlin.jvm.internal.Ref

class ProductDetailsHeaderView(
    internal val binding: ProductDetailsHeaderViewBinding
) {
    companion object {
        fun Ref.ObjectRef<String>.appendLegalProperty(
            property: Product.LegalProperty?,
            missingLabel: String
        ) {
            property?.let {
                val label = it.name ?: missingLabel
                // A null property leaves the text as it is, and a property without a name uses
                // missingLabel. Example: "" then A then B gives "A, B".
                element = if (element.isNotEmpty()) "$element, $label" else label
            }
        }
    }
}
