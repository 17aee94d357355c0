/*
 * Callbacks the settings presenter uses to drive its screen: clear it, show the filter state with
 * a count, or close it.
 */
package de.ralmetra.app.android.coupon.settings;

interface CouponsSettingsDisplay {

    void resetView();

    void showFilterState(boolean isActive, int count);

    void closeScreen();
}
