package de.ralmetra.designsystem.orderhistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParcelStatusSectionContent implements Function2 {
    // selects which parcel status composable is recomposed
    public final int variant;
    public final int changed;
    public final Modifier modifier;

    public ParcelStatusSectionContent(Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        int changed = this.changed;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) composerObj;
        // Header and footer receive the same modifier and the same adjusted flags; only the called
        // composable differs. For example, changed 0 becomes 1 before RecomposeScopeImplKt.updateChangedFlags.
        switch (this.variant) {
            case 0:
                int headerChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ParcelStatusCardKt.ParcelStatusHeader(modifier, composer, headerChanged);
                return Unit.INSTANCE;
            default:
                int footerChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ParcelStatusCardKt.ParcelStatusFooter(modifier, composer, footerChanged);
                return Unit.INSTANCE;
        }
    }
}
