/*
 * Provides a single handler that takes a product overview and ignores it.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductOverview

internal object ProductCardLambda12Content4 {
  val instance: (ProductOverview) -> Unit = { _ -> }
}
