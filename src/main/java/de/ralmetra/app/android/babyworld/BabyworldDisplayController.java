/*
 * Builds the ordered list of display items for the baby world overview from coupons, campaigns,
 * banners, a profile-banner flag and a user name. The list always opens with the primary banner,
 * the greeting, the secondary banner, a coupons title and the category row, and always ends with
 * the feedback item. Between them, the exclusive, recommended, campaign and running-out sections
 * are added in that order, each only when it has at least one entry. Each section gets a title
 * item and a content item, and its title carries a "show all" filter item only when the section
 * holds more than one entry.
 */
package de.ralmetra.app.android.babyworld;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.banner.BannerDisplayModel;
import de.ralmetra.app.android.campaign.CampaignDisplayModel;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class BabyworldDisplayController {

    /**
     * Filled by the app component during construction.
     */
    @Inject
    TimeProvider timeProvider;

    /**
     * The six category ids, with "-10" meaning all coupons, listed in an order that differs from
     * the one used in buildDisplayItems.
     */
    public static final String[] categoryIds = new String[]{
            "13", "-10", "14", "10", "12", "11"
    };

    /**
     * Injection runs here rather than through the generated members injector, so injected fields
     * are set as soon as the constructor returns.
     */
    BabyworldDisplayController() {
        Injector.getAppComponent().injectBabyworldDisplayController(this);
    }

    /**
     * Counts the coupons for one category tile. Id "-10" takes the size of the whole list. Any
     * other id must parse as an integer, since Integer.valueOf throws otherwise. Each matching
     * entry in a coupon's category array adds one, so with coupons whose categories are [10, 12]
     * and [12], id "12" gives 2 and id "10" gives 1.
     */
    private static BabyworldFilterItem createCategoryFilterItem(@StringRes int textId, @DrawableRes int iconId, String id, List<CouponDisplayModel> couponItems) {
        int size = 0;
        if("-10".equals(id)) {
            Timber.d("id was BABYWORLD_ALL, return size");
            size = couponItems.size();
        }
        else {
            for (CouponDisplayModel couponDisplayModel : couponItems) {
                for (int categoryId : couponDisplayModel.getCategories()) {
                    // The Integer from valueOf is unboxed to compare with the int category id.
                    if (Integer.valueOf(id) != null && Integer.valueOf(id) == categoryId) {
                        size++;
                    }
                }
            }
        }

        return new BabyworldFilterItem(textId, iconId, id, size);
    }

    /**
     * Keeps only the coupons flagged as running out, in input order; an empty input gives an empty
     * list.
     */
    @NonNull
    static List<CouponDisplayModel> getRunningOutCoupons(List<CouponDisplayModel> couponDisplayModels) {
        List<CouponDisplayModel> couponDisplayModelRunningOut = new ArrayList<>();
        for(CouponDisplayModel couponDisplayModel : couponDisplayModels) {
            if(couponDisplayModel.isRunningOut()) {
                couponDisplayModelRunningOut.add(couponDisplayModel);
            }
        }
        return couponDisplayModelRunningOut;
    }

    /**
     * Only priority exactly 200 qualifies. The result is sorted by fewest days left, i.e. by the
     * end of the coupon's show period (no end last), and the stable sort keeps input order on ties.
     */
    @NonNull
    static List<CouponDisplayModel> getRecommendedCoupons(List<CouponDisplayModel> couponDisplayModels) {
        List<CouponDisplayModel> couponDisplayModelRunningOut = new ArrayList<>();
        for(CouponDisplayModel couponDisplayModel : couponDisplayModels) {
            if(couponDisplayModel.getPriority() == 200L) {
                couponDisplayModelRunningOut.add(couponDisplayModel);
            }
        }
        // With show-to values for A = day 5, B = none and C = day 1, the order becomes C, A, B.
        Collections.sort(couponDisplayModelRunningOut, Comparator.comparing(CouponDisplayModel::getShowTo, Comparator.nullsLast(Comparator.<Date>naturalOrder())));
        return couponDisplayModelRunningOut;
    }

    /**
     * Section filter items get icon id -1, and their count is the list size, so a list of 3
     * campaigns gives an amount of 3.
     */
    @VisibleForTesting
    BabyworldFilterItem createFilterItem(@StringRes int textId, String id, List<? extends CouponDisplayModel> couponItems) {
        return new BabyworldFilterItem(textId, -1, id, couponItems.size());
    }

    @NonNull
    List<BabyworldItemDisplayModel> buildDisplayItems(@NonNull List<CouponDisplayModel> couponItems, @NonNull List<CampaignDisplayModel> campaignItems,
                                                      @NonNull Iterable<BannerDisplayModel> primaryBanners, @NonNull Iterable<BannerDisplayModel> secondaryBanners, boolean showProfileBanner, String userName) {
        List<BabyworldItemDisplayModel> displayList = new ArrayList<>();
        displayList.add(new BabyworldBannerItemDisplayModel(primaryBanners, BabyworldBannerItemDisplayModel.Position.PRIMARY));
        displayList.add(new BabyworldGreetingDisplayModel(userName));
        displayList.add(new BabyworldBannerItemDisplayModel(secondaryBanners, BabyworldBannerItemDisplayModel.Position.SECONDARY));
        // Still null when the first title is built, so the general coupons title never carries a
        // filter; the variable is reused for each later section.
        BabyworldFilterItem couponFilterItem = null;
        displayList.add(new BabyworldTitleItemDisplayModel(R.string.babyworld_coupons, couponFilterItem));
        List<BabyworldFilterItem> categoryFilterItems = new ArrayList<>();
        // Tiles are added in the order 10, 11, 12, 13, 14 and then "-10", each counted over the
        // full coupon list.
        categoryFilterItems.add(createCategoryFilterItem(R.string.babyworld_category_diapers, R.drawable.babywelt_ic_category_diapers, "10", couponItems));
        categoryFilterItems.add(createCategoryFilterItem(R.string.babyworld_category_pregnancy, R.drawable.babywelt_ic_category_pregnancy, "11", couponItems));
        categoryFilterItems.add(createCategoryFilterItem(R.string.babyworld_category_food, R.drawable.babywelt_ic_category_food, "12", couponItems));
        categoryFilterItems.add(createCategoryFilterItem(R.string.babyworld_category_accessories, R.drawable.babywelt_ic_category_accessoires, "13", couponItems));
        categoryFilterItems.add(createCategoryFilterItem(R.string.babyworld_category_care, R.drawable.babywelt_ic_category_care, "14", couponItems));
        categoryFilterItems.add(createCategoryFilterItem(R.string.babyworld_category_all, R.drawable.babywelt_ic_category_all, "-10", couponItems));

        displayList.add(new BabyworldCategoriesItemDisplayModel(categoryFilterItems));

        List<CouponDisplayModel> exclusiveCoupons = new ArrayList<>();
        for(CouponDisplayModel couponDisplayModel : couponItems) {
            // Both BabyworldExclusive and Package coupons go into the exclusive section.
            if(CouponType.BabyworldExclusive == couponDisplayModel.getCouponType() ||
                    CouponType.Package == couponDisplayModel.getCouponType()) {
                exclusiveCoupons.add(couponDisplayModel);
            }
        }

        if(exclusiveCoupons.size() > 0) {
            // One exclusive coupon gives a title with no filter; two or more give a filter with id
            // "-6" and that count.
            couponFilterItem = exclusiveCoupons.size() > 1 ? createFilterItem(R.string.babyworld_exclusive_coupon, "-6", exclusiveCoupons) : null;
            displayList.add(new BabyworldTitleItemDisplayModel(R.string.babyworld_exclusive_coupon, couponFilterItem));
            displayList.add(new BabyworldExclusiveCouponItemDisplayModel(exclusiveCoupons));
        }

        List<CouponDisplayModel> recommendedCoupons = getRecommendedCoupons(couponItems);
        if (!recommendedCoupons.isEmpty()) {
            // Recommended coupons arrive already sorted by end of show period; their filter, with
            // id "-4", appears only for two or more.
            couponFilterItem = recommendedCoupons.size() > 1 ? createFilterItem(R.string.babyworld_category_recommended, "-4", recommendedCoupons) : null;
            displayList.add(new BabyworldTitleItemDisplayModel(R.string.babyworld_recommended_coupons, couponFilterItem));
            displayList.add(new BabyworldCouponsItemDisplayModel(recommendedCoupons));
        }

        if (!campaignItems.isEmpty()) {
            @StringRes
            @SuppressWarnings("ResourceType")
            int titleText = R.string.babyworld_multiple_campaign;
            // Two or more campaigns keep the plural title and get a filter with id "-7"; a single
            // campaign switches to the singular title with no filter.
            if (campaignItems.size() > 1) {
                couponFilterItem = createFilterItem(R.string.babyworld_multiple_campaign, "-7", campaignItems);
            } else {
                couponFilterItem = null;
                titleText = R.string.babyworld_campaign;
            }

            displayList.add(new BabyworldTitleItemDisplayModel(titleText, couponFilterItem));
            displayList.add(new BabyworldCampaignItemDisplayModel(campaignItems));
        }

        List<CouponDisplayModel> couponsRunningOut = getRunningOutCoupons(couponItems);
        if(!couponsRunningOut.isEmpty()) {
            // Running-out coupons use the same string for title and filter, and the filter id "-5"
            // is added only for two or more.
            couponFilterItem = couponsRunningOut.size() > 1 ? createFilterItem(R.string.babyworld_ending_coupons, "-5", couponsRunningOut) : null;
            displayList.add(new BabyworldTitleItemDisplayModel(R.string.babyworld_ending_coupons, couponFilterItem));
            displayList.add(new BabyworldCouponsItemDisplayModel(couponsRunningOut));
        }

        if (showProfileBanner) {
            displayList.add(new BabyworldProfileBannerItemDisplayModel());
        }

        displayList.add(new BabyworldFeedbackItemDisplayModel());

        return displayList;
    }
}
