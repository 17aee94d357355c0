/*
 * Holds, unchanged after construction, the results of one load for the promotion tab: the
 * appclusive offer, the promotion period, categories, catalogs and contents. PromotionPresenter
 * reads them in showTabData to choose what to display. Any of them may be null, and showTabData
 * checks the appclusive model and, in one branch, the period.
 */
package de.ralmetra.app.android.ui.promotion;

import de.ralmetra.app.android.business.dao.model.PromotionPeriodV2;
import de.ralmetra.app.android.business.persistence.content.Content;
import de.ralmetra.app.android.domain.shopping.Catalog;
import de.ralmetra.app.android.ui.promotion.appclusive.AppclusiveDisplayModel;

import java.util.List;

class PromotionTabData {

    private final AppclusiveDisplayModel appclusiveModel;
    private final List<CategoryDisplayModel> categories;
    private final List<Catalog> catalogs;
    private final PromotionPeriodV2 promotionPeriod;
    private final List<Content> contents;

    /**
     * Parameter order is appclusive, period, categories, catalogs, contents, which differs from
     * the field order, so callers must follow this signature.
     */
    PromotionTabData(
            AppclusiveDisplayModel appclusiveModel,
            PromotionPeriodV2 promotionPeriod,
            List<CategoryDisplayModel> categories,
            List<Catalog> catalogs,
            List<Content> contents) {
        this.appclusiveModel = appclusiveModel;
        this.categories = categories;
        this.promotionPeriod = promotionPeriod;
        this.catalogs = catalogs;
        this.contents = contents;
    }

    AppclusiveDisplayModel getAppclusiveModel() {
        return appclusiveModel;
    }

    public List<Content> getContents() {
        return contents;
    }

    public List<Catalog> getCatalogs() {
        return catalogs;
    }

    List<CategoryDisplayModel> getCategories() {
        return categories;
    }

    public PromotionPeriodV2 getPromotionPeriod() {
        return promotionPeriod;
    }
}
