/*
 * Contract a promotion screen implements. It is told to show the title, the appclusive block, the
 * validity dates, and the categories with their catalogs. It is also told to toggle loading, hide
 * progress, or show an empty state.
 */
package de.ralmetra.app.android.promotion;

import de.ralmetra.app.android.dao.model.Catalog;
import de.ralmetra.app.android.promotion.appclusive.AppclusiveDisplayModel;

import java.util.Date;
import java.util.List;

interface PromotionContentDisplay {

    void showTitle(String title);

    void showAppclusive(AppclusiveDisplayModel appclusiveDisplayModel);

    void showValidityPeriod(Date validFrom, Date validTo, boolean validFromStartOfDay);

    void showCategoriesAndCatalogs(
            List<CategoryDisplayModel> categoryDisplayModels,
            List<Catalog> catalogs
    );

    void setLoading(boolean loading);

    void hideProgress();

    void showEmptyState();
}
