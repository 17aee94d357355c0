/*
 * Supplies a composable that draws a product slider with an empty product list and the empty-data
 * state switched on, inside a box padded by 24 dp, while every callback ignores its input.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentSetOf

internal object ProductSliderContent1 {
  val instance: @Composable () -> Unit = {
      Box(modifier = Modifier.padding(24.dp)) {
          // The unnamed null after showEmptyDataState is positional, so it fills whichever
          // parameter ProductSlider declares next.
          ProductSlider(
              title = "Products in Maintenance",
              disruptorThreshold = 0,
              products = listOf(),
              trackableProductsSource = persistentSetOf(),
              showEmptyDataState = true,
              null,
              onTrackableBecameVisible = {},
              onProductClick = { _, _ -> },
              onFavouritesClick = {},
              onAddToCartClick = {},
              onVariantClick = { _, _ -> },
              onCouponClick = {},
              onNavigateToAllProductsScreen = {},
              onNavigateToCoupons = {},
              modifier = Modifier.fillMaxWidth()
          )
      }
  }
}
