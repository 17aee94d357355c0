/*
 * Defines the fonts and the Material 3 Typography that RsmTheme passes to MaterialTheme, and
 * re-exposes some of those styles through RsmTypography for code that does not read
 * MaterialTheme.typography. A ten-face text family serves the title, headline, body and label
 * slots, while a one-face display family serves the three display slots. Every slot sets the same
 * font-padding and line-height options, so slots differ only in family, weight, size, line height
 * and alignment. RsmTypography's getters read the internal typography value directly, so they
 * return the same styles whichever theme, if any, surrounds the caller.
 */
package de.ralmetra.designsystem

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
 * Registers five weights, Light through Bold, each with an upright and an italic face; a style
 * asking for another weight, such as Thin or Black, gets the closest registered face from
 * Compose's font matching instead. Within typography the slots use only SemiBold and Normal, and
 * ProductSmall.Bold uses Bold.
 */
private val fontFamily = FontFamily(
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
 * Only one upright Normal face exists, so a display style given a heavier weight or italic relies
 * on Compose's font synthesis rather than a real face; all three display slots, at 48, 40 and
 * 32.sp, use it.
 */
private val displayFontFamily = FontFamily(
    Font(R.font.stingray, FontWeight.Normal, FontStyle.Normal),
)

/**
 * Display slots are centered with line height equal to size, e.g. 48.sp on 48.sp; the rest are
 * left aligned with line height about 1.3 times the size, e.g. 16.sp on 21.sp, except labelMedium
 * at 13.sp on 14.sp. TextAlign.Left stays left in right-to-left layouts, unlike Start. Trim.Both
 * drops the extra line-height space above the first and below the last line, keeping it only
 * between lines, and Center splits that space evenly. bodyLarge equals labelLarge, and
 * headlineMedium and headlineSmall equal bodyLarge and bodyMedium except for SemiBold.
 */
internal val typography = Typography(
    displayLarge = TextStyle(
        fontFamily = displayFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 48.sp,
        lineHeight = 48.sp,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    displayMedium = TextStyle(
        fontFamily = displayFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 40.sp,
        lineHeight = 40.sp,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    displaySmall = TextStyle(
        fontFamily = displayFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 32.sp,
        lineHeight = 32.sp,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),

    titleLarge = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 46.sp,
        lineHeight = 60.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    titleMedium = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 32.sp,
        lineHeight = 42.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    titleSmall = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 24.sp,
        lineHeight = 31.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),

    headlineLarge = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 18.sp,
        lineHeight = 23.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    headlineMedium = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 16.sp,
        lineHeight = 21.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    headlineSmall = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        lineHeight = 18.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    bodyLarge = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 21.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    bodyMedium = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 18.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    bodySmall = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    labelLarge = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 21.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    labelMedium = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp,
        lineHeight = 14.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    labelSmall = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 10.sp,
        lineHeight = 13.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
)

/**
 * The design system's text styles by name, for code outside a MaterialTheme: the theme's slots
 * and the product/description styles built on its small body style.
 */
object RsmTypography {
    // A getter, so it reads typography on every access; since typography is a val, each read
    // yields the same style object.
    val bodyMedium: TextStyle get() = typography.bodyMedium

    // Groups variants derived from bodySmall; Bold is the only one.
    object ProductSmall {
        /**
         * copy builds a new TextStyle on each access, equal to bodySmall, 12.sp on 16.sp in the
         * text family, except for the Bold weight, which the family registers in both upright and
         * italic.
         */
        val Bold: TextStyle get() = typography.bodySmall.copy(fontWeight = FontWeight.Bold)
    }

    object Description {
        /**
         * Returns bodySmall itself, so a change to bodySmall in typography moves this style and
         * ProductSmall.Bold together.
         */
        val Default: TextStyle get() = typography.bodySmall
    }
}
