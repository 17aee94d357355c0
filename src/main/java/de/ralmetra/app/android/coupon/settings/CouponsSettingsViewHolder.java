package de.ralmetra.app.android.coupon.settings;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;

/**
 * The one holder type of both settings rows (CouponsSettingsAdapter): a card whose stub is
 * inflated on the first bind, with the sorting options for view type 2 and the category list for
 * view type 1. The same holder as ui.coupon.settings.CouponsSettingsViewHolder, for this
 * version's views.
 */
class CouponsSettingsViewHolder extends GenericViewHolder<CouponsSettingsDisplayModel> {

    private final CouponsSettingsPresenter presenter;

    private final ViewStub categoriesStub;
    private CouponsSettingsCategoriesView categoriesView;

    private final ViewStub sortingStub;
    private CouponsSettingsSortingView sortingView;

    CouponsSettingsViewHolder(@NonNull ViewGroup parent, @NonNull CouponsSettingsPresenter presenter) {
        super(parent, R.layout.coupons_settings_view_holder);
        this.presenter = presenter;
        categoriesStub = itemView.findViewById(R.id.badge_stub);
        sortingStub = itemView.findViewById(R.id.detail_stub);
    }

    @Override
    protected void onBind(CouponsSettingsDisplayModel model) {
        // Each view is inflated once; CouponsSettingsCategoryListItemView.bind may run only once.
        if (model.getViewType() == 1 && categoriesView == null) {
            categoriesStub.setLayoutResource(R.layout.coupons_settings_categories_view_legacy);
            categoriesView = (CouponsSettingsCategoriesView) categoriesStub.inflate();
            for (int i = 0; i < categoriesView.getChildCount(); i++) {
                View view = categoriesView.getChildAt(i);
                if (view instanceof CouponsSettingsCategoryListItemView) {
                    ((CouponsSettingsCategoryListItemView) view).bind(presenter);
                }
            }
        } else if (model.getViewType() == 2 && sortingView == null) {
            sortingStub.setLayoutResource(R.layout.coupons_settings_sorting_view_legacy);
            sortingView = (CouponsSettingsSortingView) sortingStub.inflate();
            sortingView.bind(presenter);
        }
    }

    /**
     * Unchecks every category row (the screen's reset); nothing before the categories are shown.
     */
    void clearCategoryItems() {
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
