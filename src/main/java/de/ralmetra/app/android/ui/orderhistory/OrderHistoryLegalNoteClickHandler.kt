/*
 * Turns a tap on a legal note of an ordered product into navigation to that product's details, and
 * asks the details screen to scroll to one product text section. The fragment passes an instance
 * of this class as the legal-note callback, and OrderProductCard supplies the note type and EAN.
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

internal class OrderHistoryLegalNoteClickHandler(
    private val fragment: OrderHistoryParcelsFragment
) : (LegalNote.Type, ProductEan) -> Unit {
    override fun invoke(type: LegalNote.Type, ean: ProductEan) {
        NavHostFragment.findNavController(fragment).navigateSafely(
            MainNavDirections.toProductDetails(ean.value, BloomreachRef.productUrl(ean.value), null, false).apply {
                // Medical products jump to the usage section, every other note to the warnings
                scrollToTextTag = TextTagRef(
                    if (type == LegalNote.Type.MEDICAL_PRODUCT) {
                        Product.Text.Tag.APPLICATION_AND_USAGE
                    } else {
                        // UNKNOWN also lands here. OrderProductCard sends UNKNOWN when no note
                        // name matches.
                        Product.Text.Tag.WARNING_NOTES
                    }
                )
            }
        )
    }
}
