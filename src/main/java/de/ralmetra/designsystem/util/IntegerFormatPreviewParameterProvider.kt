/*
 * Gives Compose previews a number parameter provider whose value collection is empty, so it offers
 * no values.
 */
package de.ralmetra.designsystem.util

import androidx.annotation.VisibleForTesting
import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

@VisibleForTesting
class IntegerFormatPreviewParameterProvider : CollectionPreviewParameterProvider<Number>(
    emptyList(),
)
