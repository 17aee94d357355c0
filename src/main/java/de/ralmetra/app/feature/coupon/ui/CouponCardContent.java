/*
 * Holds every argument of one CouponCard call and replays it when invoked with a Composer and an
 * Integer, so the same card can be drawn again with unchanged inputs. The constructor stores its
 * ten parameters in order, and invoke hands them back to CouponCard in that same order, adding the
 * composer and an updated changed mask at the end.
 */
package de.ralmetra.app.feature.coupon.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.android.models.coupon.Coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CouponCardContent implements Function2 {
    public final Coupon coupon;
    public final Function1 getTextId;
    public final Function1 startRestartGroup;
    public final Function1 copyTo;
    public final Modifier write;
    public final float updateValue;
    public final CouponTrackingBehavior writeToParcel;
    public final Function0 onAction;
    public final boolean trackingBehaviour;
    /**
     * Changed mask from the original call; invoke sets its lowest bit before reusing it.
     */
    public final int changed;

    public CouponCardContent(Coupon coupon, Function1 function1, Function1 function12, Function1 function13, Modifier modifier, float f, CouponTrackingBehavior couponTrackingBehavior, Function0 function0, boolean z, int changed) {
        this.coupon = coupon;
        this.getTextId = function1;
        this.startRestartGroup = function12;
        this.copyTo = function13;
        this.write = modifier;
        this.updateValue = f;
        this.writeToParcel = couponTrackingBehavior;
        this.onAction = function0;
        this.trackingBehaviour = z;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: a stored mask of 6 becomes 7 before it goes through updateChangedFlags, while a
        // mask that is already odd is left as it is by the OR.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CouponCardKt.CouponCard(this.coupon, this.getTextId, this.startRestartGroup, this.copyTo, this.write, this.updateValue, this.writeToParcel, this.onAction, this.trackingBehaviour, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
