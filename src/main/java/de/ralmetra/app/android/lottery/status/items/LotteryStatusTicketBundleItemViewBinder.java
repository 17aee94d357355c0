/*
 * Builds and fills the ticket bundle row, which shows one of two layouts depending on whether the
 * bundle holds lottery tickets. Both layouts start as view stubs, and bind inflates each one at
 * most once per holder, on first need. It then switches between them through ViewTintUtil. A
 * CouponsAdapter.LotteryTicketBundleViewHolder created alongside the tickets layout fills it and
 * is reused on every later bind.
 */
package de.ralmetra.app.android.lottery.status.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.LotteryStatusItem;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewBinder;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewHolder;
import android.view.ViewStub;
import butterknife.BindView;
import butterknife.ButterKnife;
import de.ralmetra.app.android.coupon.CouponsAdapter;
import de.ralmetra.app.android.util.ViewTintUtil;

/**
 * Class that binds the lottery status ticket bundle item to a LotteryStatusTicketBundleViewHolder and
 * does all the needed operations related to setting up the view.
 */

public final class LotteryStatusTicketBundleItemViewBinder implements LotteryStatusViewBinder {

    @Override
    public LotteryStatusViewHolder createViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater)
                parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View view = inflater.inflate(R.layout.lottery_status_item_ticket_bundle,
                parent, false);

        return new LotteryStatusTicketBundleViewHolder(view);
    }

    @Override
    public void bindViewHolder(LotteryStatusViewHolder viewHolder, LotteryStatusItem item) {
        viewHolder.bind(item);
    }

    public static final class LotteryStatusTicketBundleViewHolder extends LotteryStatusViewHolder {

        @BindView(R.id.no_tickets_stub) ViewStub noTicketsStub;
        @BindView(R.id.tickets_stub) ViewStub ticketsStub;
        /**
         * Null until the tickets stub is first inflated; it is created together with ticketsView,
         * so the two become non-null at the same time.
         */
        private CouponsAdapter.LotteryTicketBundleViewHolder ticketsViewHolder;

        private View noTicketsView;
        private View ticketsView;

        LotteryStatusTicketBundleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(LotteryStatusItem item) {
            final LotteryStatusTicketBundleItem ticketBundleItem = (LotteryStatusTicketBundleItem) item;

            // Only a count of exactly 0 takes this branch; any other value, negative included,
            // shows the tickets layout.
            if (ticketBundleItem.getTicketBundle().getLotteryTickets() == 0) {
                if (noTicketsView == null) {
                    noTicketsView = noTicketsStub.inflate();
                }
                // ticketsView is still null here if this holder never showed tickets, and the
                // early return skips binding the ticket holder.
                ViewTintUtil.showAndHide(noTicketsView, ticketsView);
                return;
            }

            if (ticketsView == null) {
                ticketsView = ticketsStub.inflate();
                ticketsViewHolder = new CouponsAdapter.LotteryTicketBundleViewHolder(ticketsView);
            }
            ViewTintUtil.showAndHide(ticketsView, noTicketsView);
            // The ticket bundle is bound with position 0, whatever this row's own adapter position
            // is.
            ticketsViewHolder.bind(ticketBundleItem.getTicketBundle(), 0);
        }
    }
}
