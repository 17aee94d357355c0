/*
 * Renders a campaign subscription sheet: a row that pairs the two legal texts from
 * SubscribeSheetContent with a consent checkbox, followed by a subscribe button. The checkbox
 * state is owned by the caller through checkedState, and the button reads the same value, so it is
 * enabled only while that value is true.
 */
package de.ralmetra.app.feature.campaign.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmButton
import de.ralmetra.app.android.models.legals.Legals

@Composable
fun CampaignSubscribeSheetContent(
    onSubscribe: () -> Unit,
    legalsOne: Legals?,
    legalsTwo: Legals?,
    onLegalsClick: (Legals) -> Unit,
    checkedState: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // legalsOne is passed as the terms and legalsTwo as the privacy text; either may be
            // null.
            SubscribeSheetContent(
                termsLegals = legalsOne,
                privacyLegals = legalsTwo,
                onLegalsClick = onLegalsClick,
            )

            // Writes straight back into the caller's state, and because the button reads the same
            // value, toggling enables or disables it on recomposition.
            Checkbox(
                checked = checkedState.value,
                onCheckedChange = { checkedState.value = it }
            )
        }

        RsmButton(
            text = stringResource(R.string.fragment_campaign_subscribeSheet_positiveButton),
            onClick = onSubscribe,
            enabled = checkedState.value
        )
    }
}
