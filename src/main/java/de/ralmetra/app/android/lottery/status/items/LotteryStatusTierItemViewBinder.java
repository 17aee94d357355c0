package de.ralmetra.app.android.lottery.status.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.LotteryStatusItem;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewBinder;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewHolder;

/**
 * Class that binds the lottery status tier item to a LotteryStatusItemTierViewHolder and does all the needed
 * operations related to setting up the view.
 */
public final class LotteryStatusTierItemViewBinder implements LotteryStatusViewBinder {

    /**
     * Inflates unattached. The list attaches the returned holder's view, and parent only provides
     * layout params for the root.
     */
    @Override
    public LotteryStatusViewHolder createViewHolder(ViewGroup parent) {
        final View lotteryStatusTierView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lottery_status_item_tier_view, parent, false);

        return new LotteryStatusTierItemViewBinder$LotteryStatusItemTierViewHolder(lotteryStatusTierView);
    }

    @Override
    public void bindViewHolder(LotteryStatusViewHolder viewHolder, LotteryStatusItem item) {
        viewHolder.bind(item);
    }
}
