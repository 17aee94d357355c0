/*
 * Shows a MonetaryAmount as one line of text. It formats the value with formatMonetaryAmount and
 * passes the styling arguments on to Material3 Text.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.designsystem.util.formatMonetaryAmount

@Composable
fun MoneyDisplay(
    value: MonetaryAmount,
    modifier: Modifier = Modifier,
    color: Color,
    fontSize: TextUnit = 28.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    // The amount is formatted again on each recomposition, since the result is not remembered.
    val text = formatMonetaryAmount(value)
    // With maxLines fixed at 1 and overflow defaulting to Ellipsis, a long amount is cut off
    // instead of wrapping. The explicit color, size, weight and line height take precedence over
    // the matching fields of textStyle, and the copy clears any fontFeatureSettings carried by the
    // incoming style.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = 1,
        style = textStyle.copy(fontFeatureSettings = null),
    )
}
