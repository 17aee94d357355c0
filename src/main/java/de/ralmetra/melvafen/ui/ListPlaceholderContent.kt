/*
 * Draws either the full empty-receipts placeholder or only its action button, chosen by type. Both
 * paths use one private button whose click runs onClick. EndlessListContent passes type 1 as its
 * list's empty content, so only the button appears there.
 */
package de.ralmetra.melvafen.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.ralmetra.android.ui.designsystem.RsmButton
import de.ralmetra.android.ui.designsystem.RsmButtonDefaults
import de.ralmetra.melvafen.R
import de.ralmetra.android.ui.designsystem.FailureFallback
import de.ralmetra.designsystem.util.testTag

/**
 * Placeholder for an empty receipt list (type 0), or only its action button (any other type).
 *
 * @param type 0 for the full placeholder, anything else for the button alone.
 * @param onClick A lambda function triggered when a user clicks the action button.
 */
internal class ListPlaceholderContent(
    private val type: Int,
    private val onClick: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        // For example, type 0 draws the padded, centered column with title, description and
        // button. Type 1, or any value other than 0, draws only the button, with no padding and no
        // empty_receipts tag.
        when (type) {
            0 -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = 58.dp,
                            vertical = 80.dp,
                        )
                        .testTag("empty_receipts"),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The fallback passes a tag to each text lambda, and each text applies it
                    // through testTag so tests can find the title and description.
                    FailureFallback(
                        titleContent = { tag -> Text(stringResource(R.string.receipts_list_empty_info), Modifier.testTag(tag)) },
                        textContent = { tag -> Text(stringResource(R.string.receipts_list_empty_description), Modifier.testTag(tag)) },
                    )
                    // The button sits below the fallback texts in the same centered column.
                    PrepareButton()
                }
            }

            else -> {
                // There is no wrapping column here, so the button is placed directly in the
                // caller's item scope.
                PrepareButton()
            }
        }
    }

    @Composable
    private fun PrepareButton() {
        // The design system's maximum button width is used as a minimum, so the button is never
        // narrower than that width. The test tag is the same in both placeholder types.
        RsmButton(
            text = stringResource(R.string.prepare_next_shopping_trip),
            onClick = onClick,
            modifier = Modifier.widthIn(min = RsmButtonDefaults.MaxButtonWidth),
            testTag = "prepare_next_shopping_trip",
        )
    }
}
