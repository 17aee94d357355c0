/*
 * Saves and restores the activity's savedShakeTextVisibility int in a Bundle under a key built
 * from the helper's prefix. It also chains to the superclass injector so that inherited state is
 * carried along.
 */
package de.ralmetra.app.android.lottery.claim;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LotteryClaimActivity$$Icepick<T extends LotteryClaimActivity> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper HELPER = new Injector.Helper("de.ralmetra.app.android.lottery.claim.LotteryClaimActivity$$Icepick.", BUNDLERS);

    /**
     * A null bundle means nothing was saved, so the field keeps its View.VISIBLE default.
     */
    @Override public void restore(T target, Bundle state) {
        if (state == null) {
            return;
        }
        target.savedShakeTextVisibility = HELPER.getInt(state, "savedShakeTextVisibility");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        HELPER.putInt(state, "savedShakeTextVisibility", target.savedShakeTextVisibility);
    }
}
