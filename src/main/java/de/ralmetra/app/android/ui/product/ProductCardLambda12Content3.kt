/*
 * Holds one shared do-nothing handler that accepts a product overview.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductOverview

internal object ProductCardLambda12Content3 {
  val instance: (ProductOverview) -> Unit = { _ -> }
}
