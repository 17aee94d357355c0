/*
 * Row model tying a legal Policy to two flags, required and enabled, for the lottery status list.
 */
package de.ralmetra.app.android.ui.lottery.status.items;

import de.ralmetra.app.android.models.legals.Policy;

public class LotteryStatusQuitItemDisplayModel implements LotteryStatusItemDisplayModel {

    public final Policy policy;
    public final boolean required;
    public final boolean enabled;

    public LotteryStatusQuitItemDisplayModel(Policy policy, boolean required, boolean enabled) {
        this.policy = policy;
        this.required = required;
        this.enabled = enabled;
    }

    @Override
    public final int getViewType() {
        // View type 2, distinct from the other status rows' 1, 3, 4 and 5.
        return 2;
    }
}
