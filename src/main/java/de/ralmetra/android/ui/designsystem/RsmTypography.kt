/*
 * Builds the Material 3 Typography that RsmTheme installs. The three display styles use the
 * single-face family, are centered, and have a line height equal to their font size. Every other
 * style uses the ten-face Sunari family and is left aligned, with SemiBold for headlines and
 * titles and Normal for body and labels. All fifteen styles share one PlatformTextStyle and one
 * LineHeightStyle, so extra line spacing is placed the same way everywhere. Top-level vals
 * initialize in declaration order, so every helper val must stay above typography.
 */
package de.ralmetra.android.ui.designsystem

import de.ralmetra.android.ui.R

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Holds one Normal upright face. The display styles only request Normal weight, which matches it
 * exactly; any other weight or italic requested with this family would have to fall back to this
 * single face.
 */
private val family = FontFamily(Font(R.font.stingray, FontWeight.Normal, FontStyle.Normal))

/**
 * Center puts half of a line's extra height above the glyphs and half below. For example,
 * headlineLarge at 18sp with a 23sp line gets 2.5sp on each side. Trim.None keeps that space on
 * the first and last lines too, so a one-line label is as tall as its full lineHeight.
 */
private val lineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None,
)

/**
 * Turning off Android's font padding lets lineHeight alone set the line box. A single-line
 * displayLarge is then 48sp tall instead of 48sp plus the font's ascent and descent padding.
 */
private val platformStyle = PlatformTextStyle(
    includeFontPadding = false,
)

// Must be initialized before typography, which refers to it.
val fontFamily = FontFamily(
    Font(R.font.sunari_light, FontWeight.Light, FontStyle.Normal),
    Font(R.font.sunari_light_italic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.sunari_regular, FontWeight.Normal, FontStyle.Normal),
    Font(R.font.sunari_regular_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.sunari_medium, FontWeight.Medium, FontStyle.Normal),
    Font(R.font.sunari_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.sunari_semi_bold, FontWeight.SemiBold, FontStyle.Normal),
    Font(R.font.sunari_semi_bold_italic, FontWeight.SemiBold, FontStyle.Italic),
    Font(R.font.sunari_bold, FontWeight.Bold, FontStyle.Normal),
    Font(R.font.sunari_bold_italic, FontWeight.Bold, FontStyle.Italic),
)

/**
 * Titles here are larger than headlines: title sizes are 46, 32 and 24sp, while headline sizes are
 * 18, 16 and 14sp. This is the opposite of Material's default order, so choose a style by its
 * size, not its name. Body line heights are about 1.3 times the font size, for example 16sp to
 * 21sp. labelMedium is tighter at 13sp to 14sp. labelLarge repeats bodyLarge exactly.
 */
val typography = Typography(
    displayLarge = TextStyle(
        fontSize = 48.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = family,
        textAlign = TextAlign.Center,
        lineHeight = 48.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    displayMedium = TextStyle(
        fontSize = 40.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = family,
        textAlign = TextAlign.Center,
        lineHeight = 40.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    displaySmall = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = family,
        textAlign = TextAlign.Center,
        lineHeight = 32.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    headlineLarge = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        textAlign = TextAlign.Left,
        lineHeight = 23.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    headlineMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        textAlign = TextAlign.Left,
        lineHeight = 21.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    headlineSmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        textAlign = TextAlign.Left,
        lineHeight = 18.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    titleLarge = TextStyle(
        fontSize = 46.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        textAlign = TextAlign.Left,
        lineHeight = 60.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    titleMedium = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        textAlign = TextAlign.Left,
        lineHeight = 42.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    titleSmall = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        textAlign = TextAlign.Left,
        lineHeight = 31.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    bodyLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Left,
        lineHeight = 21.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    bodyMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Left,
        lineHeight = 18.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    bodySmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Left,
        lineHeight = 16.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    labelLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Left,
        lineHeight = 21.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    labelMedium = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Left,
        lineHeight = 14.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
    labelSmall = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        textAlign = TextAlign.Left,
        lineHeight = 13.sp,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
    ),
)
