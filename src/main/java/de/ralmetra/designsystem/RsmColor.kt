/*
 * Holds the design system's palette as fixed Compose colors, each written as opaque ARGB hex, plus
 * aliases that reuse palette entries for specific roles. RsmTheme builds its color scheme from
 * these values, so editing an entry here recolors every scheme slot that points to it.
 */
package de.ralmetra.designsystem

import androidx.compose.ui.graphics.Color

object RsmColor {
    val Onyx = Color(0xff333333)
    val White = Color(0xffffffff)
    val Slate = Color(0xff464646)
    val Graphite = Color(0xff646464)
    val Ash = Color(0xff8f8f8f)
    val Mist = Color(0xffc7c3c3)
    val Fog = Color(0xffdddddd)
    val Pearl = Color(0xffeceaea)
    val Linen = Color(0xfff5f5f5)
    val Cream = Color(0xfffafafa)
    val Sand = Color(0xfff0eae4)
    val Forest = Color(0xff307db0)
    val Frost = Color(0xffeaf2f7)
    val Aqua = Color(0xff9bd3dd)
    val Mint = Color(0xffa0cfc6)
    val Navy = Color(0xff01426a)

    val Tertiary = Color(0xff4d5f80)
    val Steel = Color(0xff76849d)
    val Cloud = Color(0xffedeef1)

    val Blush = Color(0xfff6f7f9)
    val Peach = Color(0xfff8f9fa)
    val Amber = Color(0xfff2b300)
    val Butter = Color(0xfff8d97f)
    val Pine = Color(0xff005245)

    val Teal = Color(0xff6b895b)
    val Sky = Color(0xff99c383)
    val Ivory = Color(0xfff5f9f2)
    val Lavender = Color(0xff90001f)
    /**
     * Backs the scheme's primary, primaryContainer, surfaceTint, inversePrimary and
     * onErrorContainer, and buttonContainer aliases it.
     */
    val Primary = Color(0xffc3002d)
    val Secondary = Color(0xffdb504f)
    val Glow = Color(0xffdca59c)
    val Honey = Color(0xfff8edeb)
    val Rose = Color(0xffda0c1f)
    val Snow = Color(0xfffcf2f4)
    val Haze = Color(0xffcecece)

    // Container of the filled icon buttons.
    val buttonContainer = Primary

    // Validity text of coupons: Babyworld coupons in the Babyworld colour, others in the text colour.
    val babyworld = Color(0xffe75d64)
    /**
     * Same value the scheme uses for text on background and surface.
     */
    val standard = Onyx
}
