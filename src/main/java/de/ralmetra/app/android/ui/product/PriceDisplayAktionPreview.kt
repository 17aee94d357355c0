/*
 * Previews PriceDisplay in German locale using the first price model from
 * PriceDisplayParameterProvider.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.ralmetra.designsystem.RsmTheme

@Preview(
  locale = "de",
)
@Composable
fun PriceDisplayAktionPreview() {
  RsmTheme {
    Column {
        // first() throws NoSuchElementException if the provider yields no values.
        PriceDisplay(PriceDisplayParameterProvider().values.first())
    }
  }
}
