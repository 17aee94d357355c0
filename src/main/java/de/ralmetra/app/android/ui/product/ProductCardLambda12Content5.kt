/*
 * Holds one do-nothing handler for a nullable variant and an option list.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.VariantModel

internal object ProductCardLambda12Content5 {
  val instance: (VariantModel?, List<Option>) -> Unit = { _, _ -> }
}
