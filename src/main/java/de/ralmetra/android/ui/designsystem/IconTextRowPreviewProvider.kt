/*
 * Declares a private preview parameter provider of Int, TextUnit and FontWeight triples, built
 * over an empty collection.
 */
package de.ralmetra.android.ui.designsystem

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import androidx.compose.ui.unit.TextUnit

private class IconTextRowPreviewProvider : CollectionPreviewParameterProvider<Triple<Int, TextUnit, FontWeight>>(
    collection = listOf()
)
