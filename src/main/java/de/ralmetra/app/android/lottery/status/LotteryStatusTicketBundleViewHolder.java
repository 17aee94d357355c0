package de.ralmetra.app.android.lottery.status;

import android.view.View;
import android.view.ViewStub;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponsAdapter;
import de.ralmetra.app.android.lottery.status.items.LotteryStatusTicketBundleItemDisplayModel;
import de.ralmetra.app.android.util.ViewUtils;

/**
 * Ticket bundle row (view type 3) of a lottery not yet drawn: the coupon's ticket bundle, or a
 * no-tickets view while it holds none. Each view is inflated from its stub when first needed, as
 * the older ticket bundle binder did.
 */
public class LotteryStatusTicketBundleViewHolder extends GenericViewHolder<LotteryStatusTicketBundleItemDisplayModel> {

    private final ViewStub noTicketsStub;
    private final ViewStub ticketsStub;
    private View noTicketsView;
    private View ticketsView;
    private CouponsAdapter.LotteryTicketBundleViewHolder ticketsViewHolder;

    LotteryStatusTicketBundleViewHolder(final View itemView) {
        super(itemView);
        noTicketsStub = itemView.findViewById(R.id.no_tickets_stub);
        ticketsStub = itemView.findViewById(R.id.tickets_stub);
    }

    @Override
    protected void onBind(final LotteryStatusTicketBundleItemDisplayModel item) {
        final CouponDisplayModel coupon = item.getCoupon();
        if (coupon.getLotteryTickets() == 0) {
            // A ViewStub inflates only once, so the view is kept for later binds.
            if (noTicketsView == null) {
                noTicketsView = noTicketsStub.inflate();
            }
            ViewUtils.showOnly(noTicketsView, ticketsView);
            return;
        }
        // The tickets holder is created together with its view.
        if (ticketsView == null) {
            ticketsView = ticketsStub.inflate();
            ticketsViewHolder = new CouponsAdapter.LotteryTicketBundleViewHolder(ticketsView);
        }
        ViewUtils.showOnly(ticketsView, noTicketsView);
        ticketsViewHolder.bind(coupon);
    }
}
