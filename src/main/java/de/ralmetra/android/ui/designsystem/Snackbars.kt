/*
 * Three internal composables build snackbars with one shared layout: a Material3 Snackbar holding
 * a Row with a 20dp leading element and body text, 8dp apart and aligned to the top. They differ
 * only in that leading element, which is a caller-supplied icon, an indeterminate progress
 * indicator or the fixed Check icon. Each variant gives its leading element and its text a test
 * tag with its own prefix.
 */
package de.ralmetra.android.ui.designsystem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.icons.Check

@Composable
internal fun InfoSnackbar(
    text: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
) {
    Snackbar(modifier = modifier) {
        // Read inside the Snackbar content so the progress indicator and text take the inverse
        // on-surface color, which contrasts with the Snackbar's default inverse-surface container.
        val contentColor = MaterialTheme.colorScheme.inverseOnSurface

        // Top alignment keeps the leading element beside the first line when long text wraps to
        // several lines.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the text.
            Icon(
                modifier = Modifier
                    .size(20.dp)
                    .testTag("info_snackbar_icon"),
                imageVector = icon,
                contentDescription = null,
            )

            Text(
                modifier = Modifier.testTag("info_snackbar_text"),
                text = text,
                style = MaterialTheme.typography.bodyMedium.copy(
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Center,
                        trim = LineHeightStyle.Trim.None,
                        mode = LineHeightStyle.Mode.Fixed,
                    ),
                ),
                color = contentColor,
            )
        }
    }
}

@Composable
internal fun LoadingSnackbar(
    text: String,
    modifier: Modifier = Modifier,
) {
    Snackbar(modifier = modifier) {
        val contentColor = MaterialTheme.colorScheme.inverseOnSurface

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // This indicator is indeterminate, with no progress value, and it takes contentColor
            // explicitly.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp).testTag("loading_snackbar_progress"),
                color = contentColor,
            )

            Text(
                modifier = Modifier.testTag("loading_snackbar_text"),
                text = text,
                style = MaterialTheme.typography.bodyMedium.copy(
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Center,
                        trim = LineHeightStyle.Trim.None,
                        mode = LineHeightStyle.Mode.Fixed,
                    ),
                ),
                color = contentColor,
            )
        }
    }
}

@Composable
internal fun SuccessSnackbar(
    text: String,
    modifier: Modifier = Modifier,
) {
    Snackbar(modifier = modifier) {
        val contentColor = MaterialTheme.colorScheme.inverseOnSurface

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The same layout as InfoSnackbar, but the icon is always Check.
            Icon(
                modifier = Modifier
                    .size(20.dp)
                    .testTag("success_snackbar_icon"),
                imageVector = Check,
                contentDescription = null,
            )

            Text(
                modifier = Modifier.testTag("success_snackbar_text"),
                text = text,
                style = MaterialTheme.typography.bodyMedium.copy(
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Center,
                        trim = LineHeightStyle.Trim.None,
                        mode = LineHeightStyle.Mode.Fixed,
                    ),
                ),
                color = contentColor,
            )
        }
    }
}
