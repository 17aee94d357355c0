/*
 * Enumerates four product flags and maps each one to the product text tag that a flag corresponds
 * to.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.Product

internal enum class ProductFlag {
    NUTRITIONAL_SUPPLEMENT,
    MEDICAL_PRODUCT,
    BIOCIDE,
    WARNING_NOTE;

    companion object {
        /**
         * Only MEDICAL_PRODUCT maps to APPLICATION_AND_USAGE, and the other three flags fall
         * through to WARNING_NOTES.
         */
        fun ProductFlag.toTag() = when (this) {
            MEDICAL_PRODUCT -> Product.Text.Tag.APPLICATION_AND_USAGE
            else -> Product.Text.Tag.WARNING_NOTES
        }
    }
}
