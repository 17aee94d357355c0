/*
 * Holds the data one promotion tab displays: an appclusive display model, the promotion period,
 * the category display models and the catalogs. Every field is final and set once in the
 * constructor, and each getter returns the stored reference as it is, so the lists are shared with
 * whoever built the object.
 */
package de.ralmetra.app.android.promotion;

import de.ralmetra.app.android.dao.model.Catalog;
import de.ralmetra.app.android.dao.model.PromotionPeriodV2;
import de.ralmetra.app.android.promotion.appclusive.AppclusiveDisplayModel;

import java.util.List;

class PromotionTabData {

    private final AppclusiveDisplayModel appclusiveDisplayModel;
    private final List<CategoryDisplayModel> categories;
    private final PromotionPeriodV2 period;
    private final List<Catalog> catalogs;

    /**
     * The parameter order (period before categories) differs from the field order, so callers must
     * pass the period second and the category list third.
     */
    PromotionTabData(AppclusiveDisplayModel appclusiveDisplayModel,
                            PromotionPeriodV2 period,
                            List<CategoryDisplayModel> categories,
                            List<Catalog> catalogs) {
        this.appclusiveDisplayModel = appclusiveDisplayModel;
        this.categories = categories;
        this.period = period;
        this.catalogs = catalogs;

    }

    AppclusiveDisplayModel getAppclusiveDisplayModel() {
        return appclusiveDisplayModel;
    }

    public List<Catalog> getCatalogs() {
        return catalogs;
    }

    List<CategoryDisplayModel> getCategories() {
        return categories;
    }

    public PromotionPeriodV2 getPeriod() {
        return period;
    }
}
