/*
 * Lists four product flags. toTag maps MEDICAL_PRODUCT to the application-and-usage text tag and
 * every other flag to the warning-notes tag.
 */
package de.ralmetra.app.feature.product.ui

import de.ralmetra.app.android.models.product.Product

enum class ProductFlag {
    NUTRITIONAL_SUPPLEMENT,
    MEDICAL_PRODUCT,
    BIOCIDE,
    WARNING_NOTE,
    ;

    companion object {
        fun ProductFlag.toTag(): Product.Text.Tag = if (this == MEDICAL_PRODUCT) {
            Product.Text.Tag.APPLICATION_AND_USAGE
        } else {
            Product.Text.Tag.WARNING_NOTES
        }
    }
}
