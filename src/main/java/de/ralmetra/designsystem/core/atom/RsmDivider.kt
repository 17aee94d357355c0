/*
 * Wraps the Material 3 HorizontalDivider with design-system defaults: a 1dp line in the theme's
 * outline color. The caller can override the modifier, thickness and color.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun RsmDivider(
  modifier: Modifier = Modifier,
  thickness: Dp = 1.dp,
  color: Color = MaterialTheme.colorScheme.outline,
) {
  HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}
