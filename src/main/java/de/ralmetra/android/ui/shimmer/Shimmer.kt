/*
 * Lays out shimmer placeholders in a start-aligned Column, spaced 16 dp apart by default. The
 * content runs with a ShimmerScope receiver, so ShimmerPlaceholder, ShimmerBox and ShimmerText can
 * be called inside it.
 */
package de.ralmetra.android.ui.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp

@Composable
fun ShimmerColumn(
  modifier: Modifier = Modifier,
  verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
  content: @Composable ShimmerScope.() -> Unit
) {
  Column(
    modifier = modifier,
    verticalArrangement = verticalArrangement,
    horizontalAlignment = Alignment.Start,
  ) {
    // Remembered here so every ShimmerText in the column shares one measurer.
    val textMeasurer = rememberTextMeasurer()
    val shimmerScope = ShimmerScope(textMeasurer, this)
    shimmerScope.content()
  }
}
