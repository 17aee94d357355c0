/*
 * Re-runs a captured composable when called with a Composer and an Integer of changed bits. The
 * kind selects which composable runs and how target and argument are cast. Most kinds set the low
 * bit of changedFlags and pass the result through updateChangedFlags before the call. Kinds 3 and
 * 4 instead use changedFlags as the item index, and kind 8 sets that bit after the update. The
 * constructors must store a target and argument of the types the chosen kind casts to, or invoke
 * fails with ClassCastException.
 */
package app.ui.components;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import de.ralmetra.android.ui.shimmer.ShimmerScope;
import de.ralmetra.designsystem.core.molecule.SnackbarsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker2 implements Function2 {
    /**
     * 0 through 8 select specific branches, and any other value runs the design-system
     * SnackbarHost branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Used as changed bits by most kinds, but as the item index by kinds 3 and 4.
     */
    public final int changedFlags;
    public final Object argument;

    /**
     * Fixes kind 3, so the first parameter is stored as the lazy-layout item index rather than as
     * flags.
     */
    public ComposableInvoker2(int changedFlags, LazyLayoutItemProvider target, Object argument) {
        kind = 3;
        this.target = target;
        this.changedFlags = changedFlags;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each kind re-invokes a different composable with the captured values.
        switch (this.kind) {
            case 0: {
                ShimmerScope shimmerScope = (ShimmerScope) this.target;
                Object text = this.argument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                shimmerScope.ShimmerText((TextStyle) text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 1: {
                Transition transition = (Transition) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Transition.a receives the argument together with the updated flags.
                int changedIntArg = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                transition.a(this.argument, composer, changedIntArg);
                break;
            }
            case 2: {
                Modifier modifier = (Modifier) this.target;
                Function1 content = (Function1) this.argument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CanvasKt.Canvas(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 3: {
                LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider) this.target;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Bit 0 and whether the low two bits equal 2 are passed to p. When p returns true
                // the item is composed with changed 0; otherwise the group is skipped. For
                // example, changed value 2 passes 0 and false.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    // changedFlags is narrowed to the item index here.
                    lazyLayoutItemProvider.Item((int) this.changedFlags, this.argument, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider = (PagerLazyLayoutItemProvider) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Only the low bit is supplied, so the captured int serves purely as the page
                // index.
                int changedIntArg = RecomposeScopeImplKt.updateChangedFlags(1);
                pagerLazyLayoutItemProvider.Item(this.changedFlags, this.argument, composer, changedIntArg);
                break;
            }
            case 5: {
                SnackbarData snackbarData = (SnackbarData) this.target;
                Object modifier = this.argument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SnackbarHostKt.a(snackbarData, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 6: {
                ProvidedValue providedValue = (ProvidedValue) this.target;
                Function2 content = (Function2) this.argument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CompositionLocalKt.CompositionLocalProvider(providedValue, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 7: {
                ProvidedValue[] providedValues = (ProvidedValue[]) this.target;
                Function2 content = (Function2) this.argument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CompositionLocalKt.CompositionLocalProvider(providedValues, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 8: {
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike the other kinds, bit 1 is set after updateChangedFlags instead of before
                // it.
                int changedIntArg = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1;
                composableLambdaImpl.invoke(this.argument, composer, changedIntArg);
                break;
            }
            default: {
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.target;
                Modifier modifier = (Modifier) this.argument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SnackbarsKt.SnackbarHost(snackbarHostState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind 4; the trailing int is not stored.
     */
    public ComposableInvoker2(PagerLazyLayoutItemProvider target, int changedFlags, Object argument, int unused) {
        kind = 4;
        this.target = target;
        this.changedFlags = changedFlags;
        this.argument = argument;
    }

    /**
     * The general form, where the caller picks the kind and must pair it with matching target and
     * argument types.
     */
    public ComposableInvoker2(Object target, int changedFlags, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }
}
