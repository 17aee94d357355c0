/*
 * Immutable closing row of the status list. It carries the policy and two flags and reports item
 * type 2.
 */
package de.ralmetra.app.android.lottery.status.items;

import de.ralmetra.app.android.business.dao.model.Policy;

public class LotteryStatusQuitItemDisplayModel implements LotteryStatusItemDisplayModel {

    private final Policy policy;
    private final boolean drawn;
    private final boolean lego;

    /**
     * The mapper fills drawn from the lottery's active flag and lego from its Lego flag.
     */
    public LotteryStatusQuitItemDisplayModel(Policy policy, boolean drawn, boolean lego) {
        this.policy = policy;
        this.drawn = drawn;
        this.lego = lego;
    }

    public Policy getPolicy() {
        return policy;
    }

    public boolean isLego() {
        return lego;
    }

    public boolean isDrawn() {
        return drawn;
    }

    @Override
    public int itemType() {
        return 2;
    }
}
