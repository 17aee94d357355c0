/*
 * Tabbed screen with two tabs, one for activated coupons and one for activated campaigns, under a
 * toolbar whose title comes from a string resource. getTabs builds the tab list for TabActivity,
 * and onCreate sets the layout and the title after the base setup.
 */
package de.ralmetra.app.android.wallet;

import android.os.Bundle;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.tab.TabActivity;
import de.ralmetra.app.android.view.model.TabModel;

import java.util.ArrayList;
import java.util.List;

public class ActivationsActivity extends TabActivity {

    @Override
    protected List<TabModel> getTabs() {
        List<TabModel> tabs = new ArrayList<>();

        // tabs.size() is read before each add, so the coupons tab gets position 0 and the
        // campaigns tab gets 1; the other numbers pass straight to TabModel.
        tabs.add(new TabModel(
                4,
                tabs.size(),
                0,
                0,
                getString(R.string.tab_coupons_wallet),
                ActivatedCouponsFragment.class));
        tabs.add(new TabModel(
                5,
                tabs.size(),
                0,
                0,
                getString(R.string.tab_campaigns_wallet),
                ActivatedCampaignsFragment.class));

        return tabs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activations_activity);
        setToolbarTitleRes(R.string.wallet_activations_header);
    }

}
