/*
 * Display model that reports view type 2; the settings adapter places it first in its list.
 */
package de.ralmetra.app.android.coupon.settings;

public class CouponSettingsSortingDisplayModel implements CouponsSettingsDisplayModel {

    @Override
    public int getViewType() {
        return 2;
    }
}
