package de.ralmetra.app.android.ui.promotion;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.dao.model.PromotionPeriodV2;
import de.ralmetra.app.android.business.persistence.content.Content;
import de.ralmetra.app.android.business.persistence.content.ContentCategory;
import de.ralmetra.app.android.business.promotion.PromotionDataStorageKt;
import de.ralmetra.app.android.business.promotion.PromotionManager;
import de.ralmetra.app.android.domain.shopping.Catalog;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.android.models.coupon.CouponType;
import de.ralmetra.app.android.ui.filter.FilterItem;
import de.ralmetra.app.android.ui.promotion.appclusive.AppclusiveDisplayModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Builds the promotions tab's data from the loaded coupons and what the managers hold: the stored
 * current period, one category of the current promotions (only while the period is active), the
 * stored catalogs, the promotion banners and the appclusive offer among the coupons.
 */
final class PromotionTabDataFunction implements Function<List<Coupon>, SingleSource<PromotionTabData>> {

    /**
     * GUESS: the id of the one category; the current data has no promotion categories.
     */
    static final String ALL_PROMOTIONS = "all";

    /**
     * GUESS: the banner slot of the promotions tab (the home's first banner slot is 1).
     */
    private static final int BANNER_POSITION = 1;

    private final PromotionPresenter presenter;
    private final Context context;

    PromotionTabDataFunction(@NonNull PromotionPresenter presenter, @NonNull Context context) {
        this.presenter = presenter;
        this.context = context.getApplicationContext();
    }

    @Override
    public SingleSource<PromotionTabData> apply(@NonNull List<Coupon> coupons) {
        final AppclusiveDisplayModel appclusive = toAppclusiveModel(coupons);
        final PromotionManager manager = presenter.promotionManager;
        return PromotionDataStorageKt.rxGetCurrentPromotionPeriod(manager.dataStorage)
                .map(Optional::of)
                .toSingle(Optional.empty())
                .flatMap(period -> loadCategories(period.orElse(null))
                        .map(categories -> new PromotionTabData(appclusive, period.orElse(null), categories,
                                loadCatalogs(), loadBannerContents())));
    }

    /**
     * The current promotions as one category, fetched while the period is active; none otherwise
     * or when there are no promotions.
     */
    private Single<List<CategoryDisplayModel>> loadCategories(@Nullable PromotionPeriodV2 period) {
        if (!PromotionManager.isActive(period)) {
            return Single.just(Collections.emptyList());
        }
        final FilterItem filter = allPromotionsFilter(context);
        return presenter.promotionManager
                .getFilteredPromotions(filter, true, presenter.shoppingManager.getOrCreateShoppingList())
                .firstOrError()
                .map(container -> container.getItems().isEmpty()
                        ? Collections.<CategoryDisplayModel>emptyList()
                        : Collections.singletonList(new CategoryDisplayModel(filter.value, filter.title,
                                new ArrayList<>(container.getItems()))));
    }

    /**
     * The filter of the one category, also opened by its "show all" link.
     */
    static FilterItem allPromotionsFilter(@NonNull Context context) {
        final FilterItem filter = new FilterItem();
        filter.title = context.getString(R.string.promotions_all_offers);
        filter.value = ALL_PROMOTIONS;
        return filter;
    }

    /**
     * The stored catalogs, copied into the display's catalog type.
     */
    private List<Catalog> loadCatalogs() {
        final List<Catalog> catalogs = new ArrayList<>();
        for (de.ralmetra.app.android.models.shopping.Catalog c : presenter.catalogRepository.findAll()) {
            catalogs.add(new Catalog(c.getId(), c.getName(), c.getType(), c.getUrl(), c.getImageUrl(),
                    c.getImageUrlLarge(), c.getImageUrlShoppingBackground(), c.getImageUrlShopping(),
                    c.getInStoresFrom(), c.getInStoresUntil(), c.getVisibleFrom(), c.getVisibleUntil()));
        }
        return catalogs;
    }

    private List<Content> loadBannerContents() {
        return presenter.contentRepository.getContentsByCategory(BANNER_POSITION, ContentCategory.PROMOTIONS, null, null);
    }

    /**
     * The first appclusive coupon of the list as the tab's offer, or null when there is none. A
     * coupon id that is not a number leaves the model's coupon id empty.
     */
    @Nullable
    private static AppclusiveDisplayModel toAppclusiveModel(@NonNull List<Coupon> coupons) {
        for (Coupon coupon : coupons) {
            if (coupon.getCouponType() == CouponType.AppclusivePromotion) {
                final AppclusiveDisplayModel model = new AppclusiveDisplayModel();
                model.setImageUrl(coupon.getImageUrl());
                model.setCode(coupon.getEan());
                model.setCouponId(toLongOrNull(coupon.getId()));
                model.setDescription(coupon.getDescription());
                model.setValidFrom(coupon.getShowFrom());
                model.setValidUntil(coupon.getShowTo());
                model.setTitle(coupon.getTitle());
                model.setSubtitle(coupon.getSubTitle());
                return model;
            }
        }
        return null;
    }

    @Nullable
    private static Long toLongOrNull(@NonNull String id) {
        try {
            return Long.valueOf(id);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
