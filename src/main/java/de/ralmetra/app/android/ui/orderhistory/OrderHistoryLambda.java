/*
 * Packs three composable bodies for the order history screen into one Function2, picked by kind: a
 * failure fallback with a retry callback, a failure message built from two string resources, and
 * the price block of one parcel. Compose calls invoke with the current Composer and a
 * changed-flags integer. Each branch either emits its UI or, when the composer allows skipping,
 * jumps to the end of its group. The type of the captured object depends on kind, so a mismatched
 * pair fails with a ClassCastException only when invoked.
 */
package de.ralmetra.app.android.ui.orderhistory;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.res.StringResources_androidKt;

import de.ralmetra.app.android.models.orderhistory.OrderParcelDetails;
import de.ralmetra.designsystem.core.molecule.FailureFallbackKt;
import de.ralmetra.designsystem.core.molecule.OrderPriceBlockKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderHistoryLambda implements Function2 {

    /**
     * Selects the branch in invoke: 0 and 1 expect a Function0 in captured, and any other value
     * expects an OrderParcelDetails.
     */
    public final int kind;

    public final Object captured;

    public OrderHistoryLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument carries Compose's changed flags, and only the low two bits matter
        // here. With changed = 2, (2 & 3) == 2, so the composer may skip the branch; with changed
        // = 0 or 3 the first argument is true and the body runs.
        int changed = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                Function0 callback = (Function0) this.captured;
                Composer composer = (Composer) obj;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    FillElement fill = SizeKt.c;
                    // Padding of 58 left and right and 80 top and bottom is applied around the
                    // fill modifier before it reaches the fallback, and the captured callback is
                    // passed through as its action.
                    float vertical = 80;
                    float horizontal = 58;
                    FailureFallbackKt.FailureFallback(PaddingKt.padding(fill, new PaddingValuesImpl(horizontal, vertical, horizontal, vertical)), null, null, null, null, callback, composer, 0, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Function0 callback2 = (Function0) this.captured;
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    OrderHistoryScreenKt.FailureContent(StringResources_androidKt.c(composer2, 2132018344), StringResources_androidKt.c(composer2, 2132018343), callback2, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                OrderParcelDetails orderParcelDetails = (OrderParcelDetails) this.captured;
                Composer composer3 = (Composer) obj;
                if (composer3.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Each price field of the parcel is handed over unchanged, in the order the
                    // block declares its parameters, with a background modifier built from the
                    // current theme.
                    OrderPriceBlockKt.OrderPriceBlock(orderParcelDetails.subtotal, orderParcelDetails.shippingCosts, orderParcelDetails.discount, orderParcelDetails.total, orderParcelDetails.deposit, orderParcelDetails.appliedCoupons, orderParcelDetails.payments, BackgroundKt.b(Modifier.Companion.a, MaterialTheme.a(composer3).p, RectangleShapeKt.a), null, composer3, 0, 768);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
