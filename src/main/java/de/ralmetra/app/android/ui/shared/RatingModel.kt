/*
 * A Parcelable pair of a rating's average and count; fromRating copies both values from a rateable
 * product rating.
 */
package de.ralmetra.app.android.ui.shared

import android.os.Parcelable
import de.ralmetra.app.android.models.product.Product
import kotlinx.parcelize.Parcelize

@Parcelize
data class RatingModel(val average: Float, val quantity: Int) : Parcelable {
    companion object {
        fun fromRating(rating: Product.Rating.Rateable) =
            RatingModel(rating.average, rating.quantity)
    }
}
