/*
 * Turns a jsoup node subtree into a Compose AnnotatedString. Text nodes yield their text, and
 * anchors with a non-blank href wrap their children in a URL link annotation. Recognised inline
 * tags wrap their children in a SpanStyle. Recursion runs through `buildChildrenString`, which
 * appends each child's converted string in order, so nested tags stack their styles, e.g.
 * `<b><i>x</i></b>` gives bold italic "x".
 */
package de.ralmetra.android.htmlcomponents.internal

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * Used in this file only as the background colour of `<mark>` text.
 */
private val linkColor = Color(0xFFE4FC5B)
internal val linkStyles = TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.Underline))

private fun buildChildrenString(children: List<Node>, style: SpanStyle?): AnnotatedString =
    buildAnnotatedString {
        if (style != null) {
            withStyle(style = style) {
                children.forEach { append(it.toAnnotatedString()) }
            }
        } else {
            children.forEach { append(it.toAnnotatedString()) }
        }
    }

/**
 * Elements with no child nodes, such as `<br>`, produce an empty string and add no text.
 */
internal fun Node.toAnnotatedString(): AnnotatedString {
    if (this is TextNode) {
        return AnnotatedString(this.text())
    }

    val children = this.childNodes()
    if (children.isEmpty()) {
        return AnnotatedString("")
    }

    val nodeName = this.normalName()
    if (nodeName == "a") {
        val href = this.attr("href")
        // An anchor with a blank href keeps its children's text and styles but gets no link.
        if (href.isBlank()) {
            return buildChildrenString(children, style = null)
        }
        return buildAnnotatedString {
            withLink(LinkAnnotation.Url(url = href, styles = linkStyles)) {
                append(buildChildrenString(children, style = null))
            }
        }
    }

    // Tags not listed here, such as `span`, add no style of their own but still contribute their
    // children's text; 0.8.em is relative to the enclosing font size.
    val style = when (nodeName) {
        "strong", "b" -> SpanStyle(fontWeight = FontWeight.Bold)
        "em", "i" -> SpanStyle(fontStyle = FontStyle.Italic)
        "u" -> SpanStyle(textDecoration = TextDecoration.Underline)
        "mark" -> SpanStyle(background = linkColor)
        "sub" -> SpanStyle(fontSize = 0.8.em, baselineShift = BaselineShift.Subscript)
        "sup" -> SpanStyle(fontSize = 0.8.em, baselineShift = BaselineShift.Superscript)
        "small" -> SpanStyle(fontSize = 0.8.em)
        else -> null
    }

    return buildChildrenString(children, style)
}
