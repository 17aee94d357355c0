/*
 * Lists product items with an optional loading row after the last item. The items list is shared
 * state: setItems replaces it, addItems grows it in place, and updateItemsByEan swaps in a new
 * list with changed shopping list states and animates only the differences. View types 1 and 3 tie
 * getItemViewType to onCreateViewHolder, and each holder reads items by position through the
 * enclosing adapter.
 */
package de.ralmetra.app.android.promotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.java.Function;
import de.ralmetra.app.android.dao.model.PromotionV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

class ProductListAdapter extends RecyclerView.Adapter {

	private List<ProductListItem> items = Collections.emptyList();

	private final LayoutInflater inflater;

	private final PromotionV2.Origin origin;
	private final boolean categoryEnabled;

	private boolean showLoadingItem;

	ProductListAdapter(Context context, PromotionV2.Origin origin, boolean categoryEnabled) {
		inflater = LayoutInflater.from(context);
		this.origin = origin;
		this.categoryEnabled = categoryEnabled;
	}

	void addItems(List<ProductListItem> list) {
		// Grows the current list in place, so it must be modifiable; the full refresh also covers
		// the loading row.
		items.addAll(list);
		notifyDataSetChanged();
	}

	boolean hasItems() {
		return items != null && items.size() > 0;
	}

	void setLoadingVisible(boolean visibility) {
		Timber.d("set show loading item: %s", visibility);
		showLoadingItem = visibility;
		notifyDataSetChanged();
	}

	void updateItemsByEan(@NonNull String ean, Function<ProductListItem, Boolean> handle) {

		if (handle == null) {
			// Without a handler every matching item gets state false.
			handle = productListItem -> false;
		}

		List<ProductListItem> newItems = new ArrayList<>();

		for (int i = 0; i < items.size(); i++) {
			ProductListItem item = items.get(i);

			if (Objects.equals(ean, item.getEan())) {
				boolean state = handle.apply(item);
				newItems.add(item.withShoppingListState(state));
			} else {
				newItems.add(item);
			}
		}

		// The diff is computed before items is swapped, because the callback compares the old list
		// with the new one.
		DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ProductListItemDiffCallback(items, newItems));

		// Items must point at the new list before dispatching, since rows rebound by the
		// notifications read items by position.
		items = newItems;

		result.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
	}

	public void setItems(ProductListContainer items) {
		// Uses the container's list as returned and hides the loading row.
		this.items = items.getItems();
		showLoadingItem = false;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// With 5 items and the loading row shown this is 6.
		return showLoadingItem ? items.size() + 1 : items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Example: 5 items with loading shown gives 3 for position 5 and 1 for positions 0 to 4.
		boolean isLoadingItem = showLoadingItem && position >= items.size();
		// 3: loading item, 1: promotion item
		return isLoadingItem ? 3 : 1;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		PromotionOverviewAdapter.ViewHolder holder;
		switch (viewType) {
			case 1:
				holder = new PromotionViewHolder(inflater.inflate(R.layout.promotion_list_item_category, parent, false));
				break;
			case 3:
				holder = new LoadingItemViewHolder(inflater.inflate(R.layout.list_loading_item, parent, false));
				break;
			default:
				// Any other type is rejected; getItemViewType only returns 1 and 3.
				throw new IllegalArgumentException("viewType unknown");
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		PromotionOverviewAdapter.ViewHolder viewHolder = (PromotionOverviewAdapter.ViewHolder) holder;
		final boolean isLoadingItem = showLoadingItem && position >= items.size();
		// The loading row has no data, so binding is skipped for it.
		if (!isLoadingItem) {
			viewHolder.bind(position);
		}
	}

	public class PromotionViewHolder extends AbstractProductViewHolder {

		PromotionViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		void bind(int position) {
			bindItem(items.get(position));
		}

		@Override
		protected PromotionV2.Origin getOrigin() {
			// A null or UNKNOWN origin falls back to PROMOTIONS.
			if (origin != null && !PromotionV2.Origin.UNKNOWN.equals(origin)) {
				return origin;
			} else {
				return PromotionV2.Origin.PROMOTIONS;
			}
		}

		@Override
		protected boolean isCategoryEnabled() {
			return categoryEnabled;
		}
	}

	private static class LoadingItemViewHolder extends PromotionOverviewAdapter.ViewHolder {

		LoadingItemViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		void bind(int position) {
			// no data needed
		}
	}

}
