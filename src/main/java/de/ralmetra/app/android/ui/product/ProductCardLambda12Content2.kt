/*
 * Holds one shared do-nothing handler for a product overview and an integer.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductOverview

internal object ProductCardLambda12Content2 {
  val instance: (ProductOverview, Int) -> Unit = { _, _ -> }
}
