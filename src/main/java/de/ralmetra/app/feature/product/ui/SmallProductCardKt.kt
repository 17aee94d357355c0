package de.ralmetra.app.feature.product.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.atom.MoneyDisplay
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.tracking.models.TrackingContext

@Composable
private fun ProductPrice(priceModel: ProductPriceModel) {
    // Only a shown price is rendered. Any other price model leaves the card without a price area,
    // not even an empty Column.
    if (priceModel !is ProductPriceModel.Shown) {
        return
    }

    Column {
        // This text style reaches only ProductPriceComposable. MoneyDisplay below sits outside the
        // provider and sets its own size and color.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.SemiBold,
            ),
            content = { ProductPriceComposable(priceModel) },
        )

        // A non-null decorator switches the price to the primary color.
        MoneyDisplay(
            money = priceModel.priceAsMoney,
            modifier = Modifier.testTag("product_card_price"),
            color = if (priceModel.decorator == null) Color.g else RsmColor.Primary,
            fontSize = 22.sp,
        )
    }
}

/**
 * The default context provider is remembered, so the same lambda, reporting TrackingContext.None,
 * is kept across recompositions.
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
    behavior: ProductTrackingBehavior = LocalProductCardConfig.current,
    contextProvider: () -> TrackingContext = remember { { TrackingContext.None } },
) {
    // Keyed by EAN, so the tag string is rebuilt only when the product changes. The same tag is
    // shared with the card content.
    val testTag = remember(product.ean) { "product_card_${product.ean}" }

    // Visibility tracking and the click action get the same behavior, product and context
    // provider, so both report the same context.
    RsmCard(
        modifier = modifier
            .testTag(testTag)
            .onVisible(ProductTrackingAction(behavior, product, contextProvider, 1)),
        onClick = ProductClickAction(behavior, product, contextProvider, onProductSelected, 1),
        elevation = RsmCardDefaults.cardElevation(defaultElevation = 4.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
        SmallProductCardContent(
            overview = product,
            behavior = behavior,
            onProductFlagSelected = onProductFlagSelected,
            addToCartEnabled = addToCartEnabled,
            testTag = testTag,
            contextProvider = contextProvider,
            onAddToCartRequest = onAddToCart,
            onAddToShoppingListClick = onAddToShoppingList,
            onRemoveFromShoppingListClick = onRemoveFromShoppingList,
        )
    }
}
