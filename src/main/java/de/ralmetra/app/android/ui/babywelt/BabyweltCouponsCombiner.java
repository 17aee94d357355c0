/*
 * RxJava BiFunction whose behaviour is chosen by kind: it either builds a CouponsUserInfo from a
 * profile Optional and a coupon list, or merges two lists into one.
 */
package de.ralmetra.app.android.ui.babywelt;

import de.ralmetra.app.android.business.coupon.CouponsUserInfo;
import de.ralmetra.app.android.models.account.UserProfile;

import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.Optional;

public final class BabyweltCouponsCombiner implements BiFunction {
    // 0: combines profile and coupons, otherwise appends the second list to the first.
    public final int kind;

    public BabyweltCouponsCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Optional optional = (Optional) obj;
                List list = (List) obj2;
                // Optional.get throws NoSuchElementException when the profile is empty, so this
                // branch requires a present profile.
                return new CouponsUserInfo(list, (UserProfile) optional.get());
            default:
                List first = (List) obj;
                List second = (List) obj2;
                // The first list itself is mutated and returned, so it must be modifiable. For
                // example, [a] and [b, c] give that same first list, now holding [a, b, c].
                first.addAll(second);
                return first;
        }
    }
}
