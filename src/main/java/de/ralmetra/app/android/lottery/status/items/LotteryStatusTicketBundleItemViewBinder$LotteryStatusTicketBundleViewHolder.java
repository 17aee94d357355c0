package de.ralmetra.app.android.lottery.status.items;

import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.LotteryStatusItem;
import de.ralmetra.app.android.coupon.CouponsAdapter$LotteryTicketBundleViewHolder;
import de.ralmetra.app.android.lottery.status.LotteryStatusViewHolder;
import de.ralmetra.app.android.util.ViewTintUtil;

/**
 * Shows either a no-tickets view or the ticket bundle. Each view is inflated from its stub only
 * when it is first needed.
 */
public final class LotteryStatusTicketBundleItemViewBinder$LotteryStatusTicketBundleViewHolder extends LotteryStatusViewHolder {

    @BindView(R.id.no_tickets_stub) ViewStub noTicketsStub;
    @BindView(R.id.tickets_stub) ViewStub ticketsStub;
    private CouponsAdapter$LotteryTicketBundleViewHolder ticketsViewHolder;

    private View noTicketsView;
    private View ticketsView;

    LotteryStatusTicketBundleItemViewBinder$LotteryStatusTicketBundleViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(LotteryStatusItem item) {
        // Only a LotteryStatusTicketBundleItem may be bound here.
        final LotteryStatusTicketBundleItem ticketBundleItem = (LotteryStatusTicketBundleItem) item;

        if (ticketBundleItem.getTicketBundle().getLotteryTickets() == 0) {
            // A ViewStub can be inflated only once, so the view is cached and reused when a
            // recycled holder is bound again.
            if (noTicketsView == null) {
                noTicketsView = noTicketsStub.inflate();
            }
            // With zero tickets only the placeholder shows. ticketsView is still null if this
            // holder never bound any tickets.
            ViewTintUtil.showAndHide(noTicketsView, ticketsView);
            return;
        }

        // ticketsViewHolder is created together with ticketsView, so it is non-null whenever
        // ticketsView is.
        if (ticketsView == null) {
            ticketsView = ticketsStub.inflate();
            ticketsViewHolder = new CouponsAdapter$LotteryTicketBundleViewHolder(ticketsView);
        }
        ViewTintUtil.showAndHide(ticketsView, noTicketsView);
        ticketsViewHolder.bind(ticketBundleItem.getTicketBundle(), 0);
    }
}
