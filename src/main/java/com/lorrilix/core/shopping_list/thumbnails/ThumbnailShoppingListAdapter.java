/*
 * Shows each shopping-list entry as a thumbnail image with a badge whose scale and opacity reflect
 * the entry's highlight state. The adapter keeps the current item list and a set of the view
 * holders bound right now, adding a holder on bind and dropping it on recycle. That set lets the
 * two animate methods restyle visible rows in place, without a rebind. Binding applies a row's
 * stored state at once, while the animate methods run a 200 ms badge animation.
 */
package com.lorrilix.core.shopping_list.thumbnails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator;
import at.quaratro.common.R;
import at.quaratro.common.databinding.ScLayoutThumbnailShoppingListItemBinding;

import com.lorrilix.core.shopping_list.UIShoppingListItem;
import com.lorrilix.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ThumbnailShoppingListAdapter extends RecyclerView.Adapter<ThumbnailShoppingListAdapter.ThumbnailShoppingListViewHolder> {
    /**
     * Holders that currently show a row. The animate methods walk only these, so off-screen and
     * recycled holders are not touched.
     */
    private final Set<ThumbnailShoppingListViewHolder> mBoundViewHolders = new HashSet<>();
    private List<ThumbnailShoppingListItem> mProducts = new ArrayList<>();

    public void animateEmphasizedProductChange() {
        for (ThumbnailShoppingListViewHolder viewHolder : getAllBoundViewHolders()) {
            // A holder can stay in the set while its adapter position is NO_POSITION (-1), for
            // example after notifyDataSetChanged before it is rebound. Skipping negative positions
            // keeps mProducts.get from being called with -1.
            if (viewHolder.getAdapterPosition() >= 0)
                viewHolder.setHighlighted(
                        mProducts.get(viewHolder.getAdapterPosition()).getHighlightState(), true
                );
        }
    }

    public void animateResetHighlightState() {
        for (ThumbnailShoppingListViewHolder viewHolder : getAllBoundViewHolders()) {
            if (viewHolder.getAdapterPosition() >= 0)
                viewHolder.setHighlighted(ThumbnailShoppingListItem.HighlightState.NONE, true);
        }
    }

    /**
     * Read-only view over the live set, so it also reflects later bind and recycle calls.
     */
    public Set<ThumbnailShoppingListViewHolder> getAllBoundViewHolders() {
        return Collections.unmodifiableSet(mBoundViewHolders);
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    @Override
    public long getItemId(int position) {
        // Derived from the product id's hash, so two different ids with equal hash codes get the
        // same item id.
        return mProducts.get(position).getShoppingListItem().getProductId().hashCode();
    }

    public void setProducts(List<ThumbnailShoppingListItem> products) {
        // The list is kept by reference. Highlight states that the view model later writes into
        // these same items are what animateEmphasizedProductChange reads.
        mProducts = products;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailShoppingListViewHolder holder, int position) {
        holder.bindTo(mProducts.get(position).getShoppingListItem());
        // Not animated, so a rebound row shows its state at once. If the holder already has that
        // state, setHighlighted does nothing.
        holder.setHighlighted(mProducts.get(position).getHighlightState(), false);
        // Being a set, rebinding the same holder does not add it twice.
        mBoundViewHolders.add(holder);
    }

    @NonNull
    @Override
    public ThumbnailShoppingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the item layout and look up its required child views
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.sc_layout_thumbnail_shopping_list_item, parent, false);
        return new ThumbnailShoppingListViewHolder(ScLayoutThumbnailShoppingListItemBinding.bind(view));
    }

    @Override
    public void onViewRecycled(@NonNull ThumbnailShoppingListViewHolder holder) {
        super.onViewRecycled(holder);
        // Removing the holder here keeps recycled holders out of the animate loops.
        mBoundViewHolders.remove(holder);
    }

    public static class ThumbnailShoppingListViewHolder extends RecyclerView.ViewHolder {
        private final ScLayoutThumbnailShoppingListItemBinding itemBinding;
        /**
         * Last state applied to this holder's badge, starting as NONE. It lets setHighlighted skip
         * repeated calls.
         */
        private ThumbnailShoppingListItem.HighlightState mHighlightState = ThumbnailShoppingListItem.HighlightState.NONE;

        public ThumbnailShoppingListViewHolder(ScLayoutThumbnailShoppingListItemBinding itemBinding) {
            super(itemBinding.rootView);
            this.itemBinding = itemBinding;
        }

        public void bindTo(UIShoppingListItem product) {
            // Image views handed out by getImageView can be set to alpha 0 after a cart animation.
            // Restoring 1 here keeps a reused holder visible.
            itemBinding.shoppingListItemImageView.setAlpha(1f);
            if (product.getMainImage() != null) {
                ImageLoader.loadImage(
                        itemBinding.shoppingListItemImageView,
                        product.getMainImage().getThumbnail(),
                        itemView.getContext().getResources().getDimensionPixelSize(R.dimen.sc_size_thumbnail_shopping_list_image)
                );
            }
        }

        public ImageView getImageView() {
            return itemBinding.shoppingListItemImageView;
        }

        public void setHighlighted(ThumbnailShoppingListItem.HighlightState highlightState, boolean isAnimation) {
            // An unchanged state returns early even when isAnimation is true, so nothing re-runs.
            if (mHighlightState == highlightState) return;

            mHighlightState = highlightState;

            float scale = 1f;
            float alpha = 1f;
            // NONE has no case and keeps scale 1 and alpha 1. HIGHLIGHTED gives scale 1.2 at full
            // alpha. DEEMPHASIZED gives scale 0.8 at alpha 0.5.
            switch (highlightState) {
                case HIGHLIGHTED:
                    scale = 1.2f;
                    break;
                case DEEMPHASIZED:
                    scale = 0.8f;
                    alpha = 0.5f;
                    break;
            }

            FrameLayout badgeView = itemBinding.badgeContainer;

            // Only the badge container is scaled and faded, not the image. A duration of 0 applies
            // the target values immediately, which is what binding uses.
            new AdditiveAnimator(badgeView).setDuration(isAnimation ? 200 : 0).scale(scale).alpha(alpha).start();
        }
    }
}
