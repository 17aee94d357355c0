package de.ralmetra.app.android.lottery.status.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.LotteryStatusItem;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewBinder;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewHolder;

/**
 * Class that binds the lottery status quit item to a LotteryStatusQuitItemViewHolder and does all the needed
 * operations related to setting up the view.
 */
public final class LotteryStatusQuitItemViewBinder implements LotteryStatusViewBinder {

    /**
     * One listener is shared by every quit holder this binder creates. A click can tell holders
     * apart only through the clicked view.
     */
    private final View.OnClickListener clickListener;

    public LotteryStatusQuitItemViewBinder(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Inflated unattached. The list adds the view, and parent only supplies layout params for the
     * root.
     */
    @Override
    public LotteryStatusViewHolder createViewHolder(ViewGroup parent) {
        final View lotteryStatusView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lottery_status_item_quit_view, parent, false);

        return new LotteryStatusQuitItemViewBinder$LotteryStatusQuitItemViewHolder(lotteryStatusView, clickListener);
    }

    @Override
    public void bindViewHolder(LotteryStatusViewHolder viewHolder, LotteryStatusItem item) {
        viewHolder.bind(item);
    }
}
