/*
 * Converts hex color strings into Compose colors.
 */
@file:JvmName("RsmColorKt")

package de.ralmetra.android.ui.designsystem

import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt

/**
 * Expects '#RRGGBBAA' and moves the last two digits to the front, so '#11223344' becomes
 * '#44112233', the #AARRGGBB form that toColorInt parses; fewer than nine characters throw, and
 * any extra characters are dropped.
 */
fun String.toColor(): Color {
    val hexColor = buildString(capacity = 9) {
        append(this@toColor[0])
        append(this@toColor[7])
        append(this@toColor[8])
        append(this@toColor[1])
        append(this@toColor[2])
        append(this@toColor[3])
        append(this@toColor[4])
        append(this@toColor[5])
        append(this@toColor[6])
    }

    return Color(hexColor.toColorInt())
}
