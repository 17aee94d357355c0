/*
 * Stores a nullable rating and renders it through ProductRating when invoked, passing a null
 * rating on unchanged.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.Composable
import de.ralmetra.app.android.models.product.Product

internal class ProductRatingUpdate(
    private val rating: Product.Rating?,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        ProductRating(rating = rating)
    }
}
