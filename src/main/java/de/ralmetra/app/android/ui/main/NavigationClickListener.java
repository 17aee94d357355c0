/*
 * Click handler that sends the main navigation host to one of two destinations, picked by the
 * action code given at construction: 0 opens the profile, and any other value opens the coupon
 * history.
 */
package de.ralmetra.app.android.ui.main;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.NavigationExtKt;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own case; every other value, negative ones included, falls to the coupon
     * history branch.
     */
    public final int action;
    public final MainNavigationController controller;

    public NavigationClickListener(MainNavigationController mainNavigationController, int action) {
        this.action = action;
        this.controller = mainNavigationController;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainNavigationController mainNavigationController = this.controller;
        switch (action) {
            case 0:
                // The host is fetched from the controller on each click rather than stored in the
                // listener.
                NavHostFragment profileHost = mainNavigationController.getNavHostFragment();
                NavigationExtKt.navigateTo(profileHost, R.id.navigation_profile, null, null, 14);
                return;
            default:
                NavHostFragment couponHistoryHost = mainNavigationController.getNavHostFragment();
                NavigationExtKt.navigateTo(couponHistoryHost, R.id.navigation_coupon_history, null, null, 14);
                return;
        }
    }
}
