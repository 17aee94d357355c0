/*
 * Stores a full set of ProductCard arguments so ProductCard can be called again later through a
 * function taking a nullable Composer and an Int. Each invoke passes the stored values unchanged
 * except changed, whose lowest bit is set; changed1 and default go through as stored.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview

internal class ProductCardRecompose(
    private val product: ProductOverview,
    private val showActions: Boolean,
    private val tracking: ProductTrackingBehavior?,
    private val onDetailsClick: Function1<ProductOverview, Unit>,
    private val prices: @Composable (() -> Unit),
    private val onWishlistClick: Function1<ProductOverview, Unit>,
    private val onCouponClick: Function1<ProductOverview, Unit>,
    private val onDisruptorClick: Function2<ProductOverview, Int, Unit>,
    private val onCouponStateChanged: Function1<CouponDisruptorState, Unit>,
    private val onFlagClick: Function2<ProductEan, ProductFlag, Unit>,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        flags: Int,
    ) {
        // Arguments are positional, so their order must match ProductCard's parameter list;
        // swapping fields here would bind values such as the three Function1 click handlers of
        // identical type to the wrong parameters without a compile error.
        ProductCard(
            product,
            showActions,
            tracking,
            onDetailsClick,
            prices,
            onWishlistClick,
            onCouponClick,
            onDisruptorClick,
            onCouponStateChanged,
            onFlagClick,
            modifier,
            composer,
            changed or 0x1,
            changed1,
            default
        )
    }
}
