/*
 * Lays out a product carousel component as a header row above a lazily composed horizontal list of
 * fixed-width product cards, with every card action passed straight through to ProductCard. The
 * only decision made here is whether to offer show all, based on the model's total result count
 * against the products it carries. The pending-cart set only decides each card's badge. Tracking
 * comes from the product slider behaviour provided higher up, not from a parameter.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.ralmetra.app.android.R
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.product.ui.LocalProductSliderTrackingBehavior
import de.ralmetra.app.feature.product.ui.ProductCard
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.designsystem.util.testTag
import kotlinx.collections.immutable.ImmutableSet

/**
 * A horizontally scrolling row of product cards below the carousel title. When the search behind
 * the carousel found more products than it shows, a "show all" action opens them all
 * ([onShowAll] with the title and the original EAN list).
 */
@Composable
fun ProductCarousel(
    model: PageComponent.ProductCarousel,
    eansWithLoadingCart: ImmutableSet<ProductEan>,
    onProductSelected: (ProductOverview) -> Unit,
    onAddToCart: (ProductOverview, Int) -> Unit,
    onAddToShoppingList: (ProductOverview) -> Unit,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
    onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
    onVariantViewSelected: (ProductOverview, List<VariantModel>) -> Unit,
    onCouponDisruptorSelected: (ProductOverview) -> Unit,
    onShowAll: (title: String?, eans: List<String>) -> Unit,
) {
    // Read once and passed to every card, so all cards in this carousel report through the same
    // behaviour.
    val trackingBehavior = LocalProductSliderTrackingBehavior.current
    // The model id in the test tag keeps several carousels on one page apart in UI tests.
    Column(modifier = Modifier.testTag("product_carousel_${model.id}")) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets a long title take whatever space the button leaves instead of
            // pushing the button off the row. A null title still renders, as empty text.
            Text(
                text = model.title.orEmpty(),
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.weight(1f),
            )
            // Example: with 24 results and 10 products loaded the button shows, while 10 of 10
            // hides it. The click passes originalEanList, not the EANs of the shown products.
            if (model.totalResultCount > model.products.size) {
                TextButton(
                    onClick = { onShowAll(model.title, model.originalEanList) },
                    modifier = Modifier.testTag("product_carousel_show_all_${model.id}"),
                ) {
                    // The label is formatted with the total count, so the example above shows 24.
                    Text(text = stringResource(R.string.product_carousel_show_all, model.totalResultCount))
                }
            }
        }
        // The 16dp horizontal content padding lines the first card up with the title row, which
        // has the same side padding.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Items are keyed by EAN, so a card keeps its state when the list reorders. LazyRow
            // needs unique keys, so two products with the same EAN in one carousel would make it
            // throw. Each card is 160dp wide with 8dp between cards.
            itemsIndexed(model.products, key = { _, product -> product.ean }) { _, product ->
                ProductCard(
                    overview = product,
                    // The footer's badge marks a product whose add to cart is still pending.
                    showBadge = ProductEan(product.ean) in eansWithLoadingCart,
                    onProductSelected = onProductSelected,
                    onAddToCart = onAddToCart,
                    onAddToShoppingList = onAddToShoppingList,
                    onRemoveFromShoppingList = onRemoveFromShoppingList,
                    onVariantViewSelected = onVariantViewSelected,
                    onCouponDisruptorSelected = onCouponDisruptorSelected,
                    onProductFlagSelected = onProductFlagSelected,
                    modifier = Modifier.width(160.dp),
                    trackingBehavior = trackingBehavior,
                )
            }
        }
    }
}
