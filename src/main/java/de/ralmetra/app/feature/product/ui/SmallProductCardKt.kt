/*
 * Draws the small product card in Compose. SmallProductCard wraps the body in an elevated,
 * clickable card whose visibility callback and click each build a tracking action object when they
 * fire, using the behavior and context provider chosen at card level. The body passes that same
 * behavior and provider to the flag handler and to the action objects behind the cart and
 * shopping-list buttons. The price column draws a price only for a shown price model, and its
 * decorator line keeps the price at the same height whether or not an old price is shown.
 */
@file:JvmName("SmallProductCardKt")

package de.ralmetra.app.feature.product.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.feature.campaign.ui.ProductCampaignAction
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.atom.MoneyDisplay
import de.ralmetra.designsystem.util.formatMonetaryAmount
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.tracking.models.TrackingContext

/**
 * Returns before drawing anything unless the model is Shown, so the caller's column then holds
 * only the action. The price is drawn in Primary when a decorator exists and with an unspecified
 * color when there is none.
 */
@Composable
private fun ProductPrice(priceModel: ProductPriceModel) {
    if (priceModel !is ProductPriceModel.Shown) {
        return
    }

    Column {
        // This text style reaches only the decorator line. MoneyDisplay below sits outside the
        // provider and sets its own size and color.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.SemiBold,
            ),
            content = { PriceDecorator(priceModel) },
        )

        MoneyDisplay(
            value = priceModel.priceAsMoney,
            modifier = Modifier.testTag("product_card_price"),
            color = if (priceModel.decorator == null) Color.Unspecified else RsmColor.Primary,
            fontSize = 22.sp,
        )
    }
}

/**
 * The line above the price: the struck-through old price, or, for a promotion or no decorator, an
 * empty space one price line high, so the prices of neighbouring cards stay aligned.
 */
@Composable
private fun PriceDecorator(priceModel: ProductPriceModel.Shown) {
    when (val decorator = priceModel.decorator) {
        is ProductPriceModel.DecoratorModel.StrikeThroughPrice -> Text(
            text = formatMonetaryAmount(decorator.amount),
            modifier = Modifier.testTag("product_card_strike_through_price"),
            textDecoration = TextDecoration.LineThrough,
        )

        else -> {
            // The measurer is remembered across recompositions, but measure runs again on every
            // recomposition of this branch. It measures the current price with the inherited
            // style, which ProductPrice sets to SemiBold bodySmall, the same style the
            // struck-through Text picks up, so both cases take one line of equal height.
            val textMeasurer = rememberTextMeasurer()
            val layoutResult = textMeasurer.measure(
                formatMonetaryAmount(priceModel.priceAsMoney),
                LocalTextStyle.current,
            )
            // The measured height is in pixels and the current density turns it into dp, so 48 px
            // at density 3 gives a 16 dp spacer.
            Spacer(Modifier.height(with(LocalDensity.current) { layoutResult.size.height.toDp() }))
        }
    }
}

/**
 * The default context provider is remembered, so the same lambda, reporting an empty tracking
 * context, is kept across recompositions.
 */
@Composable
internal fun SmallProductCard(
    product: ProductOverview,
    addToCartEnabled: Boolean,
    onProductSelected: (ProductOverview) -> Unit,
    onAddToCart: (ProductOverview, Int) -> Unit,
    onAddToShoppingList: (ProductOverview) -> Unit,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
    onProductFlagSelected: (ProductOverview, ProductFlag) -> Unit,
    modifier: Modifier = Modifier,
    behavior: ProductTrackingBehavior = LocalProductTrackingBehavior.current,
    contextProvider: () -> TrackingContext = remember { { TrackingContext() } },
) {
    // Rebuilt only when the EAN changes. The body uses it as the prefix for its button tags, such
    // as the one ending in "__add_to_cart", so those tags follow the card's tag.
    val testTag = remember(product.ean) { "product_card_${product.ean}" }

    // The visibility callback and the click each create a new action object every time they fire
    // and invoke it at once, with the behavior, product and provider captured by this composition.
    RsmCard(
        modifier = modifier
            .testTag(testTag)
            .onVisible { ProductTrackingAction(behavior, product, contextProvider, 1).invoke() },
        onClick = { ProductClickAction(behavior, product, contextProvider, onProductSelected, 1).invoke() },
        elevation = RsmCardDefaults.cardElevation(defaultElevation = 4.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
        SmallProductCardBody(
            product = product,
            trackingBehavior = behavior,
            onFlagsClick = onProductFlagSelected,
            addToCartEnabled = addToCartEnabled,
            testTagPrefix = testTag,
            contextProvider = contextProvider,
            onAddToCartClick = onAddToCart,
            onAddToShoppingListClick = onAddToShoppingList,
            onRemoveFromShoppingListClick = onRemoveFromShoppingList,
        )
    }
}

/**
 * The small card's row: the 80dp image, a column with brand, name, packaging details and flags,
 * and a column with the price above the action, which the add-to-cart model picks: the cart
 * button for a purchasable product, the shopping-list button for one only in stores or soon
 * available, the out-of-stock text, or nothing for an unknown model.
 */
@Composable
private fun SmallProductCardBody(
    product: ProductOverview,
    trackingBehavior: ProductTrackingBehavior,
    onFlagsClick: (ProductOverview, ProductFlag) -> Unit,
    addToCartEnabled: Boolean,
    testTagPrefix: String,
    contextProvider: () -> TrackingContext,
    onAddToCartClick: (ProductOverview, Int) -> Unit,
    onAddToShoppingListClick: (ProductOverview) -> Unit,
    onRemoveFromShoppingListClick: (ProductOverview) -> Unit,
) {
    // The same 8dp is the gap between the row's children and the row's outer padding.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProductImage(product, Modifier.size(80.dp))
        // The row's IntrinsicSize.Min height lets fillMaxHeight in both columns match the tallest
        // child's minimum height, so the text column's weighted spacer and the price column's
        // arrangement have a fixed height to distribute.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // A null brand drops this line and its 2dp gap, but an empty brand string still takes
            // a line.
            product.brand?.let {
                Text(
                    text = it,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Long names are cut to two lines with an ellipsis, while the brand stays on one.
            Text(
                text = product.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.headlineSmall,
            )
            PackagingUnitText(product, fontSize = 10.sp)
            // Takes all leftover height in the column, pushing the flags to its bottom edge.
            Spacer(Modifier.weight(1f))
            // Flag taps are tracked for sponsored products before the callback runs.
            val flagsClickHandler = remember(product, trackingBehavior, onFlagsClick) {
                // Keyed on all three inputs, so the handler is reused across recompositions and
                // rebuilt as soon as the product, behavior or callback changes.
                SmallProductCardFlagAction(product, trackingBehavior, onFlagsClick)
            }
            // ProductFlags hands over the raw EAN, which is wrapped in ProductEan here to match
            // the handler's parameter type.
            ProductFlags(product, { ean, flag -> flagsClickHandler(ProductEan(ean), flag) }, enabled = true)
        }
        val priceModel = product.priceModel
        // With a shown price, SpaceBetween puts the price at the top and the action at the bottom;
        // otherwise ProductPrice draws nothing and Bottom keeps the action at the bottom. Weight
        // 0.4 against the text column's 1 gives this column 0.4 / 1.4, about 29 percent, of the
        // width left after the 80dp image and the gaps.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.4f),
            verticalArrangement = if (priceModel is ProductPriceModel.Shown) Arrangement.SpaceBetween else Arrangement.Bottom,
            horizontalAlignment = Alignment.End,
        ) {
            ProductPrice(priceModel)
            // Each button builds its action object inside onClick, so a tap uses the product and
            // model of the composition that drew it. The out-of-stock text falls back to the
            // string resource when the message is null, empty or whitespace only.
            when (val addToCartModel = product.addToCartModel) {
                is ProductAddToCartModel.Purchasable -> AddToCartButton(
                    enabled = addToCartEnabled,
                    testTag = "${testTagPrefix}__add_to_cart",
                    onClick = {
                        ProductCampaignAction(
                            product,
                            trackingBehavior,
                            addToCartModel,
                            contextProvider,
                            onAddToCartClick,
                            1,
                        ).invoke()
                    },
                )

                is ProductAddToCartModel.OnlyAvailableInStores,
                is ProductAddToCartModel.SoonAvailable,
                -> IconButton(
                    onClick = {
                        ProductCampaignAction(
                            product,
                            trackingBehavior,
                            contextProvider,
                            onAddToShoppingListClick,
                            onRemoveFromShoppingListClick,
                        ).invoke()
                    },
                    modifier = Modifier.testTag("${testTagPrefix}__add_to_shopping_list"),
                ) {
                    // Check means the product is already on the shopping list and Add means it is
                    // not; the tap handler is given both the add and the remove callback.
                    Icon(
                        imageVector = if (product.isOnShoppingList) Icons.Filled.Check else Icons.Filled.Add,
                        contentDescription = null,
                    )
                }

                is ProductAddToCartModel.OutOfStock -> Text(
                    text = addToCartModel.message?.takeUnless { it.isBlank() }
                        ?: stringResource(R.string.feature_product_card_out_of_stock_message),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodySmall,
                )

                // An unknown model shows no action.
                else -> Unit
            }
        }
    }
}
