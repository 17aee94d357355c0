/*
 * Holder for the header row of the won coupons list; it inflates a fixed layout and binds nothing,
 * because the header display model carries no data.
 */
package de.ralmetra.app.android.lottery.status

import android.view.ViewGroup
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.GenericViewHolder
import de.ralmetra.app.android.lottery.status.items.LotteryWonCouponsHeaderDisplayModel

internal class LotteryWonCouponsHeaderViewHolder(parent: ViewGroup): GenericViewHolder<LotteryWonCouponsHeaderDisplayModel>(parent, R.layout.lottery_won_coupons_header_view) {

    override fun onBind(displayModel: LotteryWonCouponsHeaderDisplayModel) {
        // the layout is static, nothing to bind
    }

}
