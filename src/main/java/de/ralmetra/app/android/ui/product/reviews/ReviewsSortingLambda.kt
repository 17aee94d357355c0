/*
 * Wraps two sorting composables behind one function object taking (receiver, Composer, flags).
 * Kind 0 draws a column with one radio button per sorting entry, and any other kind draws
 * SortingPanel with 16dp horizontal padding. invoke forwards its arguments to the chosen body, so
 * the receiver must be a BoxScope for kind 0 and a LazyItemScope otherwise.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.models.product.ProductReviewsSorting
import de.ralmetra.designsystem.core.atom.RsmRadioButton

@Suppress("UNCHECKED_CAST")
class ReviewsSortingLambda(
    private val sorting: ProductReviewsSorting,
    private val onSortingSelected: (ProductReviewsSorting) -> Unit,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    private val sortingOptionsContent: @Composable BoxScope.() -> Unit = {
        Column {
            for (sorting in ProductReviewsSorting.entries) {
                RsmRadioButton(text = sorting.label(), selected = sorting == this@ReviewsSortingLambda.sorting, testTag = "sorting_radio_button_${sorting.name}", onClick = { onSortingSelected(sorting) })
            }
        }
    }

    private val sortingPanelContent: @Composable LazyItemScope.() -> Unit = {
        SortingPanel(sorting = sorting, modifier = (Modifier.padding(horizontal = 16.0.dp)), onSortingSelected = onSortingSelected)
    }

    // A compiled composable lambda takes the composer and the change flags after its receiver; it is called as
    // Compose's ComposableLambda (a cast to a Kotlin function type of arity 3 fails: it reports arity 2 first)
    override fun invoke(
        p1: Any?,
        p2: Composer,
        p3: Int,
    ) {
        when (kind) {
            0 -> (sortingOptionsContent as ComposableLambda).invoke(p1, p2, p3)
            else -> (sortingPanelContent as ComposableLambda).invoke(p1, p2, p3)
        }
    }
}
