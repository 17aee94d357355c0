/*
 * Row model whose view type is what the settings adapter reports for each position.
 */
package de.ralmetra.app.android.coupon.settings;

public interface CouponsSettingsDisplayModel {

    int getViewType();
}
