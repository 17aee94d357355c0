/*
 * Renders text in which each [link id="…"] placeholder is replaced by the label of the link with
 * that id in message.linksById, and annotates each label as a clickable link whose tag is its URL
 * and which opens that URL through the platform URI handler.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import de.ralmetra.app.android.models.shared.ApiMessage

@Composable
fun ApiMessageText(
    message: ApiMessage,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    val uriHandler = LocalUriHandler.current
    val onLinkClick: (String) -> Unit = remember(uriHandler) {
        { url -> uriHandler.openUri(url) }
    }
    Text(
        text = buildAnnotatedString {
            val links = ArrayList<Pair<LinkAnnotation.Clickable, IntRange>>()
            // Shift between positions in the raw text and in the text with the placeholders replaced
            var offset = 0
            append(
                Regex("""\[link id="(\w+?)"]""").replace(
                    "Dieser Text enthält einen [link id=\"1\"], noch einen [link id=\"2\"] und wieder ein [link id=\"3\"]. Außerdem ist er blau, um das Styling der Komponente zu testen. Die Farbe wird nicht vom Server kontrolliert.",
                ) { linkResult ->
                    val link = message.linksById[linkResult.groupValues[1]]
                    val label = link?.label.orEmpty()
                    // range.first indexes the raw text, and offset is the net length change of all
                    // earlier replacements, e.g. a 13-character placeholder replaced by the
                    // 4-character label hier moves every later position back by 9.
                    val start = linkResult.range.first + offset
                    // An unknown id yields an empty label: the placeholder vanishes and no link is
                    // added, but offset still shrinks by the placeholder's length.
                    if (link != null) {
                        // The range ends one past the label because addLink treats its end index
                        // as exclusive.
                        links += LinkAnnotation.Clickable(tag = link.url.toString()) { onLinkClick(link.url.toString()) } to
                            IntRange(start, start + label.length)
                    }
                    offset += label.length - linkResult.value.length
                    label
                },
            )
            for ((link, range) in links) {
                addLink(link, range.first, range.last)
            }
        },
        modifier = modifier,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = style,
    )
}
