/*
 * Holder for the footer row of the won coupons list; it inflates a fixed layout and binds nothing,
 * because the footer display model carries no data.
 */
package de.ralmetra.app.android.lottery.status

import android.view.ViewGroup
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.GenericViewHolder
import de.ralmetra.app.android.lottery.status.items.LotteryWonCouponsFooterDisplayModel

internal class LotteryWonCouponsFooterViewHolder(parent: ViewGroup): GenericViewHolder<LotteryWonCouponsFooterDisplayModel>(parent, R.layout.lottery_won_coupons_footer_view) {

    override fun onBind(displayModel: LotteryWonCouponsFooterDisplayModel) {
        // the layout is static, nothing to bind
    }

}
