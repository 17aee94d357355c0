/*
 * Renders a teaser block with an optional header above a layout in which an elevated image card
 * fills the width, flags sit on its top-left corner, and a paged gallery of small product cards
 * lies over its lower part. Each product action callback is passed unchanged to every card. The
 * set of EANs with a pending cart request decides per product whether add-to-cart is enabled. Each
 * card also receives a tracking context built from its slider position and the teaser's own
 * tracking context.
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
import androidx.constraintlayout.compose.ConstraintLayout
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.app.feature.pages.toAemTrackingContext
import de.ralmetra.app.feature.pages.ui.common.AnimatedImage
import de.ralmetra.app.feature.pages.ui.common.ComponentHeader
import de.ralmetra.app.feature.product.ui.SmallProductCard
import de.ralmetra.designsystem.core.molecule.GalleryItems
import de.ralmetra.designsystem.core.molecule.GalleryPagingStyle
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.TrackingContext
import kotlinx.collections.immutable.ImmutableSet

@Composable
fun TeaserVariant2(
    model: PageComponent.TeaserVariant2,
    eansWithLoadingCart: ImmutableSet<ProductEan>,
    onProductSelected: (ProductOverview) -> Unit,
    onAddToCart: (ProductOverview, Int) -> Unit,
    onAddToShoppingList: (ProductOverview) -> Unit,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
    onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
) {
    // The 16dp horizontal inset applies to both the header and the overlaid layout.
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The header is drawn only when componentHeader is non-null, styled with the teaser's
        // theme and kept 20dp above the image.
        model.componentHeader?.let { ComponentHeader(it, modifier = Modifier.padding(bottom = 20.dp), theme = model.theme) }

        // ConstraintLayout lets the flags and the gallery be placed over the image card instead of
        // stacked below it.
        ConstraintLayout {
            val (imageRef, flagsRef, productsRef) = createRefs()

            // The card is pinned to the bottom and both sides, so its width and the image's aspect
            // ratio set the area the overlays share.
            RsmCard(
                elevation = RsmCardDefaults.cardElevation(defaultElevation = 4.dp),
                modifier = Modifier.constrainAs(imageRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            ) {
                // url, aspectRatio and title are read from model.image as the receiver.
                model.image.run mdl@{
                    // A missing aspect ratio falls back to 1f, a square, and a ratio of 1.5 makes
                    // the height two thirds of the width; Crop fills that box.
                    AnimatedImage(
                        model = url,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(aspectRatio ?: 1f)
                            .testTag("teaser_variant_2_image_${model.id}"),
                        contentDescription = title,
                        scale = ContentScale.Crop,
                    )
                }
            }
            // Flags are anchored to the top-left and inset by 16dp.
            FlagsRow(
                flags = model.flags,
                modifier = Modifier
                    .constrainAs(flagsRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(16.dp)
                    .testTag("teaser_variant_2_flags_${model.id}"),
            )
            // This context is also a remember key, so each card's provider is rebuilt when it
            // changes.
            val aemTrackingContext = model.toAemTrackingContext()
            GalleryItems(
                items = NonEmptyList(model.products),
                modifier = Modifier
                    .constrainAs(productsRef) {
                        // A bias of 1 pushes the gallery to the bottom of its span from the flags
                        // to the image's bottom edge, 8dp above that edge.
                        verticalBias = 1f
                        top.linkTo(flagsRef.bottom)
                        bottom.linkTo(imageRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(bottom = 8.dp),
                pagingStyle = GalleryPagingStyle.BlackDotsWithBlur,
            ) { item ->
                val product = item as ProductOverview
                // The gallery hands over the item only; its slider position is its index in the
                // teaser's products.
                val index = model.products.indexOf(product)
                SmallProductCard(
                    product = product,
                    // No second add while one for this product is still pending.
                    addToCartEnabled = ProductEan(product.ean) !in eansWithLoadingCart,
                    onProductSelected = onProductSelected,
                    onAddToCart = onAddToCart,
                    onAddToShoppingList = onAddToShoppingList,
                    onRemoveFromShoppingList = onRemoveFromShoppingList,
                    onProductFlagSelected = onProductFlagSelected,
                    modifier = Modifier.fillMaxWidth(),
                    contextProvider = remember(index, model, aemTrackingContext) {
                        {
                            // The lambda builds the context only when the card asks for it.
                            // indexOf returns the first match, so equal products in the list
                            // report the same position.
                            TrackingContext(
                                SliderTrackingContext.Position(index, NonEmptyList(model.products)),
                                aemTrackingContext,
                            )
                        }
                    },
                )
            }
        }
    }
}
