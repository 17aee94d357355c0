/*
 * Shows shopping list items as RecyclerView rows and passes taps and long presses to a
 * ShoppingListListener. setUIShoppingListItems replaces the backing list and redraws every row.
 * onBindViewHolder hands each item and the adapter's listener to the holder's bindTo, which fills
 * the row, shows the delete overlay for selected items and installs the click handlers. The list
 * starts empty, so getItemCount is 0 until items arrive.
 */
package com.lorrilix.core.shopping_list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import at.quaratro.common.databinding.ScLayoutShoppingListItemBinding;

import com.lorrilix.core.R;
import com.lorrilix.core.views.list_items.BaseListItemLayout;
import com.lorrilix.util.util.VibrationUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListAdapter extends RecyclerView.Adapter<ShoppingListAdapter.ShoppingListHolder> {

    /**
     * The caller's list is stored by reference and not copied, so later changes to it show up at
     * the next bind.
     */
    private List<UIShoppingListItem> mUIShoppingListItems;
    private ShoppingListListener mShoppingListListener;

    public ShoppingListAdapter(ShoppingListListener shoppingListListener) {
        mUIShoppingListItems = new ArrayList<>();
        mShoppingListListener = shoppingListListener;
    }

    public static class ShoppingListHolder extends RecyclerView.ViewHolder {

        private final ScLayoutShoppingListItemBinding itemBinding;

        public ShoppingListHolder(ScLayoutShoppingListItemBinding binding) {
            super(binding.rootView);
            itemBinding = binding;
        }

        /**
         * Listeners are reinstalled on every bind because holders are recycled; the lambdas
         * capture the current item, so a reused row reports the item it now shows.
         */
        public void bindTo(UIShoppingListItem uiShoppingListItem, ShoppingListListener shoppingListListener) {

            // A missing main image gives a null thumbnail; the second argument is always null
            // here.
            itemBinding.itemView.updateUI(uiShoppingListItem.getMainImage() != null ? uiShoppingListItem.getMainImage().getThumbnail() : null, null,
                        uiShoppingListItem.getProductName(), uiShoppingListItem.getUnit());

            // GONE rather than leaving the overlay untouched, so a recycled row does not keep the
            // previous item's selected look.
            itemBinding.deleteOverlay.setVisibility(uiShoppingListItem.isSelected() ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(v -> handleItemClick(shoppingListListener, uiShoppingListItem, v));
            itemView.setOnLongClickListener(v -> handleItemLongClick(shoppingListListener, uiShoppingListItem, v));
        }

        /**
         * Returning true consumes the long press, so Android does not also fire the click listener
         * for the same gesture.
         */
        private boolean handleItemLongClick(ShoppingListListener listener, UIShoppingListItem uiShoppingListItem, View v) {
            VibrationUtils.longPressVibrate(itemView.getContext());
            listener.onUIShoppingListItemLongClick(uiShoppingListItem);
            return true;
        }

        public static void handleItemClick(ShoppingListListener shoppingListListener, UIShoppingListItem uiShoppingListItem, View v) {
            notifyItemClick(shoppingListListener, uiShoppingListItem, v);
        }

        private static void notifyItemClick(ShoppingListListener shoppingListListener, UIShoppingListItem uiShoppingListItem, View v) {
            shoppingListListener.onUIShoppingListItemClick(uiShoppingListItem);
        }
    }

    @NonNull
    @Override
    public ShoppingListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is only used
        // for layout params.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.sc_layout_shopping_list_item, parent, false);

        return new ShoppingListHolder(ScLayoutShoppingListItemBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingListHolder holder, int position) {
        holder.bindTo(getItem(position), mShoppingListListener);
    }

    @Override
    public int getItemCount() {
        return mUIShoppingListItems.size();
    }

    private UIShoppingListItem getItem(int position) {
        return mUIShoppingListItems.get(position);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, with no diffing between the old and new
     * lists.
     */
    public void setUIShoppingListItems(List<UIShoppingListItem> items) {
        mUIShoppingListItems = items;
        notifyDataSetChanged();
    }
}
