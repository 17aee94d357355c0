/*
 * Callbacks through which the settings presenter updates or closes its screen.
 */
package de.ralmetra.app.android.ui.coupon.settings;

interface CouponsSettingsDisplay {
    void closeScreen();

    void updateSelection(boolean selected, int countVisible);

    void onSelectionCleared();
}
