/*
 * Shows a retail media teaser as a header, a cropped campaign image in an elevated card, and a
 * paged gallery of small product cards. The teaser's tracking token ties the two tracking calls
 * together. Visibility of the whole column triggers the set call, and a product tap triggers the
 * cleared call before the tap is forwarded. Each product card gets a tracking context, built only
 * when asked for, from its gallery position and the teaser's own context. All other card actions
 * go straight to the caller.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.toAemTrackingContext
import de.ralmetra.app.feature.pages.ui.LocalPageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.common.AnimatedImage
import de.ralmetra.app.feature.pages.ui.common.ComponentHeader
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.app.feature.product.ui.SmallProductCard
import de.ralmetra.designsystem.core.molecule.GalleryItems
import de.ralmetra.designsystem.core.molecule.GalleryPagingStyle
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.TrackingContext
import kotlinx.collections.immutable.ImmutableSet

/**
 * A sponsored teaser: its header, the campaign image and a gallery of the sponsored products. Its
 * retail media token is reported when the teaser is seen (onTrackingTokenSet, an ad impression)
 * and again when one of its products is opened (onTrackingTokenCleared, an ad click).
 */
@Composable
fun RetailMediaTeaser(
    model: PageComponent.RetailMediaTeaser,
    eansWithLoadingCart: ImmutableSet<ProductEan>,
    onProductSelected: (ProductOverview) -> Unit,
    onAddToCart: (ProductOverview, Int) -> Unit,
    onAddToShoppingList: (ProductOverview) -> Unit,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
    onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
) {
    // The page tracking behaviour, not the product slider one, receives the token calls.
    val trackingBehavior = LocalPageTrackingBehavior.current
    // onVisible sits on the whole column, so the impression belongs to the teaser as a whole
    // rather than to single products.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("retail_media_teaser_${model.id}")
            .onVisible { trackingBehavior.onTrackingTokenSet(model.trackingToken) },
    ) {
        // Unlike in the other carousels, the header here is not optional, and it takes the
        // teaser's theme.
        ComponentHeader(
            model = model.componentHeader,
            modifier = Modifier.padding(bottom = 20.dp),
            theme = model.theme,
        )
        RsmCard(elevation = RsmCardDefaults.cardElevation(defaultElevation = 4.dp)) {
            // A missing aspect ratio falls back to 1:1.
            AnimatedImage(
                model = model.image.url,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(model.image.aspectRatio ?: 1f)
                    .testTag("retail_media_teaser_image_${model.id}"),
                contentDescription = model.image.title,
                scale = ContentScale.Crop,
            )
        }
        // Built on each composition of the teaser and shared by the context providers of all its
        // product cards.
        val aemTrackingContext = model.toAemTrackingContext()
        // Items reach the slot untyped, hence the cast to ProductOverview below.
        GalleryItems(
            items = model.products,
            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
            pagingStyle = GalleryPagingStyle.BlackDotsWithBlur,
        ) { item ->
            val product = item as ProductOverview
            // The gallery hands over the item only; its slider position is its index in the
            // teaser's products.
            val index = model.products.indexOf(product)
            // indexOf finds the first equal product, so two equal entries report the same
            // position. In a list of four, the third product gets Position(2, 3). The
            // cleared-token call runs before the caller's onProductSelected.
            SmallProductCard(
                product = product,
                // No second add while one for this product is still pending.
                addToCartEnabled = ProductEan(product.ean) !in eansWithLoadingCart,
                onProductSelected = {
                    trackingBehavior.onTrackingTokenCleared(model.trackingToken)
                    onProductSelected(it)
                },
                onAddToCart = onAddToCart,
                onAddToShoppingList = onAddToShoppingList,
                onRemoveFromShoppingList = onRemoveFromShoppingList,
                onProductFlagSelected = onProductFlagSelected,
                modifier = Modifier.fillMaxWidth(),
                contextProvider = remember(index, model, aemTrackingContext) {
                    {
                        // The lambda is remembered per index, model and teaser context, so the
                        // card receives the same provider until one of these changes. The context
                        // itself is built only when the card calls the provider.
                        TrackingContext(
                            SliderTrackingContext.Position(index, model.products.lastIndex),
                            aemTrackingContext,
                        )
                    }
                },
            )
        }
    }
}
