/*
 * Binds a ticket bundle row of the status list. The title depends on whether the coupon's lottery
 * type is Lego, and the body is either a no-tickets view or a ticket bundle view, each inflated
 * from its ViewStub only when first needed. The inflated views and the inner
 * LotteryTicketBundleViewHolder are kept in fields, so later binds of a recycled row reuse them.
 * ViewUtils.showOnly is given the view to show and the other view.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.view.View;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.ListItem;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import de.ralmetra.app.android.business.coupon.LotteryType;
import de.ralmetra.app.android.databinding.LotteryStatusItemTicketBundleBinding;
import de.ralmetra.app.android.databinding.LotteryTicketBundleListViewItemBinding;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;
import de.ralmetra.app.android.ui.coupon.LegacyCouponsAdapter;
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusTicketBundleItemDisplayModel;
import de.ralmetra.app.android.ui.shared.ViewUtils;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.toolbox.datetime.TimeProvider;

public final class LotteryStatusTicketBundleViewHolder extends GenericViewHolder<LotteryStatusTicketBundleItemDisplayModel> {

    public final TextView titleText;
    public final ViewStub noTicketsStub;
    public final ViewStub ticketsStub;
    public final TimeProvider timeProvider;
    public final ImageLoaderWithCoil imageLoader;

    /**
     * Null until the first coupon with zero tickets is bound; a ViewStub can be inflated only
     * once, hence the null check before inflate.
     */
    @Nullable
    public LotteryNoTicketsView noTicketsView;

    @Nullable
    public View ticketsView;

    /**
     * Created together with ticketsView, so it is non-null whenever ticketsView is.
     */
    @Nullable
    public LegacyCouponsAdapter.LotteryTicketBundleViewHolder ticketsHolder;

    public LotteryStatusTicketBundleViewHolder(@NonNull LotteryStatusItemTicketBundleBinding binding, TimeProvider timeProvider, ImageLoaderWithCoil imageLoader) {
        super(binding);

        titleText = binding.titleText;
        noTicketsStub = binding.noTicketsStub;
        ticketsStub = binding.ticketsStub;
        this.timeProvider = timeProvider;
        this.imageLoader = imageLoader;
    }

    @Override
    public final void bind(ListItem listItem) {
        final LotteryStatusTicketBundleItemDisplayModel item = (LotteryStatusTicketBundleItemDisplayModel) listItem;
        if (LotteryType.Lego.equals(item.coupon.getLotteryType())) {
            titleText.setText(R.string.lottery_lego_bundle_title);
        } else {
            titleText.setText(R.string.lottery_status_bundle_title);
        }

        CouponDisplayModel coupon = item.coupon;

        // Exactly 0 selects the no-tickets branch; any other count, including a negative one,
        // shows the ticket bundle.
        if (coupon.getLotteryTickets() == 0) {
            if (noTicketsView == null) {
                noTicketsView = (LotteryNoTicketsView) noTicketsStub.inflate();
            }

            if (LotteryType.Lego.equals(coupon.getLotteryType())) {
                noTicketsView.iconView.setImageDrawable(AppCompatResources.getDrawable(noTicketsView.getContext(), R.drawable.lottery_lego_no_tickets_icon));
                noTicketsView.messageView.setText(R.string.lottery_lego_no_tickets_message);
            } else {
                noTicketsView.iconView.setImageDrawable(AppCompatResources.getDrawable(noTicketsView.getContext(), R.drawable.lottery_no_tickets_icon));
                noTicketsView.messageView.setText(R.string.lottery_status_no_tickets_message);
            }
            // ticketsView is still null here if this row has never shown tickets.
            ViewUtils.showOnly(noTicketsView, ticketsView);
        } else {
            if (ticketsView == null) {
                ticketsView = ticketsStub.inflate();
                ticketsHolder = new LegacyCouponsAdapter.LotteryTicketBundleViewHolder(LotteryTicketBundleListViewItemBinding.bind(ticketsView), timeProvider, imageLoader);
            }

            ViewUtils.showOnly(ticketsView, noTicketsView);

            // The inner holder is rebound on every call, so reused views always show the current
            // coupon's tickets.
            ticketsHolder.bind(coupon);
        }
    }
}
