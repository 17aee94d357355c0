/*
 * Draws one of four composables from six Object slots plus changed flags and defaults, and kind
 * picks the target: 0 the rating summary, 1 a failure fallback, 2 a dialog, any other value a
 * modal bottom sheet. Each slot is cast only when used, so what it holds depends on kind. Every
 * branch ORs bit 0 into changed and passes defaults unchanged.
 */
package de.ralmetra.app.android.ui.product.reviews;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import de.ralmetra.app.android.models.product.ProductRatingFilter;
import de.ralmetra.app.android.models.product.ProductReviewsSummary;
import de.ralmetra.designsystem.core.molecule.FailureFallbackKt;
import de.ralmetra.designsystem.core.molecule.RsmDialogKt;
import de.ralmetra.designsystem.core.molecule.RsmModalBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ReviewComposableLambda implements Function2 {

    // selects which composable invoke() renders
    public final int kind;

    /**
     * Holds a Modifier in every branch except kind 2, where RsmDialog receives it as its
     * DialogProperties.
     */
    public final Object modifierArg;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object lastArg;

    public final int changed;
    public final int defaults;

    /**
     * Failure fallback constructor, kind 1: the four Function3 values fill firstArg to fourthArg
     * in order, and the Function0 goes to lastArg.
     */
    public ReviewComposableLambda(Modifier modifier, Function3 function3, Function3 function32, Function3 function33, Function3 function34, Function0 function0, int changed, int defaults) {
        this.kind = 1;
        this.modifierArg = modifier;
        this.firstArg = function3;
        this.secondArg = function32;
        this.thirdArg = function33;
        this.fourthArg = function34;
        this.lastArg = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 reads firstArg as the summary, secondArg as the filter callback, thirdArg
                // as padding, fourthArg as the selected filter and lastArg as the Indication; only
                // the explicit-kind constructor can set this kind.
                ProductReviewsRatingSummaryViewKt.ProductReviewsRatingSummaryView((ProductReviewsSummary) this.firstArg, (Function1) this.secondArg, (PaddingValuesImpl) this.thirdArg, (Modifier) this.modifierArg, (ProductRatingFilter) this.fourthArg, (Indication) this.lastArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FailureFallbackKt.FailureFallback((Modifier) this.modifierArg, (Function3) this.firstArg, (Function3) this.secondArg, (Function3) this.thirdArg, (Function3) this.fourthArg, (Function0) this.lastArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 2 reads Strings from firstArg and secondArg, a Function0 from thirdArg, and
                // a Function2 and ComposableLambdaImpl from the last slots; it too is reached only
                // through the explicit-kind constructor.
                RsmDialogKt.RsmDialog((String) this.firstArg, (String) this.secondArg, (Function0) this.thirdArg, (DialogProperties) this.modifierArg, (Function2) this.fourthArg, (ComposableLambdaImpl) this.lastArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            }
            // Any kind other than 0, 1 or 2 lands here, so a kind of 7 also draws the bottom
            // sheet.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RsmModalBottomSheetKt.RsmModalBottomSheet((Function0) this.firstArg, (Modifier) this.modifierArg, (SheetState) this.secondArg, (PaddingValues) this.thirdArg, (Function3) this.fourthArg, (ComposableLambdaImpl) this.lastArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Parameters come in the order firstArg, secondArg, thirdArg, modifierArg, fourthArg, lastArg,
     * so the Modifier or DialogProperties must be the fourth argument.
     */
    public ReviewComposableLambda(Object firstArg, Object secondArg, Object thirdArg, Object modifierArg, Object fourthArg, Object lastArg, int changed, int defaults, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.modifierArg = modifierArg;
        this.fourthArg = fourthArg;
        this.lastArg = lastArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Bottom sheet constructor, kind 3: the dismiss Function0 goes to firstArg, the SheetState to
     * secondArg and the PaddingValues to thirdArg, matching the casts in the default branch.
     */
    public ReviewComposableLambda(Function0 function0, Modifier modifier, SheetState sheetState, PaddingValues paddingValues, Function3 function3, ComposableLambdaImpl composableLambdaImpl, int changed, int defaults) {
        this.kind = 3;
        this.firstArg = function0;
        this.modifierArg = modifier;
        this.secondArg = sheetState;
        this.thirdArg = paddingValues;
        this.fourthArg = function3;
        this.lastArg = composableLambdaImpl;
        this.changed = changed;
        this.defaults = defaults;
    }
}
