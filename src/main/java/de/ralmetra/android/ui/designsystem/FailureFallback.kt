/*
 * Shows a failure notice as a centered column: an image, an optional title, body text and an
 * optional retry button. Each slot lambda receives a fixed test tag and is expected to apply it,
 * so UI tests can find every part. The title and text slots run inside CompositionLocalProvider,
 * so a Text that sets no style of its own inherits displayLarge or centered bodyMedium.
 */
package de.ralmetra.android.ui.designsystem

import de.ralmetra.android.ui.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Displays a failure message with slots for image, title, text, and optional retry button.
 */
@Composable
fun FailureFallback(
    modifier: Modifier = Modifier,
    imageContent: @Composable (testTag: String) -> Unit = { testTag -> FailureFallbackDefaults.FailureImage(testTag) },
    titleContent: (@Composable (testTag: String) -> Unit)? = { testTag -> FailureFallbackDefaults.FailureTitle(testTag) },
    textContent: @Composable (testTag: String) -> Unit = { testTag -> FailureFallbackDefaults.FailureText(testTag) },
    onRetryClick: (() -> Unit)? = null,
) {
    // The column itself carries the "failure_fallback" tag, and its children are placed 24.dp
    // apart.
    Column(
        modifier = modifier.testTag("failure_fallback"),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        imageContent("failure_fallback_image")
        // Passing null for titleContent drops the title entirely, so the 24.dp gap runs straight
        // from the image to the text.
        if (titleContent != null) {
            CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.displayLarge) {
                titleContent("failure_fallback_title")
            }
        }
        // Centered bodyMedium keeps multi-line default text aligned with the centered column, but
        // a slot that passes an explicit style overrides it.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center)
        ) {
            textContent("failure_fallback_text")
        }
        // The button appears only when a callback is given, and its minimum width is
        // RsmButtonDefaults.MaxButtonWidth.
        if (onRetryClick != null) {
            RsmOutlinedButton(
                text = stringResource(id = R.string.button_try_again),
                onClick = onRetryClick,
                modifier = Modifier
                    .widthIn(min = RsmButtonDefaults.MaxButtonWidth)
                    .testTag("failure_fallback_button"),
            )
        }
    }
}

/**
 * This preview uses every default: image, title and text, with no button because onRetryClick
 * stays null.
 */
@RsmPreview
@Composable
private fun FailureFallbackPreview() {
    RsmTheme {
        FailureFallback()
    }
}

@RsmPreview
@Composable
private fun FailureFallbackWithCustomTitlePreview() {
    RsmTheme {
        // This custom title sets displayLarge explicitly instead of relying on the provided
        // LocalTextStyle, and applies the tag it receives.
        FailureFallback(
            titleContent = { testTag ->
                Text(
                    text = "Whoops!",
                    modifier = Modifier.testTag(testTag),
                    style = MaterialTheme.typography.displayLarge,
                )
            }
        )
    }
}

@RsmPreview
@Composable
private fun DefaultFailureFallbackWithRetryPreview() {
    RsmTheme {
        // An empty lambda is enough to make the retry button render.
        FailureFallback(onRetryClick = {})
    }
}
