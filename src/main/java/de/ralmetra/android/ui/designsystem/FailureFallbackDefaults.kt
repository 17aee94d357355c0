/*
 * Supplies the default slot contents for FailureFallback: a fixed-size illustration plus a title
 * and a body string from resources, each tagging itself with the tag it receives. The text
 * composables set no style, so they take whatever LocalTextStyle FailureFallback provides around
 * their slot.
 */
package de.ralmetra.android.ui.designsystem

import de.ralmetra.android.ui.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Contains the default slot contents used by [FailureFallback].
 */
object FailureFallbackDefaults {
    @Composable
    fun FailureTitle(testTag: String) {
        Text(
            text = stringResource(id = R.string.title_failure_fallback),
            modifier = Modifier.testTag(testTag),
        )
    }

    @Composable
    fun FailureImage(testTag: String) {
        // A null contentDescription marks the image as decorative, and the size is fixed at 180 by
        // 95 dp whatever the drawable's own size.
        Image(
            painter = painterResource(id = R.drawable.rsm_failure_dog),
            contentDescription = null,
            modifier = Modifier.size(width = 180.dp, height = 95.dp).testTag(testTag),
        )
    }

    @Composable
    fun FailureText(testTag: String) {
        Text(
            text = stringResource(id = R.string.text_failure_fallback),
            modifier = Modifier.testTag(testTag),
        )
    }
}
