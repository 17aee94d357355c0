/*
 * Lists the view calls for a promotion content screen: a promotion period with start and end
 * dates, a flag and content blocks; an empty state; categories with catalogs and contents; a
 * message; an appclusive model; errors; and the refresh indicator.
 */
package de.ralmetra.app.android.ui.promotion;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.persistence.content.Content;
import de.ralmetra.app.android.domain.shopping.Catalog;
import de.ralmetra.app.android.ui.promotion.appclusive.AppclusiveDisplayModel;

import java.util.Date;
import java.util.List;

interface PromotionContentDisplay {

    void showPromotionPeriod(@NonNull Date start, @NonNull Date until, boolean admobPromotion,
                             @NonNull List<Content> contents);

    void showEmpty();

    void showCategories(@NonNull List<CategoryDisplayModel> promotions,
                        @NonNull List<Catalog> catalogs,
                        @NonNull List<Content> contents);

    void showMessage(@NonNull String message);

    void setRefreshing(final boolean refreshing);

    void showError();

    void showAppclusive(@NonNull AppclusiveDisplayModel model);
}
