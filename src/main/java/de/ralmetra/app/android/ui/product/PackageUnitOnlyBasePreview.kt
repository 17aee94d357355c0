/*
 * Declares a design-time Compose preview that wraps empty content in RsmTheme.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.ralmetra.designsystem.RsmTheme

@Preview
@Composable
fun PackageUnitOnlyBasePreview() {
  RsmTheme {
  }
}
