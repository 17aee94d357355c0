/*
 * Supplies fixed Float samples, covering zero, negatives and multi-digit fractions, as preview
 * parameters for decimal formatting.
 */
package de.ralmetra.android.ui.designsystem.util

import androidx.annotation.VisibleForTesting
import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

@VisibleForTesting
internal class DecimalFormatPreviewParameterProvider :
    CollectionPreviewParameterProvider<Number>(
        listOf(0.0f, -0.01f, 12.367f, 12.5f, -123.456f, 0.25f, -0.75f),
    )
