/*
 * Holds one do-nothing handler taking a product EAN and a product flag.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductEan

internal object ProductCardLambda12Content7 {
  val instance: (ProductEan, ProductFlag) -> Unit = { _, _ -> }
}
