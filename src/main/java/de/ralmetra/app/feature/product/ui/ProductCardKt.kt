/*
 * Renders one product overview as a card in a fixed top-to-bottom order and passes user actions
 * back to the caller's callbacks. The card keeps no product state of its own apart from the amount
 * picked in the add-to-cart row. ProductCard composes the helper composables below. Each helper
 * reads one part of ProductOverview and either reserves space or drops out, depending on whether
 * that part is present. Visibility and click events go through a ProductTrackingBehavior, and flag
 * taps pass through ProductFlagSelectedHandler before they reach the caller. Two static
 * composition locals expose a card configuration and a tracking behavior to descendants.
 */
@file:JvmName("ProductCardKt")

package de.ralmetra.app.feature.product.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import de.ralmetra.android.toolbox.models.graphics.HexColor
import de.ralmetra.android.ui.designsystem.RsmButton
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.android.ui.designsystem.RsmFilledIconButton
import de.ralmetra.android.ui.designsystem.icons.Cart
import de.ralmetra.android.ui.designsystem.toColor
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.atom.BlurHashImage
import de.ralmetra.designsystem.core.atom.MoneyDisplay
import de.ralmetra.designsystem.core.atom.RatingBar
import de.ralmetra.designsystem.core.atom.RatingBarDefaults
import de.ralmetra.designsystem.core.molecule.AmountPicker
import de.ralmetra.designsystem.util.formatMonetaryAmount
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.toolbox.android.text.toUri
import de.ralmetra.tracking.models.TrackingContext

/**
 * Card for one product (ProductCardContent.java is its body compiled): image, sponsored label and
 * variant selector, rating, brand, name, packaging unit, flags, price, the add-to-cart section, the
 * shopping list button, then the product's disruptors. Visibility and click tracking go through
 * trackingBehavior, as on the small card.
 */
@Composable
fun ProductCard(
    overview: ProductOverview,
    showBadge: Boolean,
    onProductSelected: (ProductOverview) -> Unit,
    onAddToCart: (ProductOverview, Int) -> Unit,
    onAddToShoppingList: (ProductOverview) -> Unit,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
    onVariantViewSelected: (ProductOverview, List<VariantModel>) -> Unit,
    onCouponDisruptorSelected: (ProductOverview) -> Unit,
    onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
    modifier: Modifier,
    trackingBehavior: ProductTrackingBehavior,
    onRetry: () -> Unit = {},
) {
    // Remembered without keys, so the same provider lambda lives for the card's whole composition.
    // Each call still builds a fresh TrackingContext for the visibility and click actions below.
    val contextProvider: () -> TrackingContext = remember { { TrackingContext() } }
    // Rebuilt only when the product, the tracking behavior or the flag callback changes, so
    // otherwise ProductFlags keeps receiving the same handler across recompositions.
    val flagHandler = remember(overview, trackingBehavior, onProductFlagSelected) {
        ProductFlagSelectedHandler(overview, trackingBehavior, onProductFlagSelected)
    }
    // The test tag embeds the EAN so each card in a list can be addressed on its own. Visibility
    // and click each build a new action object per event and invoke it at once.
    RsmCard(
        modifier = modifier
            .testTag("product_card_" + overview.ean)
            .onVisible { ProductTrackingAction(trackingBehavior, overview, contextProvider, 1).invoke() },
        onClick = { ProductClickAction(trackingBehavior, overview, contextProvider, onProductSelected, 1).invoke() },
        elevation = RsmCardDefaults.cardElevation(4.dp),
    ) {
        Column(modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)) {
            // The fixed 114 dp height gives every card the same image area whatever the image's
            // aspect ratio; ProductImage fits the picture inside that box.
            ProductImage(overview, Modifier.fillMaxWidth().height(114.dp))
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label keeps its space even when the product is not sponsored (a sponsored
                // product carries its retail media tracking token).
                Text(
                    text = stringResource(R.string.product_card_sponsored),
                    modifier = Modifier
                        .alpha(if (overview.trackingToken != null) 1f else 0f)
                        .testTag("product_sponsored_view"),
                    style = MaterialTheme.typography.bodySmall.copy(color = RsmColor.Graphite),
                )
                // The weighted spacer takes all leftover row width, which pushes the variant
                // selector to the end of the row whatever width the label has.
                Spacer(Modifier.weight(1f).padding(end = 8.dp))
                VariantSelector(overview, onVariantViewSelected)
            }
            Spacer(Modifier.height(16.dp))
            RatingSection(overview.rating)
            // Null and blank brands both skip the text and its 8 dp top padding, so the name moves
            // up.
            overview.brand?.takeUnless { it.isBlank() }?.let { brand ->
                Text(
                    text = brand,
                    modifier = Modifier.padding(top = 8.dp).testTag("product_card_brand"),
                    color = RsmColor.Graphite,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Names longer than three lines are cut with an ellipsis.
            Text(
                text = overview.name,
                modifier = Modifier.padding(top = 8.dp).testTag("product_card_name"),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.headlineSmall,
            )
            // When PackagingUnitText composes nothing, the padding passed here is not applied
            // either.
            PackagingUnitText(overview, Modifier.padding(top = 8.dp))
            // ProductFlags reports the EAN as a raw value; it is wrapped in ProductEan here
            // because the remembered handler takes that type.
            ProductFlags(
                overview,
                { ean, flag -> flagHandler(ProductEan(ean), flag) },
                Modifier.padding(top = 16.dp, bottom = 8.dp),
            )
            // When the card gets more height than its content needs, this spacer absorbs the
            // extra. That keeps the price, cart row and shopping list button at the bottom, and
            // the spacer never shrinks below 16 dp.
            Spacer(Modifier.weight(1f).heightIn(min = 16.dp))
            PriceSection(overview.priceModel)
            Spacer(Modifier.height(12.dp))
            // No add to cart while one for this product is still pending.
            AddToCartSection(overview, enabled = !showBadge, onAddToCart = onAddToCart)
            ShoppingListButton(overview, onAddToShoppingList, onRemoveFromShoppingList)
        }
        // The disruptors get their own column, in list order; a coupon disruptor opens its coupon.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // An empty disruptor list still adds this column, which then consists only of its 16
            // dp padding.
            overview.disruptors.forEach { disruptor ->
                when (disruptor) {
                    is ProductOverview.Disruptor.Coupon -> Text(
                        text = disruptor.text,
                        modifier = Modifier
                            .clickable { onCouponDisruptorSelected(overview) }
                            .testTag("product_card_coupon_disruptor"),
                        color = RsmColor.Primary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    is ProductOverview.Disruptor.Text -> Text(
                        text = disruptor.text,
                        modifier = Modifier.testTag("product_card_disruptor"),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * Layers the product image and an optional energy-efficiency label in one box sized by the
 * caller's modifier. The label is drawn second, so it sits on top of the image in the top-end
 * corner.
 */
@Composable
fun ProductImage(
    product: ProductOverview,
    placeholderSize: Modifier,
) {
    Box(
        modifier = placeholderSize,
    ) {
        // A product without an image URL shows the image's placeholder.
        BlurHashImage(
            uri = product.imageUrl.orEmpty().toUri(),
            contentDescription = product.imageContentDescription.orEmpty(),
            blurHash = null,
            modifier = Modifier
                .align(Alignment.Center)
                .testTag("product_card_image"),
            contentScale = ContentScale.Fit,
        )

        // Only products with an energy-efficiency URL get the 24 dp high overlay; its alt text is
        // passed as given and may be null.
        product.energyEfficiencyUrl?.let { energyImageUrl ->
            AsyncImage(
                model = energyImageUrl,
                contentDescription = product.energyEfficiencyAltText,
                modifier = Modifier
                    .testTag("product_card_energy_efficiency_image")
                    .align(Alignment.TopEnd)
                    .height(24.dp),
                alignment = Alignment.CenterEnd,
            )
        }
    }
}

/**
 * The button reflects overview.isOnShoppingList only. Tapping it calls one of the two callbacks
 * and changes nothing locally, so the icon and the action flip only once the caller supplies an
 * updated overview.
 */
@Composable
fun ShoppingListButton(
    overview: ProductOverview,
    onAddToShoppingList: (ProductOverview) -> Unit,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
) {
    RsmButton(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("product_card_shopping_list"),
        onClick = {
            if (overview.isOnShoppingList) {
                onRemoveFromShoppingList(overview)
            } else {
                onAddToShoppingList(overview)
            }
        },
    ) {
        // The leading icon, then the label.
        Icon(
            imageVector = if (overview.isOnShoppingList) Icons.Filled.Check else Icons.Filled.Add,
            contentDescription = null,
        )
        Text(text = stringResource(R.string.feature_product_shopping_list))
    }
}

/**
 * Draws nothing unless the price model is Shown. The price column aligns to the end of the
 * enclosing Column, which is why this needs ColumnScope, and an optional decorator line sits above
 * the main price.
 */
@Composable
fun ColumnScope.PriceSection(priceModel: ProductPriceModel) {
    if (priceModel !is ProductPriceModel.Shown) return
    Column(
        modifier = Modifier.align(Alignment.End),
        horizontalAlignment = Alignment.End,
    ) {
        // A Promotion shows its uppercased text followed by an icon, and a StrikeThroughPrice
        // shows the old amount crossed out. Without a decorator, only the main price follows.
        when (val decoratorModel = priceModel.decorator) {
            is ProductPriceModel.DecoratorModel.Promotion -> Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier.testTag("product_card_promotion"),
                    text = decoratorModel.value.uppercase(),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 12.sp,
                    color = RsmColor.Primary
                )

                Image(
                    modifier = Modifier.testTag("product_card_promotion_icon"),
                    painter = painterResource(id = R.drawable.product_card_promotion),
                    contentDescription = null,
                )
            }

            is ProductPriceModel.DecoratorModel.StrikeThroughPrice -> {
                Text(
                    modifier = Modifier.testTag("product_card_strike_through_price"),
                    text = formatMonetaryAmount(decoratorModel.amount),
                    textDecoration = TextDecoration.LineThrough,
                )
            }

            null -> {}
        }

        // Any decorator, promotion or strike-through, switches the main price to the primary
        // (highlight) color, as on the small card.
        MoneyDisplay(
            value = priceModel.priceAsMoney,
            modifier = Modifier.testTag("product_card_price"),
            color = if (priceModel.decorator != null) RsmColor.Primary else Color.Unspecified,
        )
    }
}

/**
 * Builds one line from the packaging unit, the base price info and an additional price text. Only
 * a Shown price model brings in the last two; any other model shows the unit alone.
 */
@Composable
fun PackagingUnitText(
    product: ProductOverview,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    val packagingUnit = product.packagingUnit
    // The elvis return fires only for a non-Shown price model with a null packaging unit, and then
    // no Text is composed at all.
    val texts = when (val priceModel = product.priceModel) {
        is ProductPriceModel.Shown -> {
            var primary = packagingUnit.orEmpty()

            // With unit "500 g" and base price info "1 kg = 3.98", primary becomes "500 g (1 kg =
            // 3.98)".
            val basePriceInfo = priceModel.formattedBasePriceInfo
            if (!basePriceInfo.isNullOrEmpty()) {
                primary += if (primary.isNotEmpty()) " ($basePriceInfo)" else ""
            }

            val additional = priceModel.additionalText
            // The separator appears only when primary has text. Unit "500 g" with additional text
            // "plus deposit" reads "500 g / plus deposit", while with no unit the line is just
            // "plus deposit".
            val secondary = if (!additional.isNullOrEmpty()) {
                val separator = if (primary.isNotEmpty()) " / " else ""
                separator + additional
            } else {
                null
            }

            // The Shown branch always yields a non-null pair, with an empty secondary instead of
            // null.
            primary to (secondary ?: "")
        }

        else -> packagingUnit?.let { it to null }
    } ?: return
    val (primary, secondary) = texts

    Text(
        text = buildAnnotatedString {
            append(primary)
            secondary?.let { append(it) }
        },
        modifier = modifier.testTag("product_card_packaging_unit"),
        color = RsmColor.Graphite,
        fontSize = fontSize,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * A product that cannot be rated gets a blank square the size of a small star, so it still takes
 * up vertical space where rated cards show their stars.
 */
@Composable
fun RatingSection(rating: Product.Rating) {
    when (rating) {
        is Product.Rating.NotRateable -> {
            Spacer(Modifier.size(RatingBarDefaults.SmallStarSize.dp))
        }

        is Product.Rating.Rateable -> {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RatingBar(
                    rating.average,
                    starSize = RatingBarDefaults.SmallStarSize,
                    modifier = Modifier.testTag("product_card_rating_bar"),
                )

                Spacer(Modifier.width(4.dp))

                // The translation shifts only the drawn count 1 dp down, converted to pixels for
                // the current density, without changing the row's measured size. The string
                // resource receives rating.quantity as its format argument.
                Text(
                    modifier = Modifier
                        .graphicsLayer(translationY = with(LocalDensity.current) { 1.dp.toPx() })
                        .testTag("product_card_rating"),
                    text = stringResource(
                        id = R.string.feature_product_card_rating,
                        rating.quantity,
                    ),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Being static, a changed value recomposes everything below its provider rather than only the
 * readers. The default is a ProductCardConfig built from its default arguments.
 */
val LocalProductCardConfig = staticCompositionLocalOf { ProductCardConfig() }

/**
 * The tracking of product cards below; nothing is tracked unless a caller provides a behavior.
 */
val LocalProductTrackingBehavior = staticCompositionLocalOf<ProductTrackingBehavior> { NoopProductTrackingBehavior }

/**
 * Shows colour swatches for up to the first three variants plus the total variant count; tapping
 * it hands the whole variant list to the caller.
 */
@Composable
fun VariantSelector(
    overview: ProductOverview,
    onVariantViewSelected: (ProductOverview, List<VariantModel>) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
        // Without variants the selector stays invisible but keeps its space.
        modifier = if (overview.variants.isEmpty()) {
            Modifier
                .alpha(0f)
                .border(1.dp, RsmColor.Fog, RoundedCornerShape(2.dp))
                .padding(horizontal = 6.dp)
        } else {
            Modifier
                .border(1.dp, RsmColor.Fog, RoundedCornerShape(2.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp)
                .clickable(
                    onClickLabel = stringResource(R.string.feature_product_card_variant_selector),
                ) { onVariantViewSelected(overview, overview.variants) }
                .testTag("product_card_variant_selector")
        },
    ) {
        // The placeholder content, one transparent swatch and a "0", is what gives the hidden row
        // its width and height. This branch carries no click handler and no test tag.
        if (overview.variants.isEmpty()) {
            ColorSwatch(color = Color.Transparent)

            Text(
                text = "0",
                style = MaterialTheme.typography.labelSmall,
            )
        } else {
            // Only the first three variants get swatches, while the count covers them all: five
            // variants draw three swatches next to "5". A colour string that HexColor cannot parse
            // becomes a transparent swatch, which ColorSwatch outlines.
            for (i in 0 until minOf(3, overview.variants.size)) {
                val variant = overview.variants[i]

                ColorSwatch(
                    color = HexColor.parseOrNull(variant.color)?.value?.toColor() ?: Color.Transparent,
                )
            }

            Text(
                modifier = Modifier.testTag("product_card_variant_count"),
                text = overview.variants.size.toString(),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

@Composable
fun ColorSwatch(color: Color) {
    // Transparent or very light swatches get a border so they stay visible.
    val isDark = if (color.alpha != 0f) {
        val argb = color.toArgb()
        // Weighted brightness of the RGB channels, scaled to 0..1. White gives
        // (299+587+114)*255/1000/255 = 1.0, which is not below 0.9, so it gets the border. Pure
        // red gives 299*255/1000/255 ≈ 0.30, so it is drawn without one.
        val brightness = (
            android.graphics.Color.red(argb) * 299 +
                android.graphics.Color.green(argb) * 587 +
                android.graphics.Color.blue(argb) * 114
            ).toFloat() / 1000 / 255
        brightness < 0.9
    } else {
        false
    }

    val swatchModifier = Modifier
        .size(8.dp)
        .background(color, CircleShape)

    Box(
        modifier = if (!isDark) {
            swatchModifier.border(1.dp, RsmColor.Mist, CircleShape)
        } else {
            swatchModifier
        },
    )
}

/**
 * Picks the bottom action row from the add-to-cart model. Each visible branch uses the shared
 * full-width modifier with a 44 dp minimum height, and Unknown draws nothing.
 */
@Composable
fun AddToCartSection(
    overview: ProductOverview,
    enabled: Boolean,
    onAddToCart: (ProductOverview, Int) -> Unit,
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = 6.dp)
        .heightIn(min = 44.dp)
    when (val model = overview.addToCartModel) {
        is ProductAddToCartModel.Purchasable -> {
            // Keyed on model.amount, so a new amount from the model discards the user's pick and
            // starts again from it. Otherwise the pick survives recomposition and saved-state
            // restore.
            var numberSelected by rememberSaveable(model.amount) { mutableIntStateOf(model.amount) }

            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Min, max and step are handed to the picker. This code only stores the new amount
                // the picker reports and ignores the callback's first argument.
                AmountPicker(
                    value = numberSelected,
                    min = model.minValue,
                    max = model.maxValue,
                    step = model.stepSize,
                    onValueChange = { _, newAmount -> numberSelected = newAmount },
                    modifier = Modifier.weight(1f),
                    enabled = enabled,
                )

                // Sends the currently picked amount, not the model's amount, together with the
                // product.
                AddToCartButton(
                    enabled = enabled,
                    testTag = "product_card_add_to_cart",
                    onClick = { onAddToCart.invoke(overview, numberSelected) },
                )
            }
        }

        is ProductAddToCartModel.OutOfStock -> {
            OutOfStockMessage(
                text = model.message,
                modifier = modifier,
            )
        }

        is ProductAddToCartModel.SoonAvailable -> {
            // Soon-available products reuse the out-of-stock layout with their own resource text.
            OutOfStockMessage(
                text = stringResource(id = R.string.feature_product_card_soon_available),
                modifier = modifier,
            )
        }

        is ProductAddToCartModel.OnlyAvailableInStores -> {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.product_card_store),
                    contentDescription = null,
                )

                Spacer(Modifier.width(12.dp))

                Text(
                    modifier = Modifier.testTag("product_card_only_available_in_stores"),
                    text = stringResource(id = R.string.feature_product_card_only_available_in_stores),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
            }
        }

        is ProductAddToCartModel.Unknown -> {}
    }
}

@Composable
fun OutOfStockMessage(
    text: String?,
    modifier: Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // A null or blank message falls back to the generic out-of-stock string, so an OutOfStock
        // model without a text still shows a message.
        val message = if (text.isNullOrBlank()) {
            stringResource(R.string.feature_product_card_out_of_stock_message)
        } else {
            text
        }

        Text(
            text = message,
            modifier = Modifier.testTag("product_card_out_of_stock"),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Fixes the cart icon and its accessibility label and never shows a loading state; callers choose
 * the test tag and whether the button is enabled.
 */
@Composable
fun AddToCartButton(
    enabled: Boolean,
    testTag: String,
    onClick: () -> Unit,
) {
    RsmFilledIconButton(
        icon = Icons.Outlined.Cart,
        contentDescription = stringResource(R.string.feature_product_add_to_cart),
        isLoading = false,
        enabled = enabled,
        onClick = onClick,
        modifier = Modifier.testTag(testTag),
    )
}
