package de.ralmetra.app.android.lottery.status.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.LotteryStatusItem;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewBinder;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewHolder;

/**
 * Class that binds the lottery status ticket bundle item to a LotteryStatusTicketBundleViewHolder and
 * does all the needed operations related to setting up the view.
 */

public final class LotteryStatusTicketBundleItemViewBinder implements LotteryStatusViewBinder {

    /**
     * Uses the inflater service of the parent's context, which is the same inflater
     * LayoutInflater.from returns.
     */
    @Override
    public LotteryStatusViewHolder createViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater)
                parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false because the list attaches the view; parent only supplies the
        // root's layout params.
        final View view = inflater.inflate(R.layout.lottery_status_item_ticket_bundle,
                parent, false);

        return new LotteryStatusTicketBundleItemViewBinder$LotteryStatusTicketBundleViewHolder(view);
    }

    @Override
    public void bindViewHolder(LotteryStatusViewHolder viewHolder, LotteryStatusItem item) {
        viewHolder.bind(item);
    }
}
