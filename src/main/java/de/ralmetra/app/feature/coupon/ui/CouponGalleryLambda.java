/*
 * Stores every argument of one CouponGallery call so the Compose runtime can run that call again
 * on recomposition. All fields are set once in the constructor and are read only by invoke. invoke
 * takes the Composer from its first argument, ignores the Integer in its second, rebuilds the
 * changed mask and forwards everything else unchanged.
 */
package de.ralmetra.app.feature.coupon.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class CouponGalleryLambda implements Function2 {

    public final String title;

    public final ImmutableList coupons;

    public final Function1 onCouponClick;

    public final Function1 onActivateClick;

    public final Function1 onCouponVisible;

    public final Modifier modifier;

    public final CouponGalleryTrackingBehavior trackingBehavior;

    public final Function1 onShowAllClick;

    public final String showAllLabel;

    public final int position;

    public final int changed;

    public final int defaults;

    public CouponGalleryLambda(String title, ImmutableList coupons, Function1 onCouponClick, Function1 onActivateClick, Function1 onCouponVisible, Modifier modifier, CouponGalleryTrackingBehavior trackingBehavior, Function1 onShowAllClick, String showAllLabel, int position, int changed, int defaults) {
        this.title = title;
        this.coupons = coupons;
        this.onCouponClick = onCouponClick;
        this.onActivateClick = onActivateClick;
        this.onCouponVisible = onCouponVisible;
        this.modifier = modifier;
        this.trackingBehavior = trackingBehavior;
        this.onShowAllClick = onShowAllClick;
        this.showAllLabel = showAllLabel;
        this.position = position;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is ORed into the recorded changed mask before updateChangedFlags adjusts
        // it. The defaults mask is passed as recorded, so parameters the first call left at their
        // defaults fall back to their defaults again.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CouponGalleryKt.CouponGallery(this.title, this.coupons, this.onCouponClick, this.onActivateClick, this.onCouponVisible, this.modifier, this.trackingBehavior, this.onShowAllClick, this.showAllLabel, this.position, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
