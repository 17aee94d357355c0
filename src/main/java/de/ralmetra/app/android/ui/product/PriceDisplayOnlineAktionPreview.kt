/*
 * Previews PriceDisplay in German locale on a white background using the second provider value.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.ralmetra.designsystem.RsmTheme

@Preview(
  backgroundColor = 0xFFFFFFFF,
  locale = "de",
  showBackground = true,
)
@Composable
fun PriceDisplayOnlineAktionPreview() {
  RsmTheme {
    Column {
        // Index 1 means the provider must yield at least two values, otherwise the lookup throws.
        PriceDisplay(PriceDisplayParameterProvider().values.toList()[1])
    }
  }
}
