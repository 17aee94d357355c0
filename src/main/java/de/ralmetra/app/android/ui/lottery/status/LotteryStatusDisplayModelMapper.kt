/*
 * Turns a server lottery status, the coupon carrying the lottery and the won coupons into the
 * LotteryStatusDisplayModel that LotteryStatusFragment.showStatus renders. Each call copies every
 * value into a new model inside one apply block and keeps nothing between calls.
 */
package de.ralmetra.app.android.ui.lottery.status

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import de.ralmetra.app.android.business.coupon.LotteryType
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusProductTierItemDisplayModel
import de.ralmetra.app.web.lottery.model.LotteryStatusDto
import java.util.Date

@StabilityInferred(parameters = 0)
class LotteryStatusDisplayModelMapper @Inject internal constructor(@ApplicationContext internal val context: Context) {

    /**
     * The status screen's model from the server status, the coupon that carries the lottery and
     * the coupons already won (as the older version's mapper builds it): the lottery is finished
     * once the coupon's show-to date has passed; tiers keep server order and are numbered from 1.
     */
    fun map(
        status: LotteryStatusDto,
        coupon: CouponDisplayModel,
        wonCoupons: List<Any>,
    ): LotteryStatusDisplayModel {
        // The Lego check drives two outputs: the model's hasError flag and the last argument of
        // every product tier item.
        val isLego = coupon.lotteryType == LotteryType.Lego
        return LotteryStatusDisplayModel().apply {
            title = status.headerText
            subtitle = coupon.brandImageUrl
            buttonText = status.title
            message = status.text
            // A missing point count becomes 0, which the fragment then shows as zero tickets and
            // 20 tickets left.
            ticketCount = status.points ?: 0
            this.coupon = coupon
            @Suppress("UNCHECKED_CAST")
            items = wonCoupons as List<CouponDisplayModel>
            hasError = isLego
            // A null showTo gives false, so a coupon without a show-to date never counts as
            // finished.
            isLoading = coupon.showTo?.before(Date()) == true
            puzzle = status.image
            infoTitle = status.headerText
            infoText = status.text
            lotteryId = coupon.couponId
            // A null tier list gives an empty list. For example, three server tiers become levels
            // 1, 2 and 3 with tierIds "1", "2" and "3", and a missing threshold becomes 0 required
            // tickets.
            tiers = status.tiers.orEmpty().mapIndexed { index, tier ->
                LotteryStatusTierDisplayModel().apply {
                    requiredTickets = tier.pointThreshold ?: 0
                    level = index + 1
                    tierId = (index + 1).toString()
                    title = tier.title
                    imageUrl = tier.imageUrl
                    description = tier.description
                }
            }
            // A null product list also maps to an empty list, so the fragment's null check on
            // products always adds the products row for a model built here.
            products = status.productTiers.orEmpty().map { productTier ->
                LotteryStatusProductTierItemDisplayModel(
                    productTier.headerText,
                    productTier.title,
                    productTier.image,
                    isLego,
                    productTier.text,
                )
            }
        }
    }

    companion object
}
