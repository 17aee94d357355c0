/*
 * Redraws one section of a coupon card, chosen by classId, when invoked with a Composer and an
 * Integer: 0 selects CouponOverlay, 1 selects CouponHeader, and any other value selects
 * CouponBody.
 */
package de.ralmetra.app.feature.coupon.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.android.models.coupon.Coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponSectionContent implements Function2 {
    /**
     * Selects the section to draw; every value other than 0 and 1 falls through to the body.
     */
    public final int classId;
    public final Coupon coupon;

    public CouponSectionContent(Coupon coupon, int changed, int classId) {
        this.classId = classId;
        this.coupon = coupon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0:
                // Each branch builds its flags from the constant 1 rather than from a stored mask,
                // so every call passes the same flags whichever section it draws.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                CouponCardKt.CouponOverlay(this.coupon, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                CouponCardKt.CouponHeader(this.coupon, composer, changed2);
                return Unit.INSTANCE;
            default:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
                CouponCardKt.CouponBody(this.coupon, composer, changed3);
                return Unit.INSTANCE;
        }
    }
}
