/*
 * Text composables that underline given substrings and make them clickable. Each link string is
 * located once with indexOf and, when found, covered by a LinkAnnotation.Clickable whose tag is
 * that string. One variant opens a mapped Uri through the composition's UriHandler, and the other
 * reports the string to a callback.
 */
package de.ralmetra.designsystem.core.atom

import android.net.Uri
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet

@Composable
public fun TextWithLinks(
    text: String,
    links: ImmutableMap<String, Uri>,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
) {
    val uriHandler = LocalUriHandler.current

    Text(
        modifier = modifier,
        text = buildAnnotatedString {
            append(text)
            // Only the first occurrence is linked: with text "terms and terms" and key "terms",
            // the range is 0 until 5 and the second "terms" stays plain. A key absent from text
            // gives startIndex -1 and is skipped.
            links.forEach { (string, uri) ->
                val startIndex = text.indexOf(string)
                val endIndex = startIndex + string.length

                if (startIndex > -1) {
                    addLink(
                        clickable = LinkAnnotation.Clickable(
                            tag = string,
                            styles = TextLinkStyles(
                                style = SpanStyle(
                                    textDecoration = TextDecoration.Underline,
                                ),
                            ),
                            linkInteractionListener = remember(uriHandler, uri) {
                                // Cached while the handler and Uri are unchanged, so recomposition
                                // keeps the same listener instance.
                                LinkClickHandler(uriHandler = uriHandler, uri = uri)
                            },
                        ),
                        start = startIndex,
                        end = endIndex,
                    )
                }
            }
        },
        style = style,
    )
}

/**
 * Matches the link strings the same way as TextWithLinks, but clicks go to onClick with the
 * matched string instead of opening a Uri.
 */
@Composable
public fun TextWithClickableLinks(
    text: String,
    links: ImmutableSet<String>,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    onClick: (link: String) -> Unit,
) {
    Text(
        buildAnnotatedString {
            append(text)
            links.forEach { link ->
                val startIndex = text.indexOf(link)
                val endIndex = startIndex + link.length

                // An endIndex computed from -1 is never used, since an absent link is skipped
                // here.
                if (startIndex > -1) {
                    addLink(
                        LinkAnnotation.Clickable(
                            tag = link,
                            styles = TextLinkStyles(
                                style = SpanStyle(
                                    textDecoration = TextDecoration.Underline,
                                ),
                            ),
                            linkInteractionListener = remember(onClick, link) {
                                // Rebuilt only when onClick or link changes.
                                LinkUrlListener(callback = onClick, url = link)
                            },
                        ),
                        startIndex,
                        endIndex,
                    )
                }
            }
        },
        modifier = modifier,
        style = textStyle,
    )
}
