/*
 * Kotlin no-argument function that forwards a tap to the adapter's control. Type 0 opens start,
 * any other type opens the profile, and invoke always returns Unit.
 */
package de.ralmetra.app.android.ui.campaign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CampaignControlAction implements Function0 {
    public final int type;
    public final CampaignsAdapter adapter;

    public CampaignControlAction(CampaignsAdapter campaignsAdapter, int i) {
        this.type = i;
        this.adapter = campaignsAdapter;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CampaignsAdapter campaignsAdapter = this.adapter;
        // Only 0 is matched, so any other value, negatives included, falls through to openProfile.
        switch (i) {
            case 0:
                campaignsAdapter.getControl().openStart();
                return unit;
            default:
                campaignsAdapter.getControl().openProfile();
                return unit;
        }
    }
}
