/*
 * RecyclerView adapter for the lottery status list, built on GenericAdapter with
 * LotteryStatusItemDisplayModel items. It holds the collaborators that particular holders need:
 * the quit listener, Picasso, the time provider and the Coil image loader. It also turns the
 * coupon badge consumer into a Kotlin Function2 for the won-coupon holders. createViewHolder maps
 * each numeric view type to one layout and one holder class, so a new item kind needs a new case
 * here with matching view type values on the display models.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.clicks.RouterClickListener;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.CouponListViewItemCompactBinding;
import de.ralmetra.app.android.databinding.CouponListViewItemCompactInvalidBinding;
import de.ralmetra.app.android.databinding.LotteryStatusItemPuzzleViewBinding;
import de.ralmetra.app.android.databinding.LotteryStatusItemQuitViewBinding;
import de.ralmetra.app.android.databinding.LotteryStatusItemTextViewBinding;
import de.ralmetra.app.android.databinding.LotteryStatusItemTicketBundleBinding;
import de.ralmetra.app.android.databinding.LotteryStatusItemTierViewBinding;
import de.ralmetra.app.android.databinding.LotteryWonCouponsFooterViewBinding;
import de.ralmetra.app.android.databinding.LotteryWonCouponsHeaderViewBinding;
import de.ralmetra.app.android.databinding.ViewHolderLotteryStatusItemProductsBinding;
import de.ralmetra.app.android.ui.coupon.CouponListItemView;
import de.ralmetra.app.android.ui.lottery.status.items.LotteryStatusItemDisplayModel;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.shared.view.GenericAdapter;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;
import de.ralmetra.app.android.ui.wallet.InvalidCouponListItemView;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.toolbox.datetime.TimeProvider;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class LotteryStatusAdapter extends GenericAdapter<LotteryStatusItemDisplayModel> {
    public final LotteryStatusClickListener quitListener;
    public final Picasso picasso;
    /**
     * Kotlin-facing form of the CouponBadgeConsumer passed to the constructor; it forwards the
     * coupon and its position and returns Unit.
     */
    public final Function2<CouponDisplayModel, Integer, Unit> couponActions;
    public final ImageLoaderWithCoil imageLoader;
    public final TimeProvider timeProvider;

    /**
     * Items are handed to setItems before the coupon callback and the image collaborators are
     * assigned, so setItems must not depend on those fields.
     */
    public LotteryStatusAdapter(
            final ArrayList<LotteryStatusItemDisplayModel> items,
            @NonNull final LotteryStatusClickListener quitListener,
            @NonNull final CouponBadgeConsumer couponClickConsumer,
            final Picasso picasso,
            final SystemTimeProvider timeProvider,
            final ImageLoaderWithCoil imageLoader
    ) {
        super(0);
        this.quitListener = quitListener;
        this.picasso = picasso;
        setItems(items);
        // The lambda captures couponClickConsumer, so every valid coupon holder calls that same
        // consumer with the clicked coupon and its position.
        this.couponActions = (coupon, position) -> {
            couponClickConsumer.accept(coupon, position);
            return Unit.INSTANCE;
        };
        this.timeProvider = timeProvider;
        this.imageLoader = imageLoader;
    }

    /**
     * Each view type inflates its own layout without attaching it to parent, then binds it. For
     * example, viewType 3 inflates lottery_status_item_ticket_bundle and builds a ticket bundle
     * holder with the time provider and Coil loader, while viewType 2 gets the quit listener.
     */
    @NonNull
    @Override
    public final GenericViewHolder createViewHolder(
            final int viewType,
            @NonNull final LayoutInflater layoutInflater,
            @NonNull final ViewGroup parent
    ) {
        switch (viewType) {
            case 5:
                final View textView = layoutInflater.inflate(R.layout.lottery_status_item_text_view, parent, false);
                return new LotteryStatusTextViewHolder(LotteryStatusItemTextViewBinding.bind(textView));
            case 2:
                final View quitButtonView = layoutInflater.inflate(R.layout.lottery_status_item_quit_view, parent, false);
                return new LotteryStatusQuitItemViewHolder(LotteryStatusItemQuitViewBinding.bind(quitButtonView), quitListener);
            case 4:
                final View puzzleView = layoutInflater.inflate(R.layout.lottery_status_item_puzzle_view, parent, false);
                return new LotteryStatusPuzzleViewHolder(LotteryStatusItemPuzzleViewBinding.bind(puzzleView), picasso);
            case 3:
                final View ticketBundleView = layoutInflater.inflate(R.layout.lottery_status_item_ticket_bundle, parent, false);
                return new LotteryStatusTicketBundleViewHolder(LotteryStatusItemTicketBundleBinding.bind(ticketBundleView), timeProvider, imageLoader);
            case 6:
                final View productCarouselView = layoutInflater.inflate(R.layout.view_holder_lottery_status_item_products, parent, false);
                return new LotteryStatusItemProductsViewHolder(ViewHolderLotteryStatusItemProductsBinding.bind(productCarouselView));
            case 1:
                final View infoView = layoutInflater.inflate(R.layout.lottery_status_item_tier_view, parent, false);
                return new LotteryStatusItemTierViewHolder(LotteryStatusItemTierViewBinding.bind(infoView));
            // The compact coupon layout's root must be a CouponListItemView, otherwise this cast
            // throws ClassCastException. The holder also keeps that root in couponListItemView,
            // and the whole row's click goes through a RouterClickListener wrapping the holder.
            case 8:
                final CouponListItemView couponListItemView =
                        (CouponListItemView) layoutInflater.inflate(R.layout.coupon_list_view_item_compact,
                                parent, false);
                final AbstractLotteryWonCouponViewHolder.LotteryWonCouponViewHolder couponViewHolder =
                        new AbstractLotteryWonCouponViewHolder.LotteryWonCouponViewHolder(
                                CouponListViewItemCompactBinding.bind(couponListItemView), couponActions
                        );
                couponViewHolder.couponListItemView = couponListItemView;
                couponListItemView.setOnClickListener(new RouterClickListener(couponViewHolder, 26));
                return couponViewHolder;
            // The invalid coupon holder gets null instead of couponActions, so coupon clicks on
            // invalid rows never reach the badge consumer. Row clicks still go to a
            // RouterClickListener.
            case 10:
                final InvalidCouponListItemView invalidCouponListItemView =
                        (InvalidCouponListItemView) layoutInflater.inflate(R.layout.coupon_list_view_item_compact_invalid,
                                parent, false);
                final AbstractLotteryWonCouponViewHolder.LotteryWonCouponInvalidViewHolder invalidCouponViewHolder =
                        new AbstractLotteryWonCouponViewHolder.LotteryWonCouponInvalidViewHolder(
                                CouponListViewItemCompactInvalidBinding.bind(invalidCouponListItemView), null
                        );
                invalidCouponViewHolder.couponListItemView = invalidCouponListItemView;
                invalidCouponListItemView.setOnClickListener(new RouterClickListener(invalidCouponViewHolder, 25));
                return invalidCouponViewHolder;
            case 7:
                return new LotteryWonCouponsHeaderViewHolder(
                        LotteryWonCouponsHeaderViewBinding.bind(
                                layoutInflater.inflate(R.layout.lottery_won_coupons_header_view, parent, false)
                        )
                );
            case 9:
                return new LotteryWonCouponsFooterViewHolder(
                        LotteryWonCouponsFooterViewBinding.bind(
                                layoutInflater.inflate(R.layout.lottery_won_coupons_footer_view, parent, false)
                        )
                );
            // Any view type not listed, such as 0 or 11, fails fast here instead of producing an
            // empty row.
            default:
                throw new UnsupportedOperationException("ViewType " + viewType + " not implemented");
        }
    }

}
