package de.ralmetra.app.feature.campaign.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.designsystem.core.atom.TextWithClickableLinks
import de.ralmetra.designsystem.core.molecule.ModalBottomSheet
import kotlinx.collections.immutable.persistentSetOf

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SubscribeSheetContent(
    termsLegals: Legals?,
    privacyLegals: Legals?,
    onLegalsClick: (Legals) -> Unit,
) {
    // These strings are both the clickable parts of the text and the keys used below to match a
    // tapped link to its Legals, so both uses must stay the same.
    val termsLink = stringResource(R.string.app_android_legals_terms)
    val privacyLink = stringResource(R.string.app_android_legals_privacy)
    TextWithClickableLinks(
        text = stringResource(id = R.string.app_android_campaign_subscribe_text),
        links = persistentSetOf(termsLink, privacyLink),
        onClick = remember(termsLegals, termsLink, onLegalsClick, privacyLink, privacyLegals) {
            { link: String ->
                when (link) {
                    // If the matching Legals is null, the tap does nothing. Link text matching
                    // neither case also falls through silently.
                    termsLink -> termsLegals?.let(onLegalsClick)
                    privacyLink -> privacyLegals?.let(onLegalsClick)
                }
            }
        },
    )
}

/**
 * Displays bottom sheet for loyalty campaign subscription
 *
 * @param onDismissRequest Callback to be invoked when the sheet 'dismiss' action is triggered.
 * @param onSubscribe Callback to be invoked when the sheets subscribe button was tapped.
 * @param onLegalClick Callback to be invoked when a legals term was tapped.
 * @param sheetState [SheetState] instance for the underlying [ModalBottomSheet].
 */
@ExperimentalMaterial3Api
@Composable
fun SubscribeBottomSheet(
    termsLegals: Legals?,
    privacyLegals: Legals?,
    onDismissRequest: () -> Unit,
    onSubscribe: () -> Unit,
    onLegalClick: (Legals) -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
) {
    // Starts unchecked and is passed down to the content. remember keeps it across recompositions
    // but not once the sheet leaves the composition or the configuration changes.
    val checkBoxState = remember { mutableStateOf(false) }
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        content = {
            CampaignSubscribeSheetContent(
                onSubscribe = onSubscribe,
                legalsOne = termsLegals,
                legalsTwo = privacyLegals,
                onLegalsClick = onLegalClick,
                checkedState = checkBoxState,
            )
        },
    )
}
