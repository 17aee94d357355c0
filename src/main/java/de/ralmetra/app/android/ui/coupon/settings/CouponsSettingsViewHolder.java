/*
 * Holder for both settings rows, with one stub for the categories list and one for the sorting
 * options. bind inflates the stub matching the model's view type, 1 for categories and 2 for
 * sorting, and binds the result to the shared presenter. refreshCategories later resets the
 * category rows when the presenter clears the selection.
 */
package de.ralmetra.app.android.ui.coupon.settings;

import de.ralmetra.app.android.ui.shared.view.ListItem;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.databinding.CouponsSettingsViewHolderBinding;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;

class CouponsSettingsViewHolder extends GenericViewHolder<CouponsSettingsDisplayModel> {

	private final CouponsSettingsPresenter presenter;

	private final ViewStub categoriesStub;
	private CouponsSettingsCategoriesView categoriesView;

	private final ViewStub sortingStub;
	private CouponsSettingsSortingView sortingView;

	CouponsSettingsViewHolder(@NonNull final CouponsSettingsViewHolderBinding binding, @NonNull final CouponsSettingsPresenter presenter) {
		super(binding);
		this.presenter = presenter;

		categoriesStub = binding.badgeStub;
		sortingStub = binding.detailStub;
	}

	@Override
	public void bind(final ListItem listItem__) {
            final CouponsSettingsDisplayModel model = (CouponsSettingsDisplayModel) listItem__;
		// Each view is inflated lazily, only once.

		if (model.getViewType() == 1 && categoriesView == null) {
			// A ViewStub can be inflated only once, and each row's bind throws on a second call,
			// which is why the null check guards this branch.
			categoriesView = (CouponsSettingsCategoriesView) categoriesStub.inflate();
			for (int i = 0; i < categoriesView.getChildCount(); i++) {
				// Separator views sit between the rows and are skipped by the type check.
				View view = categoriesView.getChildAt(i);
				if (view instanceof CouponsSettingsCategoryListItemView) {
					((CouponsSettingsCategoryListItemView) view).bind(presenter);
				}
			}
		} else if (model.getViewType() == 2 && sortingView == null) {
			sortingView = (CouponsSettingsSortingView) sortingStub.inflate();
			sortingView.bind(presenter);
		}
	}

	void refreshCategories() {
		// Does nothing if the categories row was never bound in this holder.
		if (categoriesView != null) {
			for (int i = 0; i < categoriesView.getChildCount(); i++) {
				View view = categoriesView.getChildAt(i);
				if (view instanceof CouponsSettingsCategoryListItemView) {
					((CouponsSettingsCategoryListItemView) view).reset();
				}
			}
		}
	}

}
