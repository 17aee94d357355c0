/*
 * Renders a product teaser: an image card with product flags placed at its top-left and a small
 * product card placed near the card's bottom edge, optionally preceded by a header. A carousel
 * form shows several such teasers in a Gallery, each rendered through the same single-teaser
 * composable. The public entry points hold no state and only pass the model, the callbacks and the
 * set of EANs with a pending cart action down to the content composables. That shared EAN set is
 * checked for every teaser, so a pending add-to-cart disables the button for that product in each
 * teaser that shows it. Tracking for the product card combines a slider context with the page
 * component's own tracking context.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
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
import de.ralmetra.designsystem.core.molecule.Gallery
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList
import de.ralmetra.tracking.models.EmptyTrackingContext
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.TrackingContext
import kotlinx.collections.immutable.ImmutableSet

/**
 * Adds 16dp horizontal padding and leaves the tracking context at its default, EMPTY_SLIDER, so no
 * caller passes a real slider context through this path.
 */
@Composable
internal fun TeaserVariant1(
    model: PageComponent.TeaserVariant1,
    eansWithLoadingCart: ImmutableSet<ProductEan>,
    onProductSelected: (ProductOverview) -> Unit,
    onAddToCart: (ProductOverview, Int) -> Unit,
    onAddToShoppingList: (ProductOverview) -> Unit,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
    onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
) {
    TeaserVariant1Content(
        variant = model,
        eansWithLoadingCart = eansWithLoadingCart,
        onProductSelected = onProductSelected,
        onAddToCart = onAddToCart,
        onAddToShoppingList = onAddToShoppingList,
        onRemoveFromShoppingList = onRemoveFromShoppingList,
        onProductFlagSelected = onProductFlagSelected,
        modifier = Modifier.padding(horizontal = 16.dp),
    )
}

/**
 * Stacks the optional header above a ConstraintLayout that overlays three children, namely the
 * image card, the flags row and the product card.
 */
@Composable
private fun TeaserVariant1Content(
    variant: PageComponent.TeaserVariant1,
    eansWithLoadingCart: ImmutableSet<ProductEan>,
    onProductSelected: (ProductOverview) -> Unit,
    onAddToCart: (ProductOverview, Int) -> Unit,
    onAddToShoppingList: (ProductOverview) -> Unit,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
    onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
    modifier: Modifier,
    context: SliderTrackingContext = EmptyTrackingContext.EMPTY_SLIDER
) {
    // The caller's modifier comes first and the component id is tagged after it, so padding from
    // TeaserVariant1 wraps the tagged column.
    Column(
        modifier = modifier
            .then(Modifier.testTag(variant.id))
    ) {
        // Without a header nothing is emitted, so the 20dp gap below it also disappears and the
        // image starts at the top.
        variant.componentHeader?.let { header ->
            ComponentHeader(
                model = header,
                modifier = Modifier.padding(bottom = 20.dp),
                theme = variant.theme,
            )
        }

        // The image card is anchored to the parent's bottom and the flags to its top, while the
        // product card fills the vertical span between them.
        ConstraintLayout {
            val (card, flags, content) = createRefs()

            RsmCard(
                modifier = Modifier.constrainAs(card) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                elevation = RsmCardDefaults.cardElevation(4.dp),
            ) {
                // The image fills the card's width, and its height follows from the aspect ratio
                // (width divided by height). For example, 300dp wide with a ratio of 1.5 gives
                // 200dp tall.
                AnimatedImage(
                    model = variant.image.url,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(
                            ratio = when (val it = variant.image.aspectRatio) {
                                // A missing ratio falls back to a square, so 300dp wide becomes
                                // 300dp tall.
                                null -> 1.0f
                                else -> it
                            },
                        )
                        .testTag(
                            "teaser_image_${variant.id}"
                        ),
                    contentDescription = variant.image.title,
                    scale = ContentScale.Crop,
                )
            }

            // The flags sit at the layout's top-left, inset by 16dp, independent of the header
            // above.
            FlagsRow(
                flags = variant.flags,
                modifier = Modifier
                    .constrainAs(flags) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(16.dp)
                    .testTag("flags_row_${variant.id}"),
            )

            val product = variant.product
            // The raw EAN is wrapped in ProductEan so it can be compared with the set's element
            // type. The result is true while an add for this product is still loading.
            val contains = product.ean.let { ProductEan(it) } in eansWithLoadingCart

            // The tracking context is passed as a lambda, so it is only built when the card asks
            // for it. It pairs the slider context with this teaser's own context.
            SmallProductCard(
                product = product,
                // No second add while one for this product is still pending.
                addToCartEnabled = !contains,
                onProductSelected = onProductSelected,
                onAddToCart = onAddToCart,
                onAddToShoppingList = onAddToShoppingList,
                onRemoveFromShoppingList = onRemoveFromShoppingList,
                onProductFlagSelected = onProductFlagSelected,
                modifier = Modifier
                    .constrainAs(content) {
                        // Pushes the product card to the bottom of the space between the flags and the card's bottom
                        verticalBias = 1f
                        // Because the product card's top is linked to the flags' bottom, it never
                        // overlaps the flags.
                        top.linkTo(flags.bottom)
                        bottom.linkTo(card.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }.padding(16.dp),
                contextProvider = { TrackingContext(context, variant.toAemTrackingContext()) },
            )
        }
    }
}

/**
 * The arguments are passed by position, so their order must stay in step with
 * TeaserVariant1CarouselContent's parameter list.
 */
@Composable
internal fun TeaserVariant1Carousel(
    model: PageComponent.TeaserVariant1Carousel,
    eansWithLoadingCart: ImmutableSet<ProductEan>,
    onProductSelected: (ProductOverview) -> Unit,
    onAddToCart: (ProductOverview, Int) -> Unit,
    onAddToShoppingList: (ProductOverview) -> Unit,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
    onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
) {
    TeaserVariant1CarouselContent(
        model,
        eansWithLoadingCart,
        onProductSelected,
        onAddToCart,
        onAddToShoppingList,
        onRemoveFromShoppingList,
        onProductFlagSelected
    )
}

@Composable
internal fun TeaserVariant1CarouselContent(
    model: PageComponent.TeaserVariant1Carousel,
    eansWithLoadingCart: ImmutableSet<ProductEan>,
    onProductSelected: (ProductOverview) -> Unit,
    onAddToCart: (ProductOverview, Int) -> Unit,
    onAddToShoppingList: (ProductOverview) -> Unit,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
    onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
) {
    Column {
        // The header gets its own 16dp start and end padding because the Gallery itself is
        // unpadded, and each teaser applies its horizontal padding separately.
        model.componentHeader?.let { header ->
            ComponentHeader(
                model = header,
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 20.dp
                ),
                theme = model.theme,
            )
        }

        // The gallery opens on the first item. Each item is cast to TeaserVariant1 and goes
        // through the single-teaser entry, so it gets the same padding and the empty slider
        // tracking context.
        Gallery(
            items = NonEmptyList(model.items),
            initialIndex = 0,
        ) { teaserVariant1 ->
            TeaserVariant1(
                teaserVariant1 as PageComponent.TeaserVariant1,
                eansWithLoadingCart,
                onProductSelected,
                onAddToCart,
                onAddToShoppingList,
                onRemoveFromShoppingList,
                onProductFlagSelected
            )
        }
    }
}
