/*
 * Turns a claim response into a pair of the held coupon Optional and the LotteryClaimDto; type 0
 * builds an android.util.Pair, any other type an androidx.core.util.Pair.
 */
package de.ralmetra.app.android.ui.lottery.claim;

import android.graphics.Point;
import android.util.Pair;

import de.ralmetra.app.web.lottery.model.LotteryClaimDto;

import io.reactivex.functions.Function;

import java.util.Optional;

public final class LotteryClaimPairMapper implements Function {
    public final int type;
    public final Optional optional;

    public LotteryClaimPairMapper(Optional optional, int type) {
        this.type = type;
        this.optional = optional;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int type = this.type;
        Optional optional = this.optional;
        // The cast runs for every type, so an input that is not a LotteryClaimDto throws
        // ClassCastException before the switch.
        LotteryClaimDto couponsInfo = (LotteryClaimDto) obj;
        switch (type) {
            case 0:
                Point DEFAULT_CANVAS_SIZE = LotteryClaimPresenter.DEFAULT_CANVAS_SIZE;
                return new Pair<>(optional, couponsInfo);
            default:
                return new androidx.core.util.Pair<>(optional, couponsInfo);
        }
    }
}
