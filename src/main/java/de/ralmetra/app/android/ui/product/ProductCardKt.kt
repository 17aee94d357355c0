/*
 * Renders a product tile. ProductCard stacks flags, package-unit text, an optional rating, a
 * variant chip, the price, an add-to-cart row and a shopping-list toggle inside a card whose click
 * selects the product. Each section reads only the ProductOverview it is given and reports user
 * actions through callbacks. The only state kept here is the amount picked in AddToCartRow. Most
 * sections draw nothing when their model has nothing to show, and VariantSelector and PriceDisplay
 * take the card's ColumnScope so they can right-align themselves inside it.
 */
package de.ralmetra.app.android.ui.product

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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.models.shared.MonetaryAmountFormatter
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.atom.MoneyDisplay
import de.ralmetra.designsystem.core.atom.RatingBar
import de.ralmetra.designsystem.core.atom.RatingBarDefaults
import de.ralmetra.designsystem.core.atom.RsmFilledIconButton
import de.ralmetra.designsystem.core.atom.RsmToggleButton
import de.ralmetra.designsystem.core.molecule.AmountPicker
import de.ralmetra.designsystem.core.molecule.RsmCard
import de.ralmetra.designsystem.core.molecule.RsmCardDefaults

/**
 * Picks one layout per addToCartModel subtype, and Unknown or any unlisted subtype draws nothing.
 * Every layout shares the same modifier, so the row keeps a 6dp top gap and a 44dp minimum height
 * whichever variant is shown.
 */
@Composable
fun AddToCartRow(
    overview: ProductOverview,
    enabled: Boolean,
    onAddToCart: (product: ProductOverview, amount: Int) -> Unit
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = 6.dp)
        .heightIn(min = 44.dp)
    when (val model = overview.addToCartModel) {
        is ProductAddToCartModel.Unknown -> return
        is ProductAddToCartModel.OnlyAvailableInStores -> {
            // The text gets weight 1f, so it fills all width left after the icon and centres
            // itself there, leaving SpaceBetween no free space to spread.
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = 2131231414),
                    contentDescription = null
                )
                Text(
                    text = stringResource(id = 2132018350),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        is ProductAddToCartModel.OutOfStock -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                // A null or blank message falls back to the string resource, so a message of "  "
                // shows the default text.
                Text(
                    text = model.message?.takeIf { it.isNotBlank() } ?: stringResource(id = 2132018347),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        is ProductAddToCartModel.Purchasable -> {
            // Keyed on the model's amount, so the picked amount survives recreation but resets
            // whenever the model brings a different initial amount.
            var amount by rememberSaveable(model.amount) {
                mutableIntStateOf(model.amount)
            }
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The picker's range and step come straight from the model. Its callback ignores
                // the first argument and stores only the new amount, and when enabled is false
                // both the picker and the button are disabled.
                AmountPicker(
                    amount,
                    model.minValue,
                    model.maxValue,
                    model.stepSize,
                    { _, newAmount -> amount = newAmount },
                    Modifier.weight(1f),
                    enabled
                )
                // The amount passed is the one picked at click time, not model.amount.
                RsmFilledIconButton(
                    2131231335,
                    stringResource(id = 2132017201),
                    enabled,
                    { onAddToCart(overview, amount) }
                )
            }
        }
        else -> { /*noop*/ }
    }
}

/**
 * Draws nothing when there are no variants. Otherwise it shows a bordered chip at the end of the
 * card column with at most three colour bubbles followed by the total count, so 5 variants give 3
 * bubbles and the text "5". A click hands over the full variant list, not just the variants shown
 * as bubbles.
 */
@Composable
fun VariantSelector(
    scope: ColumnScope,
    overview: ProductOverview,
    onSelectVariants: (ProductOverview, List<VariantModel>) -> Unit
) {
    if(overview.variants.isEmpty()) return
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = with(scope) {
            // align is only available with a ColumnScope receiver, which is why the caller's scope
            // is passed in and entered with with(scope). The border, padding and click handler
            // then chain onto that aligned modifier.
            Modifier
                .align(Alignment.End)
        }
            .border(
                1.dp,
                RsmColor.outline,
                RoundedCornerShape(2.dp)
            )
            .padding(
                horizontal = 6.dp,
                vertical = 2.dp
            )
            .clickable(
                onClickLabel = stringResource(
                    id = R.string.product_selectVariantButton
                ),
                onClick = { onSelectVariants(overview, overview.variants) }
            )
    ) {
        val maxBubbles = 3
        overview.variants.take(maxBubbles)
            .forEach {
                ColorBubble(
                    color = it.color
                        ?.let {
                            // parseColor throws IllegalArgumentException for strings it cannot
                            // parse. Such strings and null colours both end up transparent, and
                            // ColorBubble outlines a transparent bubble so it still shows.
                            try {
                                Color(android.graphics.Color.parseColor(it))
                            } catch (e: IllegalArgumentException) {
                                Color.Transparent
                            }
                        }
                        ?: Color.Transparent
                )
            }
        // The count covers every variant, not only the ones drawn as bubbles.
        Text(
            text = "${overview.variants.size}",
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Keeps no state of its own. Both the active look and the click branch read
 * overview.isOnShoppingList, so the icon only flips once the caller supplies an overview with the
 * updated flag.
 */
@Composable
fun ShoppingListButton(
    overview: ProductOverview,
    onRemoveFromShoppingList: (ProductOverview) -> Unit,
    onAddToShoppingList: (ProductOverview) -> Unit
) {
    RsmToggleButton(
        text = stringResource(
            id = R.string.product_addToShoppingListButton
        ),
        active = overview.isOnShoppingList,
        iconActive = R.drawable.ic_shopping_list_filled,
        iconInactive = R.drawable.ic_shopping_list_empty,
        onClick = {
            if (overview.isOnShoppingList) {
                onRemoveFromShoppingList(overview)
            } else {
                onAddToShoppingList(overview)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
    )
}

/**
 * Sections are laid out top to bottom in the order below. showActions only enables or disables the
 * add-to-cart controls; the card click and the shopping-list button stay active either way.
 */
@Composable
fun ProductCard(
    product: ProductOverview,
    showActions: Boolean,
    tracking: ProductTrackingBehavior?,
    onProductSelected: (product: ProductOverview) -> Unit,
    onAddToCart: (product: ProductOverview, amount: Int) -> Unit,
    onAddToShoppingList: (product: ProductOverview) -> Unit,
    onRemoveFromShoppingList: (product: ProductOverview) -> Unit,
    onVariantViewSelected: (product: ProductOverview, variants: List<VariantModel>) -> Unit,
    onCouponDisruptorSelected: (product: ProductOverview) -> Unit,
    onProductFlagSelected: (product: ProductOverview, flag: ProductOverview.Flags.Variant.Flag) -> Unit,
    modifier: Modifier = Modifier
) {
    RsmCard(
        elevation = RsmCardDefaults.cardElevation(4.dp, 6.dp),
        onClick = { onProductSelected(product) },
        modifier = modifier
    ) {
        ProductFlags(
            product = product,
            onFlagClick = onProductFlagSelected
        )
        PackageUnit(overview = product)
        // When the product has no rating, the rating row is left out entirely rather than shown
        // empty.
        product.rating?.let {
            ProductRating(rating = it)
        }
        // this is the card content's receiver, passed on as the ColumnScope that VariantSelector
        // and PriceDisplay need for end alignment.
        VariantSelector(
            scope = this,
            overview = product,
            onSelectVariants = onVariantViewSelected
        )
        PriceDisplay(
            scope = this,
            model = product.priceModel
        )
        AddToCartRow(
            overview = product,
            enabled = showActions,
            onAddToCart = onAddToCart
        )
        ShoppingListButton(
            overview = product,
            onRemoveFromShoppingList = onRemoveFromShoppingList,
            onAddToShoppingList = onAddToShoppingList
        )
    }
}

/**
 * Only the Shown price model draws anything; any other model leaves no space in the card. The
 * column is right-aligned within the card.
 */
@Composable
private fun PriceDisplay(scope: ColumnScope, model: ProductPriceModel) {
    when (model) {
        is ProductPriceModel.Shown -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
                modifier = with(scope) {
                    Modifier
                        .align(alignment = Alignment.End)
                }
            ) {
                // The decorator sits above the price. A promotion shows as uppercase bold
                // highlighted text with an info icon, a strike-through as the old value crossed
                // out.
                when (val decorator = model.decorator) {
                    is ProductPriceModel.DecoratorModel.Promotion -> {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = decorator.value.uppercase(),
                                lineHeight = 12.sp,
                                fontWeight = FontWeight.Bold,
                                color = RsmColor.highlight,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Image(
                                painter = painterResource(
                                    id = R.drawable.ic_info_outline
                                ),
                                modifier = Modifier
                                    .padding(top = 1.dp),
                                contentDescription = null
                            )
                        }
                    }
                    is ProductPriceModel.DecoratorModel.StrikeThroughPrice -> {
                        Text(
                            text = decorator.value,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                    null -> { /*noop*/ }
                }
                // The price turns highlight-coloured whenever any decorator is present, promotion
                // or strike-through alike, and keeps the default colour when there is none.
                MoneyDisplay(
                    value = model.priceAsMoney,
                    color = when (model.decorator) {
                        null -> Color.Unspecified
                        else -> RsmColor.highlight
                    }
                )
            }
        }
        else -> { /*noop*/ }
    }
}

/**
 * Builds a secondary text line from the packaging unit, the base-price detail and an extra note.
 * For example, unit "500 g", detail "1 kg = 4.00", note "plus deposit" give "500 g (1 kg = 4.00) /
 * plus deposit". Without a Shown price model only the unit is shown.
 */
@Composable
internal fun PackageUnit(overview: ProductOverview, modifier: Modifier = Modifier) {
    val packageUnit = when (val displayMode = overview.priceModel) {
        is ProductPriceModel.Shown -> {
            // The detail is appended in parentheses only when the unit is non-empty. With an empty
            // or null unit the detail is dropped, because "" is appended instead.
            var first = overview.packagingUnit.orEmpty()
            displayMode.formattedBasePriceInfo
                ?.takeIf { it.isNotEmpty() }
                ?.let { detail ->
                    first += if (first.isNotEmpty()) " ($detail)" else ""
                }
            // Evaluated after the detail was appended, so the " / " separator depends on whether
            // first ended up non-empty. With no unit the note stands alone without a separator.
            val second = displayMode.additionalText
                ?.takeIf { it.isNotEmpty() }
                ?.let { note ->
                    if (first.isNotEmpty()) " / $note" else note
                }
            // The Shown branch always yields a pair, so a Text is composed here even when both
            // parts are empty.
            first to (second ?: "")
        }
        else -> {
            // A null packaging unit makes packageUnit null, and then nothing at all is drawn.
            overview
                .packagingUnit
                ?.let { it to null }
        }
    }
    packageUnit?.let { (first, second) ->
        val annotated = buildAnnotatedString {
            append(first)
            // second is only null in the non-Shown branch; in the Shown branch it is at least an
            // empty string.
            second?.let {
                append(it)
            }
        }
        Text(
            text = annotated,
            color = RsmColor.textSecondary,
            style = MaterialTheme.typography.bodySmall,
            modifier = modifier
        )
    }
}

/**
 * The composable passed as onFlagClick is drawn before the label. The whole row, icon included, is
 * one click target that calls onClick. The label takes its style and colour from the locals that
 * ProductFlags provides.
 */
@Composable
private fun ProductFlag(onFlagClick: @Composable () -> Unit, label: String, onClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable(onClick = onClick)
    ) {
        onFlagClick()
        Text(
            text = label
        )
    }
}

/**
 * Shows the star bar, a 4dp gap and the review count formatted into the product_reviews string.
 */
@Composable
internal fun ProductRating(rating: Product.Rating) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        RatingBar(rating.value, RatingBarDefaults.style)
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.graphicsLayer(
                translationY = with(LocalDensity.current) { 1.dp.toPx() }
            ),
            text = stringResource(
                R.string.product_reviews,
                rating.count
            )
        )
    }
}

/**
 * Draws an 8dp filled circle. The condition below computes a weighted brightness from 0 to 1:
 * white gives (255·299 + 255·587 + 255·114) / 1000 / 255 = 1.0, which is not below 0.9, so it gets
 * an outline. Black gives 0 and gets none, and a colour with zero alpha is always outlined.
 */
@Composable
private fun ColorBubble(color: Color) {
    Box(
        modifier = Modifier
            .size(8.dp)
            .run {
                // The fill is applied before the border, so the outline is painted on top of the
                // circle's edge.
                val background = this.background(
                    color = color,
                    shape = CircleShape
                )
                val argb = color.toArgb()
                when (
                    /*Only draw border if color is bright or transparent*/
                    color.alpha != 0f &&
                        (android.graphics.Color.red(argb) * 299 +
                            android.graphics.Color.green(argb) * 587 +
                            android.graphics.Color.blue(argb) * 114) / 1000f / 255 < 0.9
                ) {
                    true -> background
                    false -> background
                        .border(1.dp, RsmColor.bubbleOutline, CircleShape)
                }
            }
    )
}

/**
 * Renders nothing unless flags.visible is true. Otherwise it lays out a row of clickable text
 * flags and plain icons, in list order, spaced 12dp apart.
 */
@Composable
private fun ProductFlags(
    product: ProductOverview,
    onFlagClick: (ProductOverview, ProductOverview.Flags.Variant.Flag) -> Unit,
    modifier: Modifier = Modifier
) {
    val flagsData = product.flags
    if(flagsData.visible) {
        // Providing the text style and content colour here lets every ProductFlag label pick up
        // labelSmall and textSecondary without setting them itself.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.labelSmall,
            LocalContentColor provides RsmColor.textSecondary
        ) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Flag entries become clickable labelled rows, while Icon entries draw each of
                // their icons as a plain image with no click handling.
                flagsData.flags.forEach {
                    when (it) {
                        is ProductOverview.Flags.Variant.Flag -> {
                            when (it) {
                                is ProductOverview.Flags.Variant.Flag.Summary -> {
                                    // The three Flag branches differ only in icon and label. Each
                                    // click reports the product together with that exact flag
                                    // object.
                                    ProductFlag(
                                        onFlagClick = {
                                                      Image(
                                                          painter = painterResource(
                                                              id = R.drawable.ic_product_card_info_icon),
                                                          contentDescription = null)
                                        },
                                        label = stringResource(
                                            id = R.string.product_flags_summaryLabel
                                        ),
                                        onClick = {
                                            onFlagClick(product, it)
                                        }
                                    )
                                }
                                is ProductOverview.Flags.Variant.Flag.Ingredients -> {
                                    ProductFlag(
                                        onFlagClick = {
                                            Image(
                                                painter = painterResource(
                                                    id = R.drawable.ic_product_card_details_list_icon),
                                                contentDescription = null)
                                        },
                                        label = stringResource(
                                            id = R.string.product_flags_ingredientsLabel
                                        ),
                                        onClick = {
                                            onFlagClick(product, it)
                                        }
                                    )
                                }
                                is ProductOverview.Flags.Variant.Flag.Nutrients -> {
                                    ProductFlag(
                                        onFlagClick = {
                                            Image(
                                                painter = painterResource(
                                                    id = R.drawable.ic_product_card_nutrient_icon),
                                                contentDescription = null)
                                        },
                                        label = stringResource(
                                            id = R.string.product_flags_nutrientsLabel
                                        ),
                                        onClick = {
                                            onFlagClick(product, it)
                                        }
                                    )
                                }
                            }
                        }
                        is ProductOverview.Flags.Variant.Icon -> {
                            // Each entry in icons is used directly as a drawable resource id.
                            it.icons.forEach { icon ->
                                Image(
                                    painter = painterResource(id = icon),
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
