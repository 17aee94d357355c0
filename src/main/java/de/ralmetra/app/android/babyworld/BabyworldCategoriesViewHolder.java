/*
 * Shows a two-column grid of Babyworld categories inside a list row and opens a category screen
 * when a tile is tapped. onBind hands the row model's category list to a private adapter, which
 * inflates one tile per entry and fills it through BabyworldCategoryViewHolder.bindItem. Each tile
 * keeps its BabyworldFilterItem. A click wraps that item with Parceler under the "filter item"
 * key, which BabyworldCategoryActivity unwraps in onCreate.
 */
package de.ralmetra.app.android.babyworld;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.GenericViewHolder;

import java.util.List;

import org.parceler.Parcels;

class BabyworldCategoriesViewHolder extends GenericViewHolder {

    /**
     * One adapter per row holder, reused across rebinds; setItems replaces its list each time.
     */
    private final BabyworldCategoriesAdapter adapter = new BabyworldCategoriesAdapter();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    BabyworldCategoriesViewHolder(View view) {
        super(view);
        // Two columns, so five categories fill rows of 2, 2 and 1 tiles.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the grid moves with the outer list instead of scrolling by
        // itself.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onBind(Object item) {
        // The cast throws ClassCastException if this holder is bound to any other model type.
        BabyworldCategoriesItemDisplayModel model = (BabyworldCategoriesItemDisplayModel) item;
        adapter.setItems(model.getCategories());

    }

    class BabyworldCategoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by bindItem and read on click, so a click always opens the item most recently bound.
         */
        private BabyworldFilterItem filterItem;

        @BindView(R.id.babyworld_category_icon)
        ImageView icon;

        @BindView(R.id.babyworld_category_title)
        TextView title;

        @BindView(R.id.category)
        View category;

        BabyworldCategoryViewHolder(View itemView) {
            super(itemView);
            // Binds the icon, title and tile fields and routes tile clicks to onCategoryClicked
            // through the generated binding.
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(BabyworldFilterItem filterItem) {
            this.filterItem = filterItem;
            // Two-step formatting: the amount, for example 12, is first formatted with
            // babyworld_amount_format, and that text fills the placeholder of the category's title
            // string.
            title.setText(itemView.getContext().getString(filterItem.getTextId(), itemView.getContext().getString(R.string.babyworld_amount_format, filterItem.getAmountOfItems())));
            icon.setImageResource(filterItem.getIconRes());
        }

        @OnClick
        void onCategoryClicked() {
            Context context = itemView.getContext();
            BabyworldFilterItem filterItem = this.filterItem;
            int defaultValue = BabyworldCategoryActivity.defaultValue;
            Intent intent = BaseActivity.createIntent(itemView.getContext(), "de.ralmetra.app.android.babyworld.category");
            // The key must match the one BabyworldCategoryActivity unwraps; Parcels.wrap makes the
            // item parcelable for the intent.
            intent.putExtra("filter item", Parcels.wrap(filterItem));
            context.startActivity(intent);

        }
    }

    private class BabyworldCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Null until setItems runs, and getItemCount dereferences it, so a list must be set before
         * RecyclerView asks for a count.
         */
        private List<BabyworldFilterItem> items;

        BabyworldCategoriesAdapter() {
        }

        void setItems(List<BabyworldFilterItem> items) {
            this.items = items;
            // Rebinds every visible tile, because the new list may differ at any position.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(
                RecyclerView.ViewHolder viewHolder, int position) {
            BabyworldCategoryViewHolder categoryViewHolder = (BabyworldCategoryViewHolder) viewHolder;
            categoryViewHolder.bindItem(items.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                @NonNull ViewGroup parent, int viewType) {
            return createCategoryViewHolder(parent);
        }

        @NonNull
        public BabyworldCategoryViewHolder createCategoryViewHolder(
                @NonNull ViewGroup parent) {
            // Inflated with attachToRoot false, because RecyclerView adds the item view to its
            // parent itself.
            return new BabyworldCategoryViewHolder(
                    LayoutInflater.from(itemView.getContext())
                            .inflate(R.layout.babyworld_category_list_view, parent, false));
        }
    }
}
