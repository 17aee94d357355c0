/*
 * Shows a fixed list of catalogs as one BlaetterkatalogCardView per row. The constructor wraps
 * each Catalog once, onCreateViewHolder gives every holder the same view control, and
 * onBindViewHolder hands the wrapped catalog to the holder's card. Card clicks reach
 * viewControl.onItemClicked with the catalog id.
 */
package de.ralmetra.app.android.ui.promotion;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.databinding.BlaetterkatalogViewHolderBinding;
import de.ralmetra.app.android.domain.shopping.Catalog;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.app.android.ui.shared.view.ListItem;
import de.ralmetra.app.android.ui.shared.view.ListItemWrapper;

import java.util.ArrayList;
import java.util.List;

class BlaetterkatalogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final PromotionOverviewAdapter.PromotionOverviewViewControl viewControl;
    private final List<ListItemWrapper<Catalog>> items;

    public BlaetterkatalogListAdapter(
            @NonNull List<Catalog> items,
            @NonNull PromotionOverviewAdapter.PromotionOverviewViewControl viewControl
    ) {
        // The catalogs are copied into a new list, so later changes to the caller's list are not
        // shown; every wrapper gets the same 42 as its second argument.
        List<ListItemWrapper<Catalog>> itemList = new ArrayList<>();
        for (Catalog catalog : items) {
            itemList.add(new ListItemWrapper<>(catalog, 42));
        }
        this.items = itemList;
        this.viewControl = viewControl;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlaetterkatalogViewHolder(
            BlaetterkatalogViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
            viewControl
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BlaetterkatalogViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sets its card's click handler once, at creation, so rebinding changes only the card's
     * content and listener, not the handler.
     */
    static class BlaetterkatalogViewHolder extends GenericViewHolder {
        private final BlaetterkatalogCardView cardView;

        public BlaetterkatalogViewHolder(
            @NonNull BlaetterkatalogViewHolderBinding binding,
            @NonNull PromotionOverviewAdapter.PromotionOverviewViewControl viewControl
        ) {
            super(binding);

            this.cardView = binding.cardView;
            cardView.setClickHandler(viewControl::onItemClicked);
        }

        @Override
        public void bind(@NonNull ListItem item) {
            // Unchecked cast: an item that is not a ListItemWrapper throws ClassCastException
            // here.
            ListItemWrapper<Catalog> listItem = (ListItemWrapper<Catalog>) item;
            cardView.bind(listItem.getItem());
        }

        /**
         * Same effect as bind(ListItem) without the cast; onBindViewHolder uses this one.
         */
        public void bind(@NonNull ListItemWrapper<Catalog> item) {
            cardView.bind(item.getItem());
        }
    }
}
