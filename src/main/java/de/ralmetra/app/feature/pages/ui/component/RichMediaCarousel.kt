/*
 * Renders a rich media carousel as a paged gallery of slide cards. Each slide combines a cropped
 * image with an optional flag, header, text and product card. Every slide's tracking context pairs
 * its gallery position with the slide's own context, and its product card reports with that
 * context. SlideFlag is a private helper that turns the flag's optional colour values into a
 * label, with a fallback for each colour that is missing.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.android.ui.designsystem.toColor
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.feature.pages.FlagModel
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.toAemTrackingContext
import de.ralmetra.app.feature.pages.ui.common.AnimatedImage
import de.ralmetra.app.feature.pages.ui.common.ComponentHeader
import de.ralmetra.app.feature.pages.ui.common.ComponentHeaderContent
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.app.feature.product.ui.SmallProductCard
import de.ralmetra.designsystem.core.molecule.GalleryItems
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.TrackingContext
import kotlinx.collections.immutable.ImmutableSet

/**
 * A gallery of rich media slides below the carousel's optional header. Each slide is a card with
 * its image (its flag over the top-start corner), its own header and text, and, when the slide
 * carries a product, that product's small card.
 */
@Composable
fun RichMediaCarousel(
    model: PageComponent.RichMediaCarousel,
    eansWithLoadingCart: ImmutableSet<ProductEan>,
    onProductSelected: (ProductOverview) -> Unit,
    onAddToCart: (ProductOverview, Int) -> Unit,
    onAddToShoppingList: (ProductOverview) -> Unit,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
    onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
) {
    // The carousel id in this tag, and the slide id on each card, keep several carousels and
    // slides apart in UI tests.
    Column(modifier = Modifier.testTag("rich_media_carousel_${model.id}")) {
        // Without a header the gallery starts at the top. When present, the header takes the
        // carousel's theme.
        model.componentHeader?.let {
            ComponentHeader(
                model = it,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
                theme = model.theme,
            )
        }
        // Items reach the slot untyped, hence the cast to Slide.
        GalleryItems(items = model.items) { item ->
            val slide = item as PageComponent.RichMediaCarousel.Slide
            // The gallery hands over the item only; its slider position is its index.
            val index = model.items.indexOf(slide)
            // indexOf returns the first equal slide, so equal slides share a position. The second
            // of three slides gets Position(1, 2). The context is remembered until the index or
            // the slide changes.
            val trackingContext = remember(index, slide) {
                TrackingContext(
                    SliderTrackingContext.Position(index, model.items.lastIndex),
                    slide.toAemTrackingContext(),
                )
            }
            RsmCard(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("rich_media_slide_${slide.id}"),
                elevation = RsmCardDefaults.cardElevation(defaultElevation = 4.dp),
            ) {
                Column {
                    Box {
                        // A missing aspect ratio falls back to a square. Crop fills that box and
                        // cuts off whatever overhangs.
                        AnimatedImage(
                            model = slide.image.url,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(slide.image.aspectRatio ?: 1f),
                            contentDescription = slide.image.title,
                            scale = ContentScale.Crop,
                        )
                        // Drawn after the image inside the Box, so the flag lies over it, 16dp in
                        // from the top-start corner.
                        slide.flag?.let { SlideFlag(it, Modifier.align(Alignment.TopStart).padding(16.dp)) }
                    }
                    Column(modifier = Modifier.padding(16.dp)) {
                        // Header and text each appear only when set. A slide with neither still
                        // keeps the column's 16dp padding.
                        slide.header?.let { ComponentHeaderContent(model = it) }
                        slide.text?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
                    }
                    // A slide without a product shows no card. When there is one, its add button
                    // is off while an add for that EAN is pending, and the card reports with the
                    // slide's remembered context.
                    slide.product?.let { product ->
                        SmallProductCard(
                            product = product,
                            // No second add while one for this product is still pending.
                            addToCartEnabled = ProductEan(product.ean) !in eansWithLoadingCart,
                            onProductSelected = onProductSelected,
                            onAddToCart = onAddToCart,
                            onAddToShoppingList = onAddToShoppingList,
                            onRemoveFromShoppingList = onRemoveFromShoppingList,
                            onProductFlagSelected = onProductFlagSelected,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                            contextProvider = { trackingContext },
                        )
                    }
                }
            }
        }
    }
}

/**
 * A slide's flag: its text on its background colour (the theme's surface when it has none).
 */
@Composable
private fun SlideFlag(flag: FlagModel, modifier: Modifier) {
    // A missing foreground colour leaves the colour unspecified, so Text takes it from the style
    // or the surrounding content colour. A missing background uses the theme's surface colour. The
    // background is applied before the padding, so the rounded background also covers the 8 by 4dp
    // padding.
    Text(
        text = flag.text,
        color = flag.foregroundColor?.value?.toColor() ?: Color.Unspecified,
        style = MaterialTheme.typography.labelMedium,
        modifier = modifier
            .background(
                color = flag.backgroundColor?.value?.toColor() ?: MaterialTheme.colorScheme.surface,
                shape = RoundedCornerShape(4.dp),
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
    )
}
