package de.ralmetra.designsystem.orderhistory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmOutlinedButton
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.orderhistory.LegalNote
import de.ralmetra.app.android.models.orderhistory.RebuyProduct
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.core.atom.DisruptorForState
import de.ralmetra.designsystem.core.atom.PlaceholderImage
import de.ralmetra.designsystem.core.molecule.RsmCard
import de.ralmetra.designsystem.util.formatMonetaryAmount
import de.ralmetra.designsystem.util.testTag

/**
 * A product of an order that can be bought again, with its coupon disruptor: the availability hint
 * above a row of the 72dp image and the details (brand, name, dan, the legal notes, the coupon
 * disruptor, the price while available) and the product's actions. An unavailable product is drawn
 * at 0.6 alpha without its price. Written from its compiled body (RebuyProductCardLambda variant 1,
 * which RebuyProductCardWithCoupon restarts); the card's click and the energy label open the
 * product ([onRebuy] with its EAN).
 */
@Composable
fun CouponRebuyProductCard(
    product: RebuyProduct,
    couponState: CouponDisruptorState,
    shrinkFitProductImage: Boolean,
    showRemoveButton: Boolean,
    onRebuy: (ProductEan) -> Unit,
    onItemClick: (CouponDisruptorState) -> Unit,
    productActions: (LegalNote.Type, ProductEan) -> Unit,
    onDetails: (RebuyProduct) -> Unit,
    onCouponClick: (RebuyProduct) -> Unit,
    onRemove: (RebuyProduct) -> Unit,
    modifier: Modifier?,
) {
    val available = product.availabilityStatus != RebuyProduct.AvailabilityStatus.OUT_OF_STOCK
    val alpha = if (available) 1.0f else 0.6f
    RsmCard(modifier = modifier ?: Modifier, onClick = { onRebuy(product.ean) }) {
        Column {
            availabilityHint(product.availabilityStatus)
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                PlaceholderImage(
                    uri = product.image?.url,
                    contentDescription = product.image?.altText ?: product.name,
                    modifier = Modifier.size(72.dp).testTag("rebuy_product_card_image").alpha(alpha),
                )
                Column(modifier = Modifier.weight(1.0f)) {
                    product.brand?.let {
                        Text(it, Modifier.testTag("rebuy_product_card_brand").alpha(alpha), style = MaterialTheme.typography.bodySmall)
                    }
                    Text(
                        product.name,
                        Modifier.padding(top = 4.dp).testTag("rebuy_product_card_name").alpha(alpha),
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    Text(
                        stringResource(R.string.rebuy_product_card_dan, product.dan.value),
                        Modifier.padding(top = 4.dp).testTag("rebuy_product_card_dan").alpha(alpha),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // The legal notes as flags; a tap hands the note's type and the EAN on.
                    product.legalNotes.forEach { note ->
                        Text(
                            note.name,
                            Modifier.padding(top = 4.dp).testTag("rebuy_product_card_flag").alpha(alpha)
                                .clickable { productActions(note.type, product.ean) },
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    product.energyEfficiencyImage?.let { energyImage ->
                        PlaceholderImage(
                            uri = energyImage.url,
                            contentDescription = energyImage.altText.orEmpty(),
                            modifier = Modifier.padding(top = 8.dp).size(21.dp).alpha(alpha)
                                .testTag("rebuy_product_card_energy_efficiency_image")
                                .clickable { onRebuy(product.ean) },
                        )
                    }
                    DisruptorForState(couponState, onItemClick, Modifier.padding(top = 16.dp, bottom = 8.dp).alpha(alpha))
                    if (available) {
                        product.articlePrice?.let { priceSection(it) }
                    }
                    productActions(product, shrinkFitProductImage, showRemoveButton, onDetails, onCouponClick, onRemove)
                }
            }
        }
    }
}

/**
 * The hint above the card for a product that is sold on one channel only or is out of stock.
 * GUESS: nothing is shown for UNKNOWN and ONLINE_AND_IN_STORE.
 */
@Composable
fun availabilityHint(availability: RebuyProduct.AvailabilityStatus) {
    val text = when (availability) {
        RebuyProduct.AvailabilityStatus.ONLINE_ONLY -> stringResource(R.string.rebuy_product_card_online_only)
        RebuyProduct.AvailabilityStatus.IN_STORE_ONLY -> stringResource(R.string.rebuy_product_card_in_store_only)
        RebuyProduct.AvailabilityStatus.OUT_OF_STOCK -> stringResource(R.string.rebuy_product_card_out_of_stock)
        RebuyProduct.AvailabilityStatus.UNKNOWN, RebuyProduct.AvailabilityStatus.ONLINE_AND_IN_STORE -> return
    }
    Text(
        text,
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("rebuy_product_card_availability"),
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
private fun priceSection(price: MonetaryAmount) {
    Text(
        formatMonetaryAmount(price),
        Modifier.padding(top = 8.dp).testTag("rebuy_product_card_price"),
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * The product's actions (GUESS at their layout; the compiled productActions is not in the tree): the
 * shopping-list toggle ([isSelected]: remove, else add) and the add-to-cart button, which reads "in
 * cart" and stays off while [isInCart].
 */
@Composable
private fun productActions(
    product: RebuyProduct,
    isInCart: Boolean,
    isSelected: Boolean,
    onAddToList: (RebuyProduct) -> Unit,
    onRemoveFromList: (RebuyProduct) -> Unit,
    onAddToCart: (RebuyProduct) -> Unit,
) {
    Column(modifier = Modifier.padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        RsmOutlinedButton(
            text = stringResource(
                if (isSelected) R.string.rebuy_product_card_remove_from_list else R.string.rebuy_product_card_add_to_list,
            ),
            onClick = { if (isSelected) onRemoveFromList(product) else onAddToList(product) },
            modifier = Modifier.fillMaxWidth().testTag("rebuy_product_card_list_button"),
        )
        RsmOutlinedButton(
            text = stringResource(if (isInCart) R.string.rebuy_product_card_in_cart else R.string.rebuy_product_card_add_to_cart),
            onClick = { onAddToCart(product) },
            modifier = Modifier.fillMaxWidth().testTag("rebuy_product_card_cart_button"),
            enabled = !isInCart,
        )
    }
}
