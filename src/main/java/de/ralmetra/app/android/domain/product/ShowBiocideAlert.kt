/*
 * A deprecated use case that turns product data into a BiocideAlert check and maps that check's
 * result onto its own Outcome type. execute passes the EAN's raw value and the popup text, and
 * uses isBiocide as the checkLastShown flag. It then maps NoDialog and ShowDialog one-to-one,
 * keeping the popup text. fromRebuyProduct builds an Input from a rebuy product with no popup
 * text.
 */
package de.ralmetra.app.android.domain.product

import javax.inject.Inject
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.android.models.orderhistory.LegalNote
import de.ralmetra.app.android.models.orderhistory.RebuyProduct
import de.ralmetra.app.android.models.product.ProductEan

@Deprecated("")
class ShowBiocideAlert @Inject constructor(
    private val biocideAlert: BiocideAlert
) : SimpleUseCase<ShowBiocideAlert.Input, ShowBiocideAlert.Outcome>() {

    data class Input(
        val ean: ProductEan,
        val isBiocide: Boolean,
        val popupText: String?
    )

    @Deprecated("")
    sealed interface Outcome {
        data class ShowDialog(val popupText: String?) : Outcome

        data object NoDialog : Outcome
    }

    override suspend fun execute(input: Input): Outcome {
        // The isBiocide flag is forwarded as checkLastShown, so it controls whether BiocideAlert
        // consults its last-shown state.
        val outcome = biocideAlert.check(
            ean = input.ean.value,
            popupText = input.popupText,
            checkLastShown = input.isBiocide,
        )

        return when (outcome) {
            BiocideAlert.Outcome.NoDialog -> Outcome.NoDialog
            is BiocideAlert.Outcome.ShowDialog -> Outcome.ShowDialog(outcome.popupText)
        }
    }

    companion object {

        /**
         * Example: legal notes containing a BIOCIDE entry give isBiocide = true, while an empty
         * list or one without BIOCIDE gives false.
         */
        fun fromRebuyProduct(product: RebuyProduct): Input {
            return Input(
                ean = product.ean,
                popupText = null,
                isBiocide = product.legalNotes.any { it.type == LegalNote.Type.BIOCIDE }
            )
        }
    }
}
