/*
 * Wraps BasicText in two composables, one for plain strings and one for AnnotatedString, that
 * merge loose typography arguments into the given style before drawing. Both resolve the text
 * colour in the same order and pass the optional size through as BasicText's autoSize. Any
 * argument left unspecified keeps the value from the style, which defaults to the ambient
 * LocalTextStyle.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Design system version of [Text][androidx.compose.material3.Text].
 */
@Composable
fun RsmText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  fontSize: TextUnit = TextUnit.Unspecified,
  letterSpacing: TextUnit = TextUnit.Unspecified,
  textAlign: TextAlign? = null,
  lineHeight: TextUnit = TextUnit.Unspecified,
  overflow: TextOverflow = TextOverflow.Clip,
  softWrap: Boolean = true,
  maxLines: Int = Int.MAX_VALUE,
  minLines: Int = 1,
  style: TextStyle = LocalTextStyle.current,
  size: TextAutoSize? = null,
) {
  // The colour falls through three levels: the explicit color, then the style's colour, then
  // LocalContentColor. For example, color and style.color both unspecified gives the current
  // content colour. A null textAlign becomes TextAlign.Unspecified, so merge keeps the style's
  // alignment. The other unspecified units likewise leave the style's values in place.
  BasicText(
    text = text,
    modifier = modifier,
    style =
      style.merge(
        color = color.takeOrElse { style.color.takeOrElse { LocalContentColor.current } },
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        textAlign = textAlign ?: TextAlign.Unspecified,
        lineHeight = lineHeight,
      ),
    overflow = overflow,
    softWrap = softWrap,
    maxLines = maxLines,
    minLines = minLines,
    autoSize = size,
  )
}

/**
 * Design system version of [Text][androidx.compose.material3.Text] for annotated text.
 */
@Composable
fun RsmAnnotatedText(
  text: AnnotatedString,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  fontSize: TextUnit = TextUnit.Unspecified,
  letterSpacing: TextUnit = TextUnit.Unspecified,
  lineHeight: TextUnit = TextUnit.Unspecified,
  overflow: TextOverflow = TextOverflow.Clip,
  softWrap: Boolean = true,
  maxLines: Int = Int.MAX_VALUE,
  minLines: Int = 1,
  inlineContent: Map<String, InlineTextContent> = mapOf(),
  onTextLayout: (TextLayoutResult) -> Unit = {},
  style: TextStyle = LocalTextStyle.current,
  size: TextAutoSize? = null,
) {
  // Same colour fallback as the plain variant. There is no textAlign parameter here, so alignment
  // comes only from style. inlineContent entries and the onTextLayout callback are passed straight
  // to BasicText for the annotated text.
  BasicText(
    text = text,
    modifier = modifier,
    style =
      style.merge(
        color = color.takeOrElse { style.color.takeOrElse { LocalContentColor.current } },
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
      ),
    onTextLayout = onTextLayout,
    overflow = overflow,
    softWrap = softWrap,
    maxLines = maxLines,
    minLines = minLines,
    inlineContent = inlineContent,
    autoSize = size,
  )
}
