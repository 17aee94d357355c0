/*
 * Composable content lambda whose mode is chosen by the constructor that was used. Variant 0 draws
 * a coupon's package card with a progress value. Variant 1 draws a progress bar under a given
 * modifier. invoke receives the Composer and the changed-flags integer that Compose passes to a
 * Function2 content lambda.
 */
package de.ralmetra.app.android.ui.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.feature.campaign.ui.DorriLiaCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponCardContent implements Function2 {
    /**
     * The (Coupon, float) constructor sets 0 and the (float, Modifier, int) constructor sets 1.
     * invoke treats any non-zero value as the progress-bar mode.
     */
    public final int variant;
    /**
     * Holds either the Coupon or the Modifier, and invoke casts it according to variant. The two
     * must therefore always match, or the cast throws.
     */
    public final Object payload;
    public final float progress;

    public CouponCardContent(Coupon coupon, float progress) {
        this.variant = 0;
        this.payload = coupon;
        this.progress = progress;
    }

    /**
     * The trailing int parameter is accepted but not stored.
     */
    public CouponCardContent(float progress, Modifier modifier, int i) {
        this.variant = 1;
        this.progress = progress;
        this.payload = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Coupon coupon = (Coupon) this.payload;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two bits of the flags equal 2, no input has changed and the
                // composer may skip the body. For example, flags 2 gives (2 & 3) == 2, so skipping
                // is allowed. skipToGroupEnd then keeps the slot table aligned.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The card's Box/Row/Column (inline-expanded in the compiled form) is
                    // PackageCard.kt's PackageCardContent.
                    PackageCardKt.PackageCardContent(coupon, this.progress, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.payload;
                // obj2 is only checked for null. The changed value passed on comes from
                // RecomposeScopeImplKt.updateChangedFlags(49), not from the caller.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                DorriLiaCardKt.ProgressBar(this.progress, modifier, composer, changed, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
