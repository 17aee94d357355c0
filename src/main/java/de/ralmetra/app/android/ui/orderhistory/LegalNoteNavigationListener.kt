/*
 * Opens product details for an EAN from a legal note. It asks the details screen to scroll to the
 * text section that matches the note's type.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.orderhistory.LegalNote
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.ui.product.TextTagRef
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.tracking.bloomreach.BloomreachRef

internal class LegalNoteNavigationListener(
    private val fragment: OrderHistoryDetailsFragment,
) : (LegalNote.Type, ProductEan) -> Unit {

    override fun invoke(type: LegalNote.Type, ean: ProductEan) {
        // The nav controller is looked up from the fragment on each call, so the lookup fails if
        // the fragment has no navigation host at that moment.
        NavHostFragment.findNavController(fragment).navigateSafely(
            MainNavDirections.toProductDetails(ean.value, BloomreachRef.productUrl(ean.value), null, false).apply {
                // The scroll target is set on the generated directions after creation, because the
                // factory call does not take it.
                scrollToTextTag =
                TextTagRef(
                    if (type == LegalNote.Type.MEDICAL_PRODUCT) {
                        Product.Text.Tag.APPLICATION_AND_USAGE
                    } else {
                        Product.Text.Tag.WARNING_NOTES
                    }
                )
            }
        )
    }
}
