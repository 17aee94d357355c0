@file:JvmName("ExpansionPanelKt")

package de.ralmetra.designsystem.core.molecule

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.icons.ChevronDown

/**
 * The tracking of expansion panels below; a screen provides its own, else nothing is tracked.
 */
val LocalExpansionPanelTrackingBehaviour: ProvidableCompositionLocal<ExpansionPanelTrackingBehaviour> =
    staticCompositionLocalOf { ExpansionPanelNoOpTrackingBehaviour() }

/**
 * A panel whose header row (title and chevron) toggles the [content] below it. A tap reports the
 * new state through [onExpandedChange] and tracks it with [LocalExpansionPanelTrackingBehaviour]
 * (the title is the id), as the compiled PanelTrackingAction does.
 */
@Composable
fun ExpansionPanel(
    title: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int,
    textStyle: TextStyle,
    titleColor: Color,
    backgroundColor: Color,
    iconColor: Color,
    content: @Composable () -> Unit,
) {
    val trackingBehaviour = LocalExpansionPanelTrackingBehaviour.current
    val rotation by animateFloatAsState(if (expanded) 180f else 0f, label = "chevron")
    Column(modifier = modifier.background(backgroundColor)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(title)
                .clickable {
                    // A tap on an open panel reports a collapse, on a closed one an expand.
                    if (expanded) {
                        trackingBehaviour.trackCollapsed(title)
                    } else {
                        trackingBehaviour.trackExpanded(title)
                    }
                    onExpandedChange(!expanded)
                }
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = titleColor,
                style = textStyle,
                maxLines = titleMaxLines,
                overflow = TextOverflow.Ellipsis,
            )
            Icon(
                imageVector = ChevronDown,
                contentDescription = null,
                modifier = Modifier.rotate(rotation),
                tint = iconColor,
            )
        }
        AnimatedVisibility(visible = expanded) {
            content()
        }
    }
}
