/*
 * Display model that reports view type 1; the settings adapter places it second in its list.
 */
package de.ralmetra.app.android.coupon.settings;

public class CouponsSettingsCategoriesDisplayModel implements CouponsSettingsDisplayModel {

    @Override
    public int getViewType() {
        return 1;
    }
}
