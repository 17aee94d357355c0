/*
 * Feeds a horizontal product slider in a RecyclerView from a list of ProductListItem, pushing
 * every change through DiffUtil so that only the changed rows are notified. getItemViewType
 * chooses the holder for each item: one view type gets the "show all" tile and every other type
 * gets a product card. Holders read their item back from the adapter's current list by position,
 * so the list has to be replaced before updates are dispatched.
 */
package de.ralmetra.app.android.promotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class ProductSliderAdapter extends RecyclerView.Adapter {

    /**
     * Only ever replaced as a whole by toggleItemByEan and setItems, never edited in place. It
     * starts empty, so getItemCount is 0 before the first setItems.
     */
    private List<? extends ProductListItem> items = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Null when built with the two-argument constructor.
     */
    private final PromotionV2.Origin origin;
    private final boolean showAllEnabled;

    public ProductSliderAdapter(
            @NonNull Context context,
            PromotionV2.Origin origin,
            boolean showAllEnabled
    ) {
        this.inflater = LayoutInflater.from(context);
        this.origin = origin;
        this.showAllEnabled = showAllEnabled;
    }

    public ProductSliderAdapter(@NonNull final Context context, boolean showAllEnabled) {
        this.inflater = LayoutInflater.from(context);
        this.origin = null;
        this.showAllEnabled = showAllEnabled;
    }

    /**
     * Flips the shopping-list state of every item whose EAN equals ean, so duplicate EANs are all
     * toggled. Items whose getEan throws UnsupportedOperationException are logged and left
     * unchanged. With three items where only index 1 matches, the copy differs from the old list
     * at index 1 alone.
     */
    void toggleItemByEan(@NonNull final String ean) {
        final List<ProductListItem> newItems = new ArrayList<>(this.items);
        for (int i = 0; i < newItems.size(); i++) {
            ProductListItem item = newItems.get(i);
            try {
                if (Objects.equals(ean, item.getEan())) {
                    newItems.set(i, item.withShoppingListState(!item.isOnShoppingList()));
                }
            } catch (UnsupportedOperationException exception) {
                Timber.d("Item %s has no ean.", item);
            }
        }

        // The diff compares the old list with the new one before items is reassigned. Items must
        // already hold the new list at dispatch, because the notifications lead to binds that read
        // items.
        final DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(new ProductListItemDiffCallback(this.items, newItems));

        this.items = newItems;
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    /**
     * Keeps the given list itself rather than a copy, so changes the caller makes to it later
     * bypass the diff.
     */
    void setItems(@NonNull final List<? extends ProductListItem> newItems) {
        final DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(new ProductListItemDiffCallback(this.items, newItems));

        this.items = newItems;
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return this.items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((PromotionOverviewAdapter.ViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                      final int viewType) {
        // Items reporting 42749 get MoreViewHolder, whose bind casts the item to
        // MoreProductsListItem, so an item with that type must be one. Any other type is inflated
        // as a product card.
        switch (viewType) {
            // view type of the "show all" item
            case 42749:
                return new MoreViewHolder(
                        this.inflater.inflate(R.layout.promotion_list_more_item, parent, false)
                );
            default:
                return new ViewHolder(
                        this.inflater.inflate(R.layout.promotion_list_item_content, parent, false)
                );
        }
    }

    public class ViewHolder extends AbstractProductViewHolder {

        ViewHolder(final View itemView) {
            super(itemView);
        }

        @Override
        void bind(final int position) {
            bindItem((ProductListItem) ProductSliderAdapter.this.items.get(position));
        }

        @Override
        void applyItemWidth() {
            // Fixes every card at 160 dp so slider items share one width; MoreViewHolder.bind sets
            // the same value.
            this.itemView.getLayoutParams().width =
                    ViewUtils.dpToPx(itemView.getContext(), 160.0F);
        }

        @Override
        protected PromotionV2.Origin getOrigin() {
            // Falls back to PROMOTIONS when the adapter was created without an origin.
            return ProductSliderAdapter.this.origin != null
                    ? ProductSliderAdapter.this.origin
                    : PromotionV2.Origin.PROMOTIONS;
        }

        @Override
        protected boolean isShowAllEnabled() {
            return ProductSliderAdapter.this.showAllEnabled;
        }
    }

    public class MoreViewHolder extends PromotionOverviewAdapter.ViewHolder {

        @BindView(R.id.text)
        TextView text;

        MoreViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bind(final int position) {
            // The tile sets its width here on every bind, rather than through applyItemWidth as
            // the product cards do.
            this.itemView.getLayoutParams().width =
                    ViewUtils.dpToPx(itemView.getContext(), 160.0F);

            final MoreProductsListItem item =
                    (MoreProductsListItem) ProductSliderAdapter.this.items.get(position);
            // Formats the item's getPosition value into the show-all string.
            this.text.setText(this.itemView.getContext().getString(R.string.blaetterkatalog_group_show_all, item.getPosition()));
        }

        @OnClick
        public void onClick() {
            // Posts a new ShowAllProductsEvent on the default EventBus. The adapter does not react
            // to it itself; only registered subscribers do.
            EventBus.getDefault().post(new ShowAllProductsEvent());
        }
    }
}
