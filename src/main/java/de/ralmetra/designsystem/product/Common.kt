package de.ralmetra.designsystem.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach

import de.ralmetra.app.android.models.orderhistory.BasePricePackagingDetails
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.util.formatPriceOrFree

import kotlinx.collections.immutable.ImmutableList

/**
 * Displays legal notes in a flow row. This resembles a tag cloud.
 *
 * @param legalNotes a list of legal notes.
 * @param onLegalNoteClick a function invoked when a legal note is clicked
 * @param modifier the modifier applied to the row
 * @param unknownLegalNoteContent the content shown for a legal note of an unknown type
 */
@Composable
fun <T> LegalNotes(
    legalNotes: ImmutableList<T>,
    onLegalNoteClick: (T) -> Unit,
    modifier: Modifier = Modifier,
    unknownLegalNoteContent: String?
) {
    // An empty list renders nothing, so the top padding is not taken either.
    if (legalNotes.isEmpty()) return

    FlowRow(
        modifier = modifier.padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The shown text depends on the runtime type. A String is shown verbatim, a LegalNote is
        // formatted, and any other type gets unknownLegalNoteContent, which may itself be null.
        // Each item is capped at two lines with an ellipsis.
        legalNotes.fastForEach { note ->
            LegalNote(
                content = when (note) {
                    is String -> note
                    is LegalNote -> note.formatLegalNote()
                    else -> unknownLegalNoteContent
                },
                imageUrl = note.asImageUrl(),
                onLegalNoteClick = { onLegalNoteClick(note) },
                modifier = Modifier.testTag("legal_notes_item"),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Formats the base price text of the given packaging details.
 *
 * @param details [BasePricePackagingDetails]
 * @param basePriceFallback a text appended to the base price if it is not blank
 */
@Composable
fun formatBasePrice(
    details: BasePricePackagingDetails,
    basePriceFallback: String?,
): String {
    // The text is built in layers. The package unit comes first, and it is wrapped with the
    // reference-unit price when basePriceInfo is present. The fallback is then added around that.
    var basePrice = stringResource(
        id = R.string.localized_base_price_package_unit,
        details.packageUnit.amount,
        details.packageUnit.unit
    )
    details.basePriceInfo?.let {
        basePrice = stringResource(
            id = R.string.localized_base_price_reference_unit,
            basePrice,
            it.propertySize,
            it.unit,
            formatPriceOrFree(it.basePrice, false)
        )
    }
    // A null, empty or whitespace-only fallback returns the base price unchanged.
    return if (basePriceFallback.isNullOrBlank()) {
        basePrice
    } else {
        stringResource(id = R.string.localized_base_price_return_value, basePrice, basePriceFallback)
    }
}
