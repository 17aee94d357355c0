/*
 * Feeds a RecyclerView from a list of display models. Each model reports its own view type number,
 * which picks the layout and view holder class, and the holder then binds that model. Holders
 * created for view type 12 are also kept as scroll listeners, so notifyScrolled passes a scroll
 * offset on to them. setItems replaces the whole list and redraws every row, with no diffing.
 */
package de.ralmetra.app.android.babyworld;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BabyworldOverviewAdapter extends RecyclerView.Adapter {

    /**
     * Grows by one entry for each type 12 holder created; nothing in this class removes entries.
     */
    private final List<ScrollListener> scrollListeners;
    private final LayoutInflater inflater;
    /**
     * Starts empty so getItemCount returns 0 before setItems. setItems keeps the caller's list
     * object itself, so later changes the caller makes to that list show up on the next bind.
     */
    private List<BabyworldItemDisplayModel> items;

    public BabyworldOverviewAdapter(Context context) {
        scrollListeners = new ArrayList<>();
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Listeners are called in the order their holders were created, each with the same offset.
     */
    void notifyScrolled(int scrollOffset) {
        for (ScrollListener scrollListener : scrollListeners) {
            scrollListener.onScrolled(scrollOffset);
        }
    }

    /**
     * notifyDataSetChanged makes the RecyclerView rebind every row, so no position refers to the
     * old list.
     */
    void setItems(List<BabyworldItemDisplayModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The number comes from the model and must match a case in onCreateViewHolder, or creating the
     * holder throws.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position)
                .getViewType();
    }

    /**
     * The cast holds because every case in onCreateViewHolder builds a GenericViewHolder subclass.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GenericViewHolder) holder).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GenericViewHolder viewHolder;

        // Types 9 and anything above 12 reach the default branch. Types 2 and 11 share the coupon
        // holder class with different layouts, and types 3 and 8 share one layout with different
        // holder classes. For example, a BabyworldProfileBannerItemDisplayModel reports 10 and
        // gets the profile banner layout.
        switch (viewType) {
            case 0:
                viewHolder = new BabyworldTitleViewHolder(inflater.inflate(R.layout.babyworld_title, parent, false));
                break;
            case 1:
                viewHolder = new BabyworldCategoriesViewHolder(inflater.inflate(R.layout.babyworld_categories, parent, false));
                break;
            case 2:
                viewHolder = new BabyworldCouponViewHolder(inflater.inflate(R.layout.babyworld_exclusive_coupon, parent, false));
                break;
            case 3:
                viewHolder = new BabyworldSwipeListCouponsViewHolder(inflater.inflate(R.layout.babyworld_swipe_list_coupons, parent, false));
                break;
            case 4:
                viewHolder = new BabyworldFeedbackViewHolder(inflater.inflate(R.layout.babyworld_feedback, parent, false));
                break;
            case 5:
                viewHolder = new BabyworldCampaignViewHolder(inflater.inflate(R.layout.babyworld_campaign_list_item, parent, false));
                break;
            case 6:
                viewHolder = new BabyworldBannerViewHolder(inflater.inflate(R.layout.babyworld_banner_view, parent, false));
                break;
            case 7:
                viewHolder = new BabyworldMultipleCampaignsViewHolder(inflater.inflate(R.layout.babyworld_campaign_multiple_list_item, parent, false));
                break;
            case 8:
                viewHolder = new BabyworldMultipleExclusiveCouponsViewHolder(inflater.inflate(R.layout.babyworld_swipe_list_coupons, parent, false));
                break;
            case 12:
                BabyworldGreetingViewHolder babyworldGreetingViewHolder = new BabyworldGreetingViewHolder(inflater.inflate(R.layout.babyworld_header, parent, false));
                // Registering the holder here is what lets notifyScrolled reach the greeting
                // header; the holder has to implement ScrollListener for this add to compile.
                scrollListeners.add(babyworldGreetingViewHolder);
                viewHolder = babyworldGreetingViewHolder;
                break;
            case 11:
                viewHolder = new BabyworldCouponViewHolder(inflater.inflate(R.layout.babyworld_coupon_list_view_item, parent, false));
                break;
            case 10:
                viewHolder = new BabyworldProfileBannerViewHolder(inflater.inflate(R.layout.babyworld_profile_banner, parent, false));
                break;
            default:
                // A model with an unlisted view type stops the list with this exception instead of
                // showing an empty row.
                throw new UnsupportedOperationException("no matching ViewHolder found");
        }
        return viewHolder;
    }

    /**
     * Implemented by holders that react to the list's scroll offset; see notifyScrolled.
     */
    interface ScrollListener {
        void onScrolled(int scrollOffset);
    }
}
