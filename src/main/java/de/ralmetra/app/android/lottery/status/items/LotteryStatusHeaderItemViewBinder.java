package de.ralmetra.app.android.lottery.status.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.LotteryStatusItem;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewBinder;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewHolder;

/**
 * Class that binds the lottery status header item to a LotteryStatusHeaderItemViewHolder and does all the needed
 * operations related to setting up the view.
 */
public final class LotteryStatusHeaderItemViewBinder implements LotteryStatusViewBinder {

    /**
     * Inflates the header layout without attaching it. The list adds the returned holder's view
     * itself, and parent is passed only so the root gets its layout params.
     */
    @Override
    public LotteryStatusViewHolder createViewHolder(ViewGroup parent) {
        final View lotteryStatusView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lottery_status_item_header_view, parent, false);

        return new LotteryStatusHeaderItemViewBinder$LotteryStatusHeaderItemViewHolder(lotteryStatusView);
    }

    @Override
    public void bindViewHolder(LotteryStatusViewHolder viewHolder, LotteryStatusItem item) {
        viewHolder.bind(item);
    }
}
