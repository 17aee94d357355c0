/*
 * Shows the baby club category grid as one item of the outer list, with a nested RecyclerView for
 * the single categories. The outer holder owns one adapter for its whole life; bind swaps in the
 * model's filter items and redraws every row. Each category row shows an icon and a label with its
 * item count, and a click hands the row's current filter item to the categories control.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.BabyworldCategoriesBinding;
import de.ralmetra.app.android.databinding.BabyworldCategoryListViewBinding;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.app.android.ui.shared.view.ListItem;

import java.util.ArrayList;

class BabyweltCategoriesViewHolder extends GenericViewHolder<BabyweltItemDisplayModel.BabyweltCategoriesItemDisplayModel> {

	public final BabyworldCategoriesAdapter adapter;
	public final BabyweltCategoriesControl categoriesControl;

	/**
	 * The control is typed as BabyweltFragment but stored as BabyweltCategoriesControl, so the
	 * fragment must implement that interface.
	 */
	public BabyweltCategoriesViewHolder(@NonNull BabyworldCategoriesBinding binding, @NonNull BabyweltFragment categoriesControl) {
		super(binding);
		RecyclerView categoryList = binding.categoryList;
		adapter = new BabyworldCategoriesAdapter();
		categoryList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
		categoryList.setAdapter(adapter);
		// With nested scrolling off, the grid takes no part in nested scrolling with the outer
		// list.
		categoryList.setNestedScrollingEnabled(false);
		this.categoriesControl = categoriesControl;
	}

	@Override
	public final void bind(ListItem item) {
		BabyweltItemDisplayModel.BabyweltCategoriesItemDisplayModel dm = (BabyweltItemDisplayModel.BabyweltCategoriesItemDisplayModel)item;
		// The model's list is used as is, not copied, and notifyDataSetChanged rebinds every row
		// because no diff is computed.
		adapter.items = dm.getBabyweltFilterItems();
		adapter.notifyDataSetChanged();
	}

	public class BabyworldCategoriesAdapter extends RecyclerView.Adapter<BabyworldCategoryViewHolder> {

		public ArrayList<BabyweltFilterItem> items;

		@Override
		public final int getItemCount() {
			// Reads items directly, so the adapter relies on bind having set them before the list
			// asks for its count.
			return items.size();
		}

		@Override
		public final void onBindViewHolder(@NonNull BabyworldCategoryViewHolder holder, int position) {
			holder.bind(items.get(position));
		}

		@NonNull
		@Override
		public final BabyworldCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
			View view = inflater.inflate(R.layout.babyworld_category_list_view, parent, false);
			BabyworldCategoryListViewBinding binding = BabyworldCategoryListViewBinding.bind(view);
			return new BabyworldCategoryViewHolder(binding);
		}
	}

	public class BabyworldCategoryViewHolder extends GenericViewHolder<BabyweltFilterItem> {

		public final ImageView iconView;
		public final TextView labelView;
		public BabyweltFilterItem filterItem;

		public BabyworldCategoryViewHolder(@NonNull BabyworldCategoryListViewBinding binding) {
			super(binding);
			LinearLayout root = binding.categoryItem;
			// The listener reads the filterItem field at click time, so after a rebind it reports
			// the newly bound item.
			root.setOnClickListener(new BabyweltNavigationClickListener(categoriesControl) {
				@Override
				public BabyweltFilterItem getBabyweltFilterItem(@NonNull View v) {
					return filterItem;
				}
			});
			iconView = binding.categoryIcon;
			labelView = binding.categoryLabel;
		}

		@Override
		public final void bind(ListItem listItem) {
			final BabyweltFilterItem filterItem = (BabyweltFilterItem) listItem;
			this.filterItem = filterItem;
			int amountOfItems = this.filterItem.getAmountOfItems();
			// The count is first formatted into the amount string, which then fills the
			// placeholder of the category's own text; for 12 items the amount string is built with
			// 12 and passed as the single format argument.
			String formattedString = itemView.getContext().getString(
				  this.filterItem.getTextId(),
				  itemView.getContext().getString(R.string.babyworld_category_amount_of_items, amountOfItems)
			);
			labelView.setText(formattedString);
			int iconRes = this.filterItem.getIconRes();
			iconView.setImageResource(iconRes);
		}
	}
}
