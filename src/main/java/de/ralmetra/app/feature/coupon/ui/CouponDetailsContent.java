/*
 * Draws the body of a coupon details card: a column with the coupon's header, body, a spacer and
 * footer, followed by a box with the discount disruptor and, when showDetails is set, the coupon
 * overlay. invoke takes a Composer and an Integer mask, and the mask's two low bits decide through
 * composer.p whether this work runs or composer.F is called instead. Both layout nodes are set up
 * the same way: a measure policy, the local map, a hash of composer.l() and a modifier go through
 * Updater before the children run, and composer.r follows them.
 */
package de.ralmetra.app.feature.coupon.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.android.ui.wallet.ProgressIndicatorRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CouponDetailsContent implements Function2 {
    /**
     * Passed with 1 to ProgressIndicatorRenderer to build the draw block, and read only when the
     * cached slot holds Composer.Companion.a.
     */
    public final float mod;
    public final Coupon coupon;
    public final Function1 getTextId;
    public final CouponTrackingBehavior trackingBehaviour;
    public final Function0 startRestartGroup;
    /**
     * When true, CouponOverlay is drawn inside the box after the discount disruptor.
     */
    public final boolean showDetails;

    public CouponDetailsContent(float mod, Coupon coupon, Function1 getTextId, CouponTrackingBehavior trackingBehaviour, Function0 startRestartGroup, boolean showDetails) {
        this.mod = mod;
        this.coupon = coupon;
        this.getTextId = getTextId;
        this.trackingBehaviour = trackingBehaviour;
        this.startRestartGroup = startRestartGroup;
        this.showDetails = showDetails;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        StaticProvidableCompositionLocal staticProvidableCompositionLocal = CouponCardKt.LocalCouponCardStyle;
        // Example: a mask of 2 passes 0 and false to composer.p, a mask of 3 passes 1 and true,
        // and a mask of 0 passes 0 and true.
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            // The draw block is created once and then reused from the composer's slot table.
            Object cached = composer.y();
            if (cached == Composer.Companion.a) {
                cached = new ProgressIndicatorRenderer(1, this.mod);
                composer.q(cached);
            }
            Function1 drawBlock = (Function1) cached;
            Modifier paddedModifier = PaddingKt.j(DrawModifierKt.d(Modifier.Companion.a, drawBlock), 0.0f, 0.0f, 0.0f, 16, 7);
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            // Long.hashCode turns the long from composer.l() into an int, which is later passed to
            // Updater.a together with ComposeUiNode.Companion.g.
            int hashCode = Long.hashCode(composer.l());
            PersistentCompositionLocalMap localMap = composer.n();
            Modifier columnModifier = ComposedModifierKt.d(composer, paddedModifier);
            ComposeUiNode.k0.getClass();
            Function0 function0 = ComposeUiNode.Companion.b;
            // If composer.j() returns null, ComposablesKt.a() runs, and if that call returns, the
            // throw null that follows raises a NullPointerException, so no node is set up.
            if (composer.j() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(function0);
            } else {
                composer.o();
            }
            Updater.d(composer, columnPolicy, ComposeUiNode.Companion.f);
            Updater.d(composer, localMap, ComposeUiNode.Companion.e);
            Function2 function2 = ComposeUiNode.Companion.g;
            Updater.a(composer, Integer.valueOf(hashCode), function2);
            Updater.c(composer, ComposeUiNode.Companion.h);
            Updater.d(composer, columnModifier, ComposeUiNode.Companion.d);
            // The header, body, spacer and footer are emitted in this order inside the column;
            // only the footer gets getTextId, the tracking behaviour and the Function0.
            Coupon coupon = this.coupon;
            CouponCardKt.CouponHeader(coupon, composer, 0);
            CouponCardKt.CouponBody(coupon, composer, 0);
            SpacerKt.a(composer, ColumnScope.a(Modifier.Companion.a));
            CouponCardKt.CouponFooter(coupon, this.getTextId, this.trackingBehaviour, this.startRestartGroup, composer, 0);
            // Ends the column's children before the box is set up, so the box is not one of them;
            // the box reuses function0 from the column setup.
            composer.r();
            MeasurePolicy boxPolicy = BoxKt.d(Alignment.Companion.a, false);
            int hashCode2 = Long.hashCode(composer.l());
            PersistentCompositionLocalMap localMap2 = composer.n();
            Modifier boxModifier = ComposedModifierKt.d(composer, Modifier.Companion.a);
            if (composer.j() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(function0);
            } else {
                composer.o();
            }
            Updater.d(composer, boxPolicy, ComposeUiNode.Companion.f);
            Updater.d(composer, localMap2, ComposeUiNode.Companion.e);
            Function2 function22 = ComposeUiNode.Companion.g;
            // For the box, the hash, g and h go through one helper call instead of the separate
            // Updater.a and Updater.c calls made for the column.
            com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(hashCode2, composer, function22, composer, ComposeUiNode.Companion.h);
            Updater.d(composer, boxModifier, ComposeUiNode.Companion.d);
            // The disruptor takes the discount value and text directly from the coupon, with null
            // as its third argument.
            DiscountDisruptorKt.DiscountDisruptor(coupon.discountValue, coupon.discountText, null, composer, 0);
            if (this.showDetails) {
                // Each branch passes its own constant to composer.N and ends with composer.H; only
                // the true branch draws anything between the two calls.
                composer.N(1492578308);
                CouponCardKt.CouponOverlay(coupon, composer, 0);
                composer.H();
            } else {
                composer.N(1492616748);
                composer.H();
            }
            composer.r();
        } else {
            // Reached when composer.p returns false for the mask, in which case none of the column
            // or box work above runs.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
