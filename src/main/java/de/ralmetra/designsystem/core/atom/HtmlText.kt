/*
 * Renders HTML strings in two ways: HtmlText parses the markup into a styled string and draws it
 * with a Compose Text, while StyledHtmlText hands the raw markup to a WebView along with a
 * generated stylesheet. StyledHtmlText first works out text and link colors, font size and line
 * height from its parameters, the given TextStyle and the ambient content color. It then turns
 * them into CSS values through the two private converters at the end. Link taps inside the WebView
 * are not followed; they go to the InteractionController returned by controllerProvider.
 */
package de.ralmetra.designsystem.core.atom

import android.net.Uri
import android.text.Html
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.animateContentSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.viewinterop.AndroidView
import de.ralmetra.toolbox.android.compose.toAnnotatedString
import kotlin.math.roundToInt

/**
 * Only tags the platform HTML parser understands keep their styling; all other layout comes from
 * the usual Text parameters, which pass through unchanged.
 */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
) {
    // This flag separates list items with a single line break rather than the blank-line spacing
    // used for other block elements.
    val styledText = Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)
    Text(
        text = styledText.toAnnotatedString(),
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        style = style,
    )
}

/**
 * Receives the links tapped in a StyledHtmlText.
 */
fun interface InteractionController {
    fun interactWithLink(uri: Uri)
}

/**
 * Unlike HtmlText, the markup is laid out by a WebView, so the CSS in the style block controls
 * headings, paragraphs, links and list bullets.
 */
@Composable
fun StyledHtmlText(
    html: String,
    controllerProvider: () -> InteractionController,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    linkColor: Color = Color.Unspecified,
    underline: Boolean = true,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    style: TextStyle = LocalTextStyle.current,
) {
    // Resolve colors
    val defaultTextColor = when {
        // An explicit textColor wins; otherwise the style's color is used, and if that is also
        // unspecified, the current content color. The result, fontSize and lineHeight are merged
        // over style, so any of them left Unspecified keeps the style's own value.
        textColor != Color.Unspecified -> textColor
        else -> {
            style.color.takeOrElse {
                LocalContentColor.current
            }
        }
    }.let { style.merge(TextStyle(color = it, fontSize = fontSize, lineHeight = lineHeight)) }
    // Falls back the same way as the text color, so links match the text unless linkColor is
    // given.
    val defaultLinkColor = when {
        linkColor != Color.Unspecified -> linkColor
        else -> {
            style.color.takeOrElse {
                LocalContentColor.current
            }
        }
    }

    // When neither fontSize nor the style sets a size, this becomes "1em"; the same holds for the
    // line height below.
    val defaultTextSize = defaultTextColor.fontSize.toCssFontSize()
    val lineHeightCss = defaultTextColor.lineHeight.toCssFontSize()
    // Despite its name, this value is the body text color in the stylesheet.
    val backgroundColorCss = defaultTextColor.color.toCssColor()
    val linkColorCss = defaultLinkColor.toCssColor()
    val textDecoration = if (underline) "underline" else "none"

    // Headings get the body size in bold instead of larger sizes. Bullets in unordered lists are
    // replaced by an SVG icon from the assets, drawn in the left padding of each item.
    val baseCss = """
@font-face {
   font-family: "Ralmetra Sans";
   src: url("file:///android_asset/fonts/ralmetra_sans_book.ttf") format("truetype");
}
body {
   font-family: "Ralmetra Sans";
   font-size: $defaultTextSize;
   line-height: 1.35;
   color: $backgroundColorCss;
   margin: 0;
}
html, strong {
   margin: 0;
   padding: 0;
}
h1, h2, h3, h4, h5, h6, p {
   margin: 0 0 0.57em 0;
   padding: 0;
   font-weight: normal;
   text-wrap: balance;
}
h1, h2, h3, h4, h5, h6 {
   font-size: $defaultTextSize;
   font-weight: bold;
   margin-top: 1.428em;
}
p, li {
   line-height: $lineHeightCss;
   text-wrap: pretty;
}
p:last-child {
   margin-bottom: 0;
}
a {
   color: $linkColorCss;
   text-decoration: $textDecoration;
}
ul {
   padding: 0;
   list-style: none;
}
ul > li {
   position: relative;
   padding: 3px 0 3px 2.428em; /* Spacing for the checkmark icon */
}
ul > li:last-child {
   padding-bottom: 1px; /* Letzte Zeile benötigt keinen Abstand zu einer nächsten Zeile */
}
ul > li::before {
   content: "";
   background-image: url("file:///android_asset/icons_24_px_forms_1_with_icon.svg");
   background-repeat: no-repeat;
   background-position: center;
   background-size: contain; /* immer das ganze Bild sichtbar, ohne Verzerrung und Cropping */
   display: block;
   width: 1.71em;
   height: 1.71em;
   position: absolute;
   top: 0;
   left: 0;
}
"""

    // factory runs once per view instance, so the settings and client are set up only at creation,
    // while update reloads the whole document each time it runs. The empty onReset lets Compose
    // reuse the view, and onRelease destroys it when it leaves the composition.
    AndroidView(
        factory = {
            WebView(it).apply {
                setBackgroundColor(0x00000000) // Use the actual color of the background instead

                settings.apply {
                    // With scripts and DOM storage off, the page is static markup only; with
                    // overview mode and wide viewport off, it is not zoomed out to a desktop-wide
                    // layout.
                    javaScriptEnabled = false
                    domStorageEnabled = false
                    loadWithOverviewMode = false
                    useWideViewPort = false
                }

                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        super.shouldOverrideUrlLoading(view, request)

                        // The provider is called at tap time, not when the view is built; a null
                        // request is reported as Uri.EMPTY.
                        controllerProvider().interactWithLink(request?.url ?: Uri.EMPTY)
                        // Returning true keeps the WebView from navigating, so the text stays on
                        // screen after a tap.
                        return true
                    }
                }
            }
        },
        modifier = modifier.animateContentSize(),
        onRelease = WebView::destroy,
        onReset = { },
        update = { view: WebView ->
            val css = "<style>$baseCss</style>"
            view.loadDataWithBaseURL(null, "$css $html".trim(), null, "utf-8", null)
        },
    )
}

/**
 * Each channel is scaled from 0..1 to 0..255 while alpha stays a fraction, in the space-separated
 * CSS syntax. For example, Color(1f, 0.5f, 0f) gives "rgb(255 128 0 / 1.0)", because 127.5 rounds
 * up.
 */
private fun Color.toCssColor(): String {
    val red = (red * 255).roundToInt()
    val green = (green * 255).roundToInt()
    val blue = (blue * 255).roundToInt()

    return "rgb($red $green $blue / $alpha)"
}

/**
 * Reads LocalDensity, so it can only be called from composition. Sp values are multiplied by the
 * user's font scale and written as px, so 16.sp at fontScale 1.5 gives "24.0px". Em values pass
 * through as em, and any other type, including Unspecified, becomes "1em".
 */
@Composable
private fun TextUnit.toCssFontSize(): String {
    val densityCurrent = LocalDensity.current

    return when (type) {
        TextUnitType.Sp -> "${value * densityCurrent.fontScale}px"
        TextUnitType.Em -> "${value}em"
        else -> "1em"
    }
}
