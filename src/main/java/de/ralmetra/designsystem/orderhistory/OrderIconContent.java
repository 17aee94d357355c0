/*
 * Supplies composable content for an order icon, with the variant fixed at construction choosing
 * between two forms. Variant 0 renders ShoppingListIcon with the isClosed flag. Any other variant
 * draws a close-circle icon when isClosed is true and a plus icon otherwise, tinted
 * RsmColor.Graphite. Both branches skip their content when the composer check on the changed flags
 * fails.
 */
package de.ralmetra.designsystem.orderhistory;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import de.ralmetra.android.ui.designsystem.icons.CloseCircleKt;
import de.ralmetra.android.ui.designsystem.icons.PlusKt;
import de.ralmetra.designsystem.RsmColor;
import de.ralmetra.designsystem.core.atom.ShoppingListIconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderIconContent implements Function2 {
    // 0 draws the shopping list icon, all others the close/plus icon
    public final int variant;
    /**
     * Both variants use this flag: variant 0 passes it into ShoppingListIcon, and the other branch
     * picks the vector with it.
     */
    public final boolean isClosed;

    public OrderIconContent(boolean isClosed, int variant) {
        this.variant = variant;
        this.isClosed = isClosed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // This uses the same changed-flags test as the order details content. When it is
                // false, composer.skipToGroupEnd() runs and no icon is drawn.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ShoppingListIconKt.ShoppingListIcon(this.isClosed, 0.0f, composer, 0, 6);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Integer) changedObj).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // true gives CloseCircle and false gives Plus. The RsmColor.Graphite tint is
                    // the same in both cases.
                    IconKt.b(this.isClosed ? CloseCircleKt.getCloseCircle() : PlusKt.getPlus(), null, null, RsmColor.Graphite, composer2, 48, 4);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
