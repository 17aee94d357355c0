/*
 * Fixed palette of named ARGB colors for the design system; each one is fully opaque, since every
 * value starts with alpha FF.
 */
package de.ralmetra.android.ui.designsystem

import androidx.compose.ui.graphics.Color

/**
 * Members are plain vals, so each Color is created once, when the object is first accessed.
 */
object RsmColor {
    val darkGrey = Color(0xFF333333)
    val white = Color(0xFFFFFFFF)
    val silverGrey = Color(0xFFC7C3C3)
    val mediumGrey = Color(0xFF8F8F8F)
    val lightGrey = Color(0xFFDDDDDD)
    val offWhite = Color(0xFFF5F5F5)
    val softWhite = Color(0xFFFAFAFA)
    val paleGrey = Color(0xFFCECECE)
    val lightSilver = Color(0xFFECEAEA)
    val darkGreen = Color(0xFF005245)

    val greyBlue = Color(0xFF4D5F80)
    val red = Color(0xFFC3002D)
    val lightRed = Color(0xFFDB504F)
    val brightRed = Color(0xFFDA0C1F)
    val paleRed = Color(0xFFFCF2F4)

    val green = Color(0xFF6B895B)
    val grey = Color(0xFF757575)
}
