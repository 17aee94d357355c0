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
 * Font resource ids paired with weights. Each of the five weights has both a Normal and an Italic
 * face, so italic text needs no synthesis. A requested weight that is not listed resolves to the
 * nearest listed one.
 */
private val fontFamily = FontFamily(
    Font(2131296269, FontWeight.e, FontStyle.Normal),
    Font(2131296268, FontWeight.e, FontStyle.Italic),
    Font(2131296266, FontWeight.f, FontStyle.Normal),
    Font(2131296265, FontWeight.f, FontStyle.Italic),
    Font(2131296272, FontWeight.g, FontStyle.Normal),
    Font(2131296271, FontWeight.g, FontStyle.Italic),
    Font(2131296263, FontWeight.h, FontStyle.Normal),
    Font(2131296262, FontWeight.h, FontStyle.Italic),
    Font(2131296260, FontWeight.i, FontStyle.Normal),
    Font(2131296259, FontWeight.i, FontStyle.Italic),
)

/**
 * The display styles have a single upright face. Italic or other weights in display text fall back
 * to this face, synthesized by Compose where synthesis is enabled.
 */
private val displayFontFamily = FontFamily(
    Font(2131296277, FontWeight.f, FontStyle.Normal),
)

/**
 * Every style sets includeFontPadding = true and trims the extra line-height space above the first
 * line and below the last line, so line height only widens the gaps between lines. Display styles
 * use a line height equal to the font size (48/48, 40/40, 32/32) and TextAlign.Center. All other
 * styles use TextAlign.Left, which stays on the left in right-to-left layouts, unlike Start. Their
 * line height is about 1.3 times the size, for example titleLarge 46sp to 60sp, headlineLarge 18sp
 * to 23sp and bodySmall 12sp to 16sp. labelMedium is tighter, at 13sp to 14sp. Sizes do not fall
 * steadily through the slots: titleLarge (46sp) is larger than displaySmall (32sp), and
 * headlineMedium, bodyLarge and labelLarge all share 16sp/21sp. Because these settings repeat in
 * every style, changing a shared value in one style alone makes it lay out differently from its
 * siblings.
 */
internal val typography = Typography(
    displayLarge = TextStyle(
        fontFamily = displayFontFamily,
        fontWeight = FontWeight.f,
        fontSize = 48.sp,
        lineHeight = 48.sp,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    displayMedium = TextStyle(
        fontFamily = displayFontFamily,
        fontWeight = FontWeight.f,
        fontSize = 40.sp,
        lineHeight = 40.sp,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    displaySmall = TextStyle(
        fontFamily = displayFontFamily,
        fontWeight = FontWeight.f,
        fontSize = 32.sp,
        lineHeight = 32.sp,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),

    titleLarge = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.h,
        fontSize = 46.sp,
        lineHeight = 60.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    titleMedium = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.h,
        fontSize = 32.sp,
        lineHeight = 42.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    titleSmall = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.h,
        fontSize = 24.sp,
        lineHeight = 31.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),

    headlineLarge = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.h,
        fontSize = 18.sp,
        lineHeight = 23.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    headlineMedium = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.h,
        fontSize = 16.sp,
        lineHeight = 21.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    headlineSmall = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.h,
        fontSize = 14.sp,
        lineHeight = 18.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    bodyLarge = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.f,
        fontSize = 16.sp,
        lineHeight = 21.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    bodyMedium = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.f,
        fontSize = 14.sp,
        lineHeight = 18.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    bodySmall = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.f,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    labelLarge = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.f,
        fontSize = 16.sp,
        lineHeight = 21.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    labelMedium = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.f,
        fontSize = 13.sp,
        lineHeight = 14.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
    labelSmall = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.f,
        fontSize = 10.sp,
        lineHeight = 13.sp,
        textAlign = TextAlign.Left,
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.c,
            trim = LineHeightStyle.Trim.Both
        ),
    ),
)
