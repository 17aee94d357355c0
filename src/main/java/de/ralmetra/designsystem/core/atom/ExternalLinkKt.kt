/*
 * Shows underlined text that opens a URI through LocalUriHandler. A touch click and the
 * accessibility click action both call openUri with the URI's string form. The semantics are
 * replaced, so assistive services see a button whose description and click label are the visible
 * text.
 */
@file:JvmName("ExternalLinkKt")

package de.ralmetra.designsystem.core.atom

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import de.ralmetra.designsystem.util.testTag

@Composable
fun ExternalLink(
    text: String,
    link: Uri,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    contentDescription: String = "external_link",
    textStyle: TextStyle = LocalTextStyle.current,
) {
    val uriHandler = LocalUriHandler.current
    // The color reaches the text only through LocalContentColor. Text falls back to it only when
    // textStyle has no color of its own, so a style with an explicit color overrides this
    // parameter.
    CompositionLocalProvider(
        LocalContentColor provides color,
    ) {
        // The contentDescription parameter only feeds the testTag modifier; the spoken description
        // is always the text. The underline is added by copying textStyle.
        Text(
            modifier =
                modifier
                    .testTag(contentDescription)
                    .clearAndSetSemantics {
                        role = Role.Button
                        this.contentDescription = text
                        onClick(
                            label = text,
                            action = {
                                uriHandler.openUri(link.toString())
                                true
                            }
                        )
                    }.clickable {
                        uriHandler.openUri(link.toString())
                    },
            text = text,
            style = textStyle.copy(textDecoration = TextDecoration.Underline),
        )
    }
}
