/*
 * A text flag with alternative text, optional colours and an optional icon URL.
 */
package de.ralmetra.app.feature.pages

import de.ralmetra.android.toolbox.models.graphics.HexColor
import io.ktor.http.Url

data class FlagModel(
    val text: String,
    val altText: String,
    val backgroundColor: HexColor?,
    val foregroundColor: HexColor?,
    val iconSrc: Url?,
)
