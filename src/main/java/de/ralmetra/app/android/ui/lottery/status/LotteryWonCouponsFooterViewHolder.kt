/*
 * Binds the footer row of the won-coupons list. bind only casts the item, which throws for any
 * other type, and sets nothing, so the row shows its layout unchanged.
 */
package de.ralmetra.app.android.ui.lottery.status

import de.ralmetra.app.android.ui.shared.view.ListItem
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.ui.lottery.status.items.LotteryWonCouponsFooterDisplayModel
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder

class LotteryWonCouponsFooterViewHolder(genericViewBinding: ViewBinding): GenericViewHolder<LotteryWonCouponsFooterDisplayModel>(genericViewBinding) {
    override fun bind(listItem: ListItem) {
        val item = listItem as LotteryWonCouponsFooterDisplayModel
    }
}
