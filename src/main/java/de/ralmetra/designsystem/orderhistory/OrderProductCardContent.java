/*
 * Calls one of two product composables in OrderProductCardKt again with the arguments captured at
 * construction. Variant 0 calls OrderProductCard, and any other variant calls OrderProductRow.
 * Both receive the same info, selection state, click callback and modifier. The flags passed on
 * come from the captured changed value, not from the invoke argument.
 */
package de.ralmetra.designsystem.orderhistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.android.models.orderhistory.ProductInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderProductCardContent implements Function2 {
    // selects which product composable is recomposed
    public final int variant;
    /**
     * These flags are captured at construction, and invoke sets bit 0 before
     * RecomposeScopeImplKt.updateChangedFlags. For example, 0 becomes 1 and 6 becomes 7.
     */
    public final int changed;
    public final ProductInfo info;
    public final boolean isSelected;
    public final Function1 onClick;
    public final Modifier modifier;

    public OrderProductCardContent(ProductInfo info, boolean isSelected, Function1 onClick, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.info = info;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The incoming changed flags are unboxed but ignored. The captured changed gets
                // bit 0 set before RecomposeScopeImplKt.updateChangedFlags, so 4 becomes 5 and 5 stays 5.
                OrderProductCardKt.OrderProductCard(this.info, this.isSelected, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Flags are handled the same way as in variant 0. Only the called composable
                // differs, so card and row receive identical arguments.
                OrderProductCardKt.OrderProductRow(this.info, this.isSelected, this.onClick, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
