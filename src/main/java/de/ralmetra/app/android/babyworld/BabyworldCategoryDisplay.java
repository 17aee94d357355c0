package de.ralmetra.app.android.babyworld;

import de.ralmetra.app.android.coupon.CouponDisplayModel;

import java.util.List;

/**
 * Callbacks the category presenter uses to drive its screen's spinner, coupon list, empty state
 * and errors.
 */
public interface BabyworldCategoryDisplay {

    void showNoCoupons();

    void showCoupons(List<CouponDisplayModel> value);

    void setRefreshing(boolean refreshing);

    void showLoadError();

    void showContent();
}
