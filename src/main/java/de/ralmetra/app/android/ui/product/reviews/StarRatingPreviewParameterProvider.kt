/*
 * Gives Compose previews one sample triple made of 5, the float 2.4F and a review-message string
 * resource.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.annotation.VisibleForTesting
import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import de.ralmetra.app.android.R

@VisibleForTesting
internal class StarRatingPreviewParameterProvider :
    CollectionPreviewParameterProvider<Triple<Int, Float, Int>>(
        listOf(
            Triple(5, 2.4F, R.string.product_reviews_test_review_message),
        )
    )
