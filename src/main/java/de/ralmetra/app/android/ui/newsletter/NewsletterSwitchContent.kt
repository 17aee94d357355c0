/*
 * Draws one full-width newsletter row, with an image, a bold headline and a switch, followed by a
 * divider. The variant picks the image, the headline and the string handed to the switch: 0
 * selects the first of each, and any other number selects the second. Tapping the row calls
 * onToggle with the opposite of uiState's checked value, and the switch receives onToggle
 * directly.
 */
package de.ralmetra.app.android.ui.newsletter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.R
import de.ralmetra.designsystem.core.atom.RsmDivider
import de.ralmetra.designsystem.core.atom.RsmSwitch

    /**
     * Newsletter switch row shown inside an AnimatedVisibility.
     * A [variant] of 0 shows the Ralmetra newsletter, any other value the Babywelt newsletter.
     */
    @Composable
    fun AnimatedVisibilityScope.NewsletterSwitchContent(
        onToggle: (Boolean) -> Unit,
        uiState: NewsletterViewModel.ViewState.NewsletterUiState,
        variant: Int
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The row's clickable and the switch share one interaction source, so presses on the
            // row go into the source the switch receives. The row draws no indication of its own.
            val source = remember { MutableInteractionSource() }
            // The lambda is keyed on onToggle and uiState, so it is rebuilt when either changes
            // and never negates a stale value. For example, with checked = true a tap calls
            // onToggle(false).
            val onClick = remember<() -> Unit>(onToggle, uiState) { { onToggle(!uiState.state.checked) } }
            Row(
                Modifier.fillMaxWidth(1f)
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .clickable(interactionSource = source, indication = null, onClick = onClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(if (variant == 0) R.drawable.img_shop_regional else R.drawable.img_babywelt),
                    null
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    stringResource(
                        if (variant == 0) R.string.newsletter_switch_headline_ralmetra
                        else R.string.newsletter_switch_headline_babywelt
                    ),
                    fontWeight = FontWeight.Bold
                )
                // A weight of 1 takes all remaining width, which pushes the switch to the row's
                // end whatever the headline length.
                Spacer(Modifier.weight(1f))
                RsmSwitch(
                    uiState.state,
                    onToggle,
                    Modifier,
                    source,
                    if (variant == 0) "ralmetra_newsletter_switch" else "babywelt_newsletter_switch"
                )
            }
            // The divider uses the row's 24 dp horizontal inset and sits outside the clickable
            // row.
            RsmDivider(Modifier.fillMaxWidth(1f).padding(horizontal = 24.dp))
        }
    }
