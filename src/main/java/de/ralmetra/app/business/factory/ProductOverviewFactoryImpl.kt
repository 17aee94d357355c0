/*
 * Builds pieces of a product overview. The disruptor list merges the coupon state with the
 * product's own disruptor texts, using string resources from the application context. Price info
 * is delegated to PriceInfoFactory. The interface declares neither method, so callers need the
 * implementation type.
 */
package de.ralmetra.app.business.factory

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context

import de.ralmetra.app.android.R
import de.ralmetra.app.android.domain.product.PriceInfoFactory
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.PriceInfo
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductOverview
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class ProductOverviewFactoryImpl @Inject constructor(
    private val priceInfoFactory: PriceInfoFactory,
    @ApplicationContext private val context: Context
) : ProductOverviewFactory {

    /**
     * The coupon disruptor comes first (as the product lists show it), then the product's own
     * disruptor texts. Absent adds no coupon disruptor.
     */
    fun createDisruptors(product: Product, couponState: CouponDisruptorState): ImmutableList<ProductOverview.Disruptor> {
        // CouponsPresent and SingleCouponPresent share one text, so the two states differ only in
        // the state object stored in the disruptor.
        val couponText = when (couponState) {
            is CouponDisruptorState.CouponActivated -> context.getString(R.string.product_coupon_activated_disruptor_text)
            is CouponDisruptorState.CouponsPresent,
            is CouponDisruptorState.SingleCouponPresent -> context.getString(R.string.add_product_coupon_disruptor_text)
            is CouponDisruptorState.Absent -> null
        }
        val disruptors = ArrayList<ProductOverview.Disruptor>()
        couponText?.let { disruptors.add(ProductOverview.Disruptor.Coupon(it, couponState)) }
        // For SingleCouponPresent and product disruptors "New" and "-20%", the result is
        // Coupon(add text), Text("New"), Text("-20%").
        product.disruptors.mapTo(disruptors) { ProductOverview.Disruptor.Text(it) }
        return disruptors.toImmutableList()
    }

    /**
     * A null from PriceInfoFactory is passed through, so the caller must handle a product without
     * displayable price info.
     */
    fun createPriceInfoModel(priceInfo: Product.PriceInfo): PriceInfo? =
        priceInfoFactory.createPriceInfoFromProductPrice(priceInfo)
}
