/*
 * Supplies fixed Int samples, covering zero, negatives and values up to nine digits, as preview
 * parameters for integer formatting.
 */
package de.ralmetra.android.ui.designsystem.util

import androidx.annotation.VisibleForTesting
import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

@VisibleForTesting
internal class IntegerFormatPreviewParameterProvider :
    CollectionPreviewParameterProvider<Number>(
        listOf(0, -1, 12, 123, -456, 1234567, -987654321),
    )
