/*
 * Recycler adapter for the lottery status list. Each item reports an integer type that selects
 * which view holder and layout are created. Binding works the same way for every row: the holder
 * is treated as a GenericViewHolder and handed the item at its position. setItems replaces the
 * list as a whole and triggers a full refresh, and getItems exposes the current list to other
 * code.
 */
package de.ralmetra.app.android.lottery.status;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.core.java.BiConsumer;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.lottery.status.items.LotteryStatusItemDisplayModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public class LotteryStatusAdapter extends RecyclerView.Adapter {

    // Passed only to the quit item holder.
    private View.OnClickListener clickListener;

    // Adapts the Java BiConsumer to a Kotlin Function2 that returns Unit, which is the form handed
    // to the won-coupon holder.
    private final Function2<CouponDisplayModel, Integer, Unit> wonCouponClickHandler;

    private List<LotteryStatusItemDisplayModel> items;

    LotteryStatusAdapter(final List<LotteryStatusItemDisplayModel> items,
                         final View.OnClickListener clickListener,
                         final BiConsumer<CouponDisplayModel, Integer> couponClickHandler) {
        this.clickListener = clickListener;
        this.items = items;
        this.wonCouponClickHandler = (coupon, position) -> {
            couponClickHandler.accept(coupon, position);
            // A Kotlin function type needs a return value, and Unit.INSTANCE is Kotlin's
            // equivalent of void.
            return Unit.INSTANCE;
        };
    }

    List<LotteryStatusItemDisplayModel> getItems() {
        return items;
    }

    public void setItems(final List<LotteryStatusItemDisplayModel> items) {
        this.items = items;
        // notifyDataSetChanged rebinds every visible row and gives up item animations, because no
        // per-item difference is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // The item's type must be one of the cases in onCreateViewHolder, 0 to 10; any other value
        // makes creation throw.
        return items.get(position).itemType();
    }

    // Every holder created below is declared as a GenericViewHolder, so this cast holds for every
    // type the adapter produces.
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((GenericViewHolder) holder).bind(items.get((position)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final GenericViewHolder viewHolder;
        // Types 8 and 10 share the won-coupon holder: type 8 passes false and the click handler,
        // while type 10 passes true and no handler.
        switch (viewType) {
            case 0:
                viewHolder = new LotteryStatusHeaderItemViewHolder(
                        inflater.inflate(R.layout.lottery_status_item_header_view, parent, false));
                break;
            case 1:
                viewHolder = new LotteryStatusItemTierViewHolder(inflater.inflate(R.layout.lottery_status_item_tier_view, parent, false));
                break;
            case 2:
                viewHolder = new LotteryStatusQuitItemViewHolder(inflater.inflate(R.layout.lottery_status_item_quit_view, parent, false), clickListener);
                break;
            case 3:
                viewHolder = new LotteryStatusTicketBundleViewHolder(inflater.inflate(R.layout.lottery_status_item_ticket_bundle, parent, false));
                break;
            case 4:
                viewHolder = new LotteryStatusPuzzleViewHolder(inflater.inflate(R.layout.lottery_status_item_puzzle_view, parent, false));
                break;
            case 5:
                viewHolder = new LotteryStatusTextViewHolder(inflater.inflate(R.layout.lottery_status_item_text_view, parent, false));
                break;
            case 6:
                viewHolder = new LotteryStatusItemProductTierViewHolder(inflater.inflate(R.layout.lottery_status_item_product_tier_view, parent, false));
                break;
            case 7:
                viewHolder = new LotteryWonCouponsHeaderViewHolder(parent);
                break;
            case 8:
                viewHolder = new LotteryWonCouponViewHolder(parent, false, wonCouponClickHandler);
                break;
            case 9:
                viewHolder = new LotteryWonCouponsFooterViewHolder(parent);
                break;
            case 10:
                viewHolder = new LotteryWonCouponViewHolder(parent, true, null);
                break;
            default:
                // Unknown types fail at once; for example, a type of 11 throws with "ViewType 11
                // not implemented".
                throw new UnsupportedOperationException("ViewType " + viewType + " not implemented");
        }

        return viewHolder;
    }
}
