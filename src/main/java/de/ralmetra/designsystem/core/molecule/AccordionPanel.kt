/*
 * Renders a collapsible section made of a divider, a full-width tappable header with the title and
 * a rotating chevron, and content that is shown only while expanded. The panel holds no expansion
 * state of its own. The caller passes `expanded` and is expected to flip it inside `onExpand`.
 * Each tap first reports the change through the tracking behavior and then calls `onExpand`.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.core.atom.RsmDivider

@Composable
fun AccordionPanel(
    title: String,
    expanded: Boolean,
    trackingBehavior: AccordionPanelTrackingBehavior,
    onExpand: () -> Unit,
    modifier: Modifier,
    panelId: Int,
    content: @Composable () -> Unit,
) {
    // The angle animates between 0 degrees when expanded and 180 degrees when collapsed, so the
    // chevron turns smoothly rather than jumping when `expanded` changes.
    val chevronRotate by animateFloatAsState(
        targetValue = if (expanded) 0f else 180f,
        label = "chevronRotate",
    )

    Column(modifier = modifier) {
        RsmDivider()

        // The interaction source is remembered so the same instance survives recompositions.
        // Together with `indication = null` below, it makes the header clickable without a visual
        // press indication.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    // The event is chosen from the state before the tap. If `expanded` is true,
                    // the tap means collapse. Tracking runs before `onExpand` so it still sees
                    // that old value.
                    if (expanded) trackingBehavior.trackCollapse(title) else trackingBehavior.trackExpand(title)
                    onExpand()
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `weight(1f)` gives the title all width the chevron doesn't use, which pushes the
            // icon to the end of the row. The title has no start padding.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
                style = MaterialTheme.typography.headlineMedium,
            )
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier.rotate(chevronRotate),
            )
        }
        // The bottom padding sits on the animated wrapper.
        AnimatedVisibility(
            visible = expanded,
            modifier = Modifier.padding(bottom = 16.dp),
        ) {
            content()
        }
    }
}
