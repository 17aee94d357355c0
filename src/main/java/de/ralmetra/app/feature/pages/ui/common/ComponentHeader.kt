/*
 * Draws a component header. ComponentHeader turns the theme's background and link colours into
 * Compose colours and hands them to ComponentHeaderContent. The first row shows the flagline if it
 * is not blank, otherwise the headline, otherwise a spacer, followed by the optional action
 * button. When both texts are present, the headline moves to a second row under the first.
 */
package de.ralmetra.app.feature.pages.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmButtonDefaults
import de.ralmetra.android.ui.designsystem.toColor
import de.ralmetra.app.feature.pages.ComponentHeaderModel
import de.ralmetra.app.feature.pages.Theme
import de.ralmetra.app.feature.pages.ui.LocalActionTargetHandler
import de.ralmetra.designsystem.core.atom.TextButton
import de.ralmetra.designsystem.util.testTag

/**
 * theme.backgroundColor becomes the colour of the texts and theme.linkColor the colour of the
 * action, both through toColor; style and onClick pass through unchanged.
 */
@Composable
fun ComponentHeader(
    model: ComponentHeaderModel,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    theme: Theme,
    onClick: () -> Unit = {},
) {
    ComponentHeaderContent(
        modifier = modifier,
        model = model,
        style = style,
        onClick = onClick,
        backgroundColor = theme.backgroundColor.value.toColor(),
        contentColor = theme.linkColor.value.toColor(),
    )
}

/**
 * Defaults from MaterialTheme let this run without a Theme. style only reaches the flagline; the
 * headline always uses headlineLarge.
 */
@Composable
fun ComponentHeaderContent(
    model: ComponentHeaderModel,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    onClick: () -> Unit = {},
    backgroundColor: Color = MaterialTheme.colorScheme.onSurface,
    contentColor: Color = MaterialTheme.colorScheme.primary,
) {
    // Copying the texts into locals lets isNullOrBlank smart-cast them to non-null String, so they
    // can be passed as text below.
    val flagline = model.flagline
    val headline = model.headline

    // The 4dp gap only shows when the second-row headline exists.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.Top,
        ) {
            // Only one branch runs. With flagline "New" and headline "Title", "New" goes here and
            // "Title" goes to the second row. With flagline "  " and headline "Title", "Title"
            // goes here and there is no second row. When both are blank, the spacer still takes
            // the free width, which pushes the action to the end.
            when {
                // weight(1f) gives the text the width left over by the action, and
                // alignBy(FirstBaseline) lines its first baseline up with the button's.
                !flagline.isNullOrBlank() -> Text(
                    modifier = Modifier
                        .weight(1f)
                        .alignBy(FirstBaseline)
                        .testTag("component_header_flagline"),
                    text = flagline,
                    color = backgroundColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = style,
                )

                // Reached only when the flagline is blank, so the headline gets this row and up to
                // two lines.
                !headline.isNullOrBlank() -> Text(
                    modifier = Modifier
                        .weight(1f)
                        .alignBy(FirstBaseline)
                        .testTag("component_header_headline"),
                    text = headline,
                    color = backgroundColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.headlineLarge,
                )

                else -> Spacer(Modifier.weight(1f))
            }

            // Without an action there is neither the 16dp gap nor a button.
            model.action?.let { action ->
                Spacer(Modifier.size(16.dp))
                val uriHandler = LocalActionTargetHandler.current
                // The action target is handled before the caller's onClick runs; outside a provider
                // there is no handler. The pressed state
                // shows the content colour at 70% alpha.
                TextButton(
                    text = action.text,
                    onClick = {
                        uriHandler?.handleActionTarget(action.target)
                        onClick()

                    },
                    testTag = "component_header_link",
                    colors = RsmButtonDefaults.textButtonColors(
                        contentColor = contentColor,
                        pressedContentColor = contentColor.copy(alpha = 0.7f),
                    ),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    modifier = Modifier.alignBy(FirstBaseline),
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            tint = contentColor,
                        )
                    },
                )
            }
        }
        // Note: in a second row
        if (!flagline.isNullOrBlank() && !headline.isNullOrBlank()) {
            // Shown only when the flagline took the first row. Because of that, only one node
            // carries the component_header_headline tag at any time.
            Text(
                modifier = Modifier.testTag("component_header_headline"),
                text = headline,
                color = backgroundColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.headlineLarge,
            )
        }
    }
}
