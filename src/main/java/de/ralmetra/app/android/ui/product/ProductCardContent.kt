/*
 * Renders one product card as a composable function object: invoking it lays out the product
 * image, variant selector, rating, texts, flags, price and action rows in one column, then lists
 * the product's disruptors in a second column. All content comes from the ProductOverview held at
 * construction. Every click handler is passed down as a wrapper that first reports the product to
 * the optional tracking object and then forwards to the matching callback, so analytics and
 * navigation always happen in that order.
 */
package de.ralmetra.app.android.ui.product

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.atom.DisruptorEmphasis
import de.ralmetra.designsystem.core.atom.CouponDisruptor
import de.ralmetra.designsystem.core.atom.Disruptor
import de.ralmetra.designsystem.core.atom.Images

/**
 * Captures the product, the prices slot and all callbacks once; invoke reads only these fields, so
 * showing different data needs a new instance.
 */
internal class ProductCardContent(
    private val product: ProductOverview,
    private val prices: @Composable (() -> Unit),
    private val onFlagClick: (ProductEan, ProductFlag) -> Unit,
    private val showActions: Boolean,
    private val tracking: ProductTrackingBehavior?,
    private val onDetailsClick: Function1<ProductOverview, Unit>,
    private val onWishlistClick: Function1<ProductOverview, Unit>,
    private val onDisruptorClick: Function2<ProductOverview, Int, Unit>,
    private val onCouponStateChanged: (CouponDisruptorState) -> Unit,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // Top padding is 32dp against 8dp on the other sides, so the image starts lower than the
        // side margins suggest.
        Column(
            Modifier.padding(8.dp, 32.dp, 8.dp, 8.dp),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Image
            Box(Modifier.fillMaxWidth().height(114.dp)) {
                // A null imageUrl yields a null uri rather than skipping the call, so the image is
                // still composed, centered in the fixed 114dp-high box.
                Images(
                    uri = product.imageUrl?.let { Uri.parse(it) },
                    contentDescription = product.imageDescription,
                    modifier = Modifier.align(Alignment.Center)
                )

                // The brand logo is drawn only when a URL exists, pinned to the top-right corner
                // at 24dp high; sharing the Box lets it overlap the product image.
                product.brandLogoUrl?.let {
                    AsyncImage(
                        model = it,
                        contentDescription = product.brandLogoDescription,
                        modifier = Modifier.align(Alignment.TopEnd).height(24.dp),
                        alignment = Alignment.CenterEnd
                    )
                }
            }

            Spacer(Modifier.height(4.dp))

            // The prices slot is not drawn here directly; it is handed to VariantSelector together
            // with the product.
            VariantSelector(product, prices)

            Spacer(Modifier.height(8.dp))

            ProductRating(product.rating)

            // Null, empty or whitespace-only subtitles are dropped, e.g. "  " renders nothing, and
            // because the padding belongs to the Text no 4dp gap is left either.
            product.subtitle?.takeIf { it.isNotBlank() }?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 4.dp),
                    color = RsmColor.TextSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // Title is capped at three lines with an ellipsis so long names cannot stretch the
            // card.
            Text(
                text = product.title,
                modifier = Modifier.padding(top = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.headlineSmall
            )

            PackageUnit(
                product,
                Modifier.padding(top = 4.dp)
            )

            ProductFlags(
                product,
                onFlagClick,
                Modifier.padding(top = 8.dp, bottom = 4.dp)
            )

            // The weight takes the column's spare height, pushing price and buttons to the bottom
            // when the card's height is bounded; the 8dp minimum keeps a gap when there is no
            // spare room.
            Spacer(Modifier.weight(1f).heightIn(min = 8.dp))

            PriceDisplay(product.price)

            Spacer(Modifier.height(12.dp))

            // Both lambdas track before forwarding; with tracking null only the callback runs.
            ShoppingListButton(
                product,
                { tracking?.trackClick(it); onDetailsClick(it) },
                { tracking?.trackClick(it); onWishlistClick(it) },
            )

            // The quantity chosen in the row reaches onDisruptorClick together with the product,
            // after the product click is tracked.
            AddToCartRow(
                product,
                showActions,
                { item, quantity -> tracking?.trackClick(item); onDisruptorClick(item, quantity) }
            )
        }

        // Disruptors go in a separate column emitted after the card column, 4dp apart, in the list
        // order of product.disruptors.
        Column(
            Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            product.disruptors.forEach {
                // Coupon disruptors get a tracking wrapper around onCouponStateChanged; text
                // disruptors show only their text at low emphasis; any other subtype is skipped
                // without output.
                when (it) {
                    is ProductOverview.Disruptor.Coupon -> CouponDisruptor(
                        it,
                        ProductCardDisruptorCallback(
                            tracking,
                            product,
                            onCouponStateChanged
                        )
                    )

                    is ProductOverview.Disruptor.Text -> Disruptor(
                        it.text,
                        DisruptorEmphasis.Low
                    )

                    else -> {}
                }
            }
        }
    }
}
