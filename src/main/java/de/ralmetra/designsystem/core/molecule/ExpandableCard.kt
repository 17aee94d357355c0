package de.ralmetra.designsystem.core.molecule

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.android.ui.designsystem.RsmNonClickableCard
import androidx.compose.foundation.layout.ColumnScope

/**
 * Default padding depends on header: without one it is 12 dp on every side, with one the start is
 * indented.
 */
@Composable
fun ExpandableCard(
    title: String,
    modifier: Modifier,
    header: (@Composable ColumnScope.() -> Unit)?,
    expanded: Boolean,
    subtitle: String = "expandable_card_header",
    contentPadding: PaddingValues =
        if (header == null) ExpandableCardDefaults.defaultPadding else ExpandableCardDefaults.indentedPadding,
    containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    contentColor: Color = contentColorFor(containerColor),
    content: @Composable () -> Unit,
) {
    // Seeded from expanded on first composition only; remember has no key, so later changes to the
    // parameter do not reset it.
    var expandedState by remember { mutableStateOf(expanded) }
    // The chevron animates to 180 degrees when open and back to 0 when closed, rather than
    // jumping.
    val rotationState by animateFloatAsState(
        targetValue = if (expandedState) 180f else 0f,
        label = "ExpandableCard:ChevronRotation",
    )
    RsmNonClickableCard(
        border = RsmCardDefaults.cardBorder(),
        modifier = modifier,
        content = {
            ExpansionPanelLambda(
                title = title,
                expandedState = expandedState,
                header = header,
                subtitle = subtitle,
                rotationState = rotationState,
                contentColor = contentColor,
                containerColor = containerColor,
                contentPadding = contentPadding,
                content = content,
            )
        },
    )
}
