/*
 * Shows styled snackbars. CollectSnackbarEvent turns flow events into RsmSnackbarVisuals and shows
 * them on a SnackbarHostState, replacing any snackbar already shown. SnackbarHost reads the style
 * from those visuals and calls the matching wrapper, and each wrapper gives RsmSnackbar its own
 * icon, colors and test tag. Every visuals object shown on the state must be RsmSnackbarVisuals,
 * because the host casts it.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.toolbox.ui.CollectAsEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
fun SnackbarHost(state: SnackbarHostState, modifier: Modifier) {
    // The visuals are cast without a check, so a snackbar shown with any other SnackbarVisuals
    // type throws ClassCastException here.
    androidx.compose.material3.SnackbarHost(
        hostState = state,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = dimensionResource(R.dimen.spacing_64)),
        snackbar = { snackbarData ->
            // Picks the snackbar variant matching the style of the shown visuals
            when (val snackbarStyle = (snackbarData.visuals as RsmSnackbarVisuals).style) {
                SnackbarStyle.Success -> SuccessSnackbar(text = snackbarData.visuals.message)

                SnackbarStyle.Error -> ErrorSnackbar(text = snackbarData.visuals.message)

                SnackbarStyle.Info -> InfoSnackbar(text = snackbarData.visuals.message)

                is SnackbarStyle.InfoHighEmphasis -> InfoHighEmphasisSnackbar(
                    text = snackbarData.visuals.message,
                    icon = snackbarStyle.icon,
                )
            }
        },
    )
}

@Composable
fun BoxScope.AlignedSnackbarHost(
    state: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then the host is aligned to the bottom center of the
    // enclosing Box.
    SnackbarHost(state, modifier.align(Alignment.BottomCenter))
}

@Composable
fun ErrorSnackbar(text: String) {
    RsmSnackbar(
        text = text,
        icon = { Icon(Icons.Filled.Warning, contentDescription = null) },
        containerColor = RsmColor.Snow,
        contentColor = RsmColor.Primary,
        tag = "error",
    )
}

/**
 * Unlike the other three wrappers, the icon comes from the caller, usually the InfoHighEmphasis
 * style's icon.
 */
@Composable
fun InfoHighEmphasisSnackbar(text: String, icon: @Composable () -> Unit) {
    RsmSnackbar(
        text = text,
        icon = icon,
        containerColor = RsmColor.Peach,
        contentColor = RsmColor.Tertiary,
        tag = "high-emphasis",
    )
}

@Composable
fun InfoSnackbar(text: String) {
    RsmSnackbar(
        text = text,
        icon = { Icon(Icons.Filled.Info, contentDescription = null) },
        containerColor = RsmColor.Cream,
        contentColor = RsmColor.Graphite,
        tag = "info",
    )
}

@Composable
fun SuccessSnackbar(text: String) {
    RsmSnackbar(
        text = text,
        icon = { Icon(Icons.Filled.CheckCircle, contentDescription = null) },
        containerColor = RsmColor.Ivory,
        contentColor = RsmColor.Teal,
        tag = "success",
    )
}

@Composable
fun CollectSnackbarEvent(
    flow: Flow<Any?>,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    snackbarVisualsProducer: (Any?) -> RsmSnackbarVisuals?,
) {
    // Keyed on the scope and the producer, so a new handler is built only when one of them
    // changes. If the producer returns null for an event, the event is dropped.
    val onEvent = remember<suspend (Any?) -> Unit>(coroutineScope, snackbarVisualsProducer) {
        { e: Any? ->
            val snackbarVisuals = snackbarVisualsProducer(e)
            if (snackbarVisuals != null) {
                // Launching here lets the handler return at once, because showSnackbar suspends
                // until the snackbar is dismissed.
                coroutineScope.launch {
                    // Dismissing the current snackbar first makes the new one appear right away,
                    // instead of waiting behind it in the host state's queue.
                    snackbarHostState.currentSnackbarData?.dismiss()
                    snackbarHostState.showSnackbar(snackbarVisuals)
                }
            }
        }
    }
    CollectAsEvents(flow, onEvent)
}

/**
 * Gives every variant a 4dp rounded shape and a 1dp border in the content color. The test tag is
 * built from the given tag, so "error" becomes "error_snackbar".
 */
@Composable
fun RsmSnackbar(
    text: String,
    icon: @Composable () -> Unit,
    containerColor: Color,
    contentColor: Color,
    tag: String,
) = Snackbar(
    shape = RoundedCornerShape(4.dp),
    containerColor = containerColor,
    contentColor = contentColor,
    modifier = Modifier
        .border(1.dp, contentColor, RoundedCornerShape(4.dp))
        .testTag("${tag}_snackbar"),
) {
    // Places the icon, a 16dp gap and the message in one row, centered vertically.
    Row(verticalAlignment = Alignment.CenterVertically) {
        icon()

        Spacer(
            modifier = Modifier
                .width(16.dp),
        )

        Text(
            text = text,
        )
    }
}
