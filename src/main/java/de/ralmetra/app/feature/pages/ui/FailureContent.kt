/*
 * Composable function object that renders the message for a failed page load, choosing the text
 * from the failure reason and tagging it with the test tag it receives.
 */
package de.ralmetra.app.feature.pages.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.ralmetra.android.ui.designsystem.FailureFallbackDefaults
import de.ralmetra.designsystem.util.testTag

internal class FailureContent(
    private val uiState: PageUiState,
) : @Composable (String) -> Unit {
    @Composable
    override fun invoke(testTag: String) {
        // The cast requires uiState to be PageUiState.Failure; any other state throws
        // ClassCastException during composition.
        when ((uiState as PageUiState.Failure).reason) {
            // Not-found and empty pages share one message, while UNKNOWN falls through to the
            // design system's generic failure text.
            PageUiState.Failure.Reason.PAGE_NOT_FOUND, PageUiState.Failure.Reason.PAGE_EMPTY ->
                Text(
                    text = stringResource(R.string.feature_pages_ui_pages_not_found_error_message),
                    modifier = Modifier.testTag(testTag),
                    textAlign = TextAlign.Center,
                )

            else ->
                FailureFallbackDefaults.FailureText(
                    testTag = testTag,
                )
        }
    }
}
