/*
 * Three required colours that themed blocks use for background, font and links.
 */
package de.ralmetra.app.feature.pages

import de.ralmetra.android.toolbox.models.graphics.HexColor

data class Theme(
    val backgroundColor: HexColor,
    val fontColor: HexColor,
    val linkColor: HexColor
)
