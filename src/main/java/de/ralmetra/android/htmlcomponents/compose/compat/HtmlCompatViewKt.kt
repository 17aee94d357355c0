@file:JvmName("HtmlCompatViewKt")

package de.ralmetra.android.htmlcomponents.compose.compat

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.animateContentSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.viewinterop.AndroidView
import de.ralmetra.android.htmlcomponents.compat.HtmlCompat
import de.ralmetra.android.htmlcomponents.compose.LocalLinkColor
import de.ralmetra.android.htmlcomponents.compose.RsmHtmlBody
import de.ralmetra.android.htmlcomponents.compose.withLinkColor
import kotlin.math.roundToInt

/**
 * Composable view for rendering various HTML compatibility formats via [HtmlCompat].
 *
 * Supported:
 * - [HtmlCompat.Components] using Outline Components.
 * - [HtmlCompat.Plain] using a [Text] with link color applied.
 * - [HtmlCompat.WebView] using a styled [WebView].
 *
 * @param compat The HTML-parsed compatible content representation
 * @param modifier Modifier to apply to the rendered view
 */
@Composable
fun HtmlCompatView(compat: HtmlCompat, onLinkClick: () -> Unit, modifier: Modifier) {
    // The when covers every HtmlCompat variant without an else branch, so adding a variant to the
    // sealed interface breaks compilation here until it is handled.
    when (compat) {
        // Compose bodies based on Outline Components
        is HtmlCompat.Components -> RsmHtmlBody(compat.body, modifier)

        // Fallback using an AnnotatedString with link color applied
        is HtmlCompat.Plain -> Text(compat.text.withLinkColor(), modifier)

        // Fallback using WebView to ensure compliant styling of the content
        is HtmlCompat.WebView -> StyledHtmlText(compat.html, onLinkClick, modifier)
    }
}

/**
 * Renders HTML content using a [WebView] with a custom font and stylesheet
 * and supports custom text and link color overrides.
 *
 * @param html The HTML string to be rendered
 * @param modifier Modifier for WebView layout
 * @param textColor Optional override for the main text color
 * @param linkColor Optional override for link color
 * @param textStyle Optional base [TextStyle] for font size, spacing, etc.
 */
@Composable
fun StyledHtmlText(
    html: String,
    onLinkClick: () -> Unit,
    modifier: Modifier,
    textColor: Color = Color.Unspecified,
    linkColor: Color = Color.Unspecified,
    underlineLinks: Boolean = true,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textStyle: TextStyle = LocalTextStyle.current
) {
    // Precedence is the explicit argument, then the style's own color, then the ambient content
    // color. The result is therefore never Unspecified when passed on to CSS.
    val resolvedTextColor: Color =
        when {
            textColor != Color.Unspecified -> textColor
            textStyle.color != Color.Unspecified -> textStyle.color
            else -> LocalContentColor.current
        }

    // Unspecified fontSize or letterSpacing in the override leave the values from textStyle in
    // place.
    val resolvedTextStyle =
        textStyle.merge(
            TextStyle(
                color = resolvedTextColor,
                fontSize = fontSize,
                letterSpacing = letterSpacing
            )
        )

    // Links fall back to the resolved text color, so they stay visible when neither an argument
    // nor LocalLinkColor sets a color.
    val resolvedLinkColor: Color =
        when {
            linkColor != Color.Unspecified -> linkColor
            LocalLinkColor.current != Color.Unspecified -> LocalLinkColor.current
            else -> resolvedTextColor
        }

    // Prefix shared by the @font-face source and the list icon URL in the stylesheet below.
    val resourceDir = "file:///android_asset"

    // These locals shadow the parameters of the same names, so from here on fontSize, textColor
    // and linkColor are CSS strings. An unspecified lineHeight becomes "1em".
    val fontSize = fontSizeToCss(fontSize = resolvedTextStyle.fontSize)
    val lineHeight = fontSizeToCss(fontSize = resolvedTextStyle.lineHeight)
    val textColor = colorToCss(color = resolvedTextStyle.color)
    val linkColor = colorToCss(color = resolvedLinkColor)
    val linkTextDecoration = if (underlineLinks) "underline" else "none"

    val css =
        """
@font-face {
   font-family: "Brand Sans";
   src: url("$resourceDir/fonts/ralmetra_sans_book.ttf") format("truetype");
}
body {
   font-family: "Brand Sans";
   font-size: $fontSize;
   line-height: 1.35;
   color: $textColor;
}
html, body {
   margin: 0;
   padding: 0;
   user-select: none;
}
h1, h2, h3, h4, h5, h6, p {
   margin: 0 0 0.57em 0;
   padding: 0;
   font-weight: normal;
}
h1, h2, h3, h4, h5, h6 {
   font-size: $fontSize;
   font-weight: bold;
   margin-top: 1.428em;
   text-wrap: balance;
}
strong, b {
   letter-spacing: 0.4px;
}
p, li {
   line-height: $lineHeight;
   text-wrap: pretty;
}
p:last-child {
   margin-bottom: 0;
}
a {
   color: $linkColor;
   text-decoration: $linkTextDecoration;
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
   background-image: url("$resourceDir/icons_24_px_forms_1_with_icon.svg");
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

img {
   display: inline-block;
   max-width: 100%;
   height: auto;
   border-radius: 4px;
}
"""

    // onReset is empty, so a reused WebView keeps its loaded page. onRelease destroys it once it
    // leaves composition.
    AndroidView(
        factory = { context: Context ->
            WebView(context).apply {
                // Link navigation is handed to the caller instead of the WebView
                webViewClient =
                    object : WebViewClient() {
                        // Returning true for every request stops the WebView from navigating. The
                        // clicked URL is not passed to onLinkClick.
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            onLinkClick()
                            return true
                        }
                    }
            }
        },
        modifier = modifier.animateContentSize(),
        onReset = { },
        onRelease = WebView::destroy,
        update = remember(key1 = html, css) {
            { it: WebView ->
                it.loadDataWithBaseURL(null, "<style>${css}</style>${html}", "text/html", "utf-8", null)
            }
        }
    )
}

/**
 * Converts a given font size in [TextUnit] to a CSS-compatible font size string.
 *
 * <p>If the [TextUnit] is in `sp` type, it is converted to a pixel size (`px`)
 * based on the current font scale. Otherwise, if it is in `em` type, it will
 * be represented in relative units (`em`). If the [TextUnit] is unspecified,
 * the function defaults to `1em`.</p>
 *
 * <h4>Conversion Rules Overview</h4>
 * <ul>
 *     <li><strong>SP to PX</strong>: Multiply the `TextUnit.value` by the font scale.</li>
 *     <li><strong>EM to EM</strong>: Directly return the `TextUnit.value` in `em` units.</li>
 *     <li><strong>Unspecified Type</strong>: Returns `1em` as the default fallback.</li>
 * </ul>
 *
 * @param fontSize The [TextUnit] to be converted (can be `sp`, `em`, or unspecified).
 * @return A [String] representing the equivalent CSS font size (`px` or `em`).
 */
@Composable
fun fontSizeToCss(fontSize: TextUnit): String {
    val density: Density = LocalDensity.current

    return when (fontSize.type) {
        // Only fontScale is applied, not density, e.g. 16.sp with fontScale 1.5 gives "24.0px".
        TextUnitType.Sp -> "${fontSize.value * density.fontScale}px"
        TextUnitType.Em -> "${fontSize.value}em"
        else -> "1em" // Fallback tries to resolve the unspecified size from inherited or default properties
    }
}

/**
 * Converts a [Color] instance to a CSS-compatible `rgb` string with alpha.
 *
 * This function extracts the red, green, blue, and alpha components of the specified
 * [Color], converts them to values in the range between 0 and 255, and formats them
 * as a string using the `rgb` function.
 *
 * @param color The [Color] to be converted.
 * @return A [String] representing the RGBA color in CSS format: `rgb(r g b / alpha)`.
 */
fun colorToCss(color: Color) =
    "rgb(${(color.red * 255).roundToInt()} ${(color.green * 255).roundToInt()} ${(color.blue * 255).roundToInt()} / ${color.alpha})"
