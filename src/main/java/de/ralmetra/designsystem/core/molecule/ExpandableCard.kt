/*
 * Draws a bordered card whose header row toggles a collapsible body, with a chevron that turns as
 * the body opens and closes. ExpandableCard owns the open/closed state and the animated rotation
 * and hands both to ExpansionPanelLambda, which writes the state on header clicks and reads it to
 * show or hide the content. The expanded argument only seeds that state; after the first
 * composition the card tracks it on its own.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.android.ui.designsystem.RsmNonClickableCard
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.icons.ChevronDown
import de.ralmetra.designsystem.util.rsmClickable

/**
 * When icon is null the body gets the plain 12 dp padding on all sides, otherwise the indented
 * preset with a wider start.
 */
@Composable
fun ExpandableCard(
    headerText: String,
    modifier: Modifier,
    icon: (@Composable RowScope.() -> Unit)?,
    expanded: Boolean,
    testTag: String = "expandable_card_header",
    contentPadding: PaddingValues =
        if (icon == null) ExpandableCardDefaults.defaultPadding else ExpandableCardDefaults.indentedPadding,
    containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    contentColor: Color = contentColorFor(containerColor),
    content: @Composable () -> Unit,
) {
    // remember has no key, so a later change of expanded from the caller is not applied; only
    // clicks on the header change this state.
    val expandedState = remember { mutableStateOf(expanded) }
    // Animates between 0 and 180 degrees as the state flips, so the ChevronDown icon points up
    // while the body is open.
    val rotationState by animateFloatAsState(
        targetValue = if (expandedState.value) 180f else 0f,
        label = "ExpandableCard:ChevronRotation",
    )
    RsmNonClickableCard(
        border = RsmCardDefaults.cardBorder(),
        modifier = modifier,
        content = {
            ExpansionPanelLambda(
                headerText = headerText,
                expandedState = expandedState,
                icon = icon,
                testTag = testTag,
                rotationState = rotationState,
                contentColor = contentColor,
                containerColor = containerColor,
                contentPadding = contentPadding,
                content = content,
            )
        },
    )
}

/**
 * The card's body: a header row (icon, text, chevron) that toggles expandedState when clicked, and
 * below it the content, shown only while expandedState is true.
 */
@Composable
private fun ExpansionPanelLambda(
    headerText: String,
    expandedState: MutableState<Boolean>,
    icon: (@Composable RowScope.() -> Unit)?,
    testTag: String,
    rotationState: Float,
    contentColor: Color,
    containerColor: Color,
    contentPadding: PaddingValues,
    content: @Composable () -> Unit,
) {
    Column {
        // The handler is remembered without a key, so it keeps the expandedState it was built with.
        val onClick = remember { { expandedState.value = !expandedState.value } }
        // The whole padded row is the click target, tagged with testTag so UI tests can find it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .rsmClickable(testTag = testTag, onClick = onClick)
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon lambda runs in this RowScope, so it can use Row modifiers such as weight.
            icon?.invoke(this)
            // weight(1f) gives the text all the width the icon and chevron leave over, which keeps
            // the chevron at the end of the row.
            Text(text = headerText, style = MaterialTheme.typography.headlineLarge, modifier = Modifier.weight(1f))
            Icon(imageVector = ChevronDown, contentDescription = null, modifier = Modifier.rotate(rotationState))
        }
        // When collapsed, the content leaves composition after the shrink animation finishes and
        // is composed again on each expand.
        AnimatedVisibility(
            visible = expandedState.value,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            // Surface paints containerColor behind the body and provides contentColor as the
            // default color for text and icons inside it.
            Surface(color = containerColor, contentColor = contentColor) {
                Box(modifier = Modifier.fillMaxWidth().padding(contentPadding)) {
                    content()
                }
            }
        }
    }
}
