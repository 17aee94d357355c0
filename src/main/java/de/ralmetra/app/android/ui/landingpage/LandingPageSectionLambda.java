/*
 * Runs one of two composables, picked by kind, with the values captured at construction. Kind 0
 * calls LandingPageSection with two strings and an int. Any other kind calls
 * GeneralPriceNoteForMultipleProducts with a callback and a Modifier. first and second are typed
 * Object, so their real types depend on kind.
 */
package de.ralmetra.app.android.ui.landingpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.android.ui.product.GeneralPriceNoteForMultipleProductsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LandingPageSectionLambda implements Function2 {
    // 0: landing page section, otherwise: general price note
    public final int kind;
    /**
     * A String when kind is 0, otherwise a Function1. A mismatch with kind throws
     * ClassCastException in invoke.
     */
    public final Object first;
    public final Object second;
    /**
     * For kind 0 this is passed as the plain int argument. Otherwise it is ORed with 1 to form the
     * changed flags, so 0 becomes 1.
     */
    public final int firstValue;
    /**
     * For kind 0 this is ORed with 1 for the flags, so 6 becomes 7. Otherwise it is passed
     * unchanged as the last argument.
     */
    public final int secondValue;

    public LandingPageSectionLambda(int firstValue, int secondValue, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                LandingPageScreenKt.LandingPageSection(firstText, secondText, this.firstValue, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.secondValue));
                return Unit.INSTANCE;
            default:
                Function1 callback = (Function1) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer noteComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Here secondValue goes through untouched after the changed flags, unlike in the
                // kind 0 branch.
                GeneralPriceNoteForMultipleProductsKt.GeneralPriceNoteForMultipleProducts(callback, modifier, noteComposer, RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1), this.secondValue);
                return Unit.INSTANCE;
        }
    }
}
