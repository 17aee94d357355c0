/*
 * Defers one of four composable calls behind a single Function2, with variant choosing the target:
 * 0 runs FailureFallback, 1 runs ComponentHeader, 2 runs DecorativeInfoHeaderWithList and any
 * other value runs orderedList. The four generic Object slots carry different types per variant,
 * and each branch casts them to its target's parameter types, so which slot holds a given argument
 * changes between variants. Every branch forwards the stored modifier and defaultFlags unchanged,
 * and the stored changedFlags with the lowest bit set, together with the Composer that invoke
 * receives.
 */
package de.ralmetra.android.ui.designsystem;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import de.ralmetra.app.feature.pages.ComponentHeaderModel;
import de.ralmetra.app.feature.pages.Theme;
import de.ralmetra.app.feature.pages.ui.common.ComponentHeaderKt;
import de.ralmetra.designsystem.core.molecule.DecorativeInfoHeaderKt;
import de.ralmetra.designsystem.core.molecule.OrderedListKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.PersistentList;

public final class SectionHeaderLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds a Function0 for variants 0 and 1, a Painter for variant 2 and a Pair for the
     * orderedList branch.
     */
    public final Object fourthArg;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Holds each target's leading argument: a Function3 for variant 0, a ComponentHeaderModel for
     * 1, a String title for 2 and a PersistentList otherwise.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * General constructor and the only way to build variant 1 or the orderedList branch; a
     * non-null slot object whose type does not match invoke's casts for the chosen variant makes
     * invoke throw ClassCastException.
     */
    public SectionHeaderLambda(Object firstArg, Modifier modifier, Object secondArg, Object thirdArg, Object fourthArg, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.modifier = modifier;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Number) changed).intValue();
                // Here the modifier comes first and the three Function3 slots follow in firstArg,
                // secondArg, thirdArg order, matching the title, text and image parameters of the
                // variant 0 constructor.
                FailureFallbackKt.FailureFallback(this.modifier, (Function3) this.firstArg, (Function3) this.secondArg, (Function3) this.thirdArg, (Function0) this.fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Number) changed).intValue();
                ComponentHeaderKt.ComponentHeader((ComponentHeaderModel) this.firstArg, this.modifier, (TextStyle) this.secondArg, (Theme) this.thirdArg, (Function0) this.fourthArg, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObj;
                ((Number) changed).intValue();
                // Here the modifier is passed after the four slots, while variant 0 passes it
                // first and variant 1 and the orderedList branch pass it second.
                DecorativeInfoHeaderKt.DecorativeInfoHeaderWithList((String) this.firstArg, (PersistentList) this.secondArg, (TextStyle) this.thirdArg, (Painter) this.fourthArg, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerObj;
                ((Number) changed).intValue();
                // Reached for every variant other than 0, 1 and 2, so an unexpected value renders
                // an ordered list instead of failing, provided the slot casts hold.
                OrderedListKt.orderedList((PersistentList) this.firstArg, this.modifier, (Arrangement.Vertical) this.secondArg, (Arrangement.Horizontal) this.thirdArg, (Pair) this.fourthArg, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 0, puts title, text and image in the first three slots and stores onRetry in
     * fourthArg.
     */
    public SectionHeaderLambda(Modifier modifier, Function3 title, Function3 text, Function3 image, Function0 onRetry, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.firstArg = title;
        this.secondArg = text;
        this.thirdArg = image;
        this.fourthArg = onRetry;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes variant 2; the arguments go into firstArg through fourthArg in the order they are
     * listed.
     */
    public SectionHeaderLambda(String title, PersistentList persistentList, TextStyle textStyle, Painter painter, Modifier modifier, int changedFlags, int defaultFlags) {
        this.variant = 2;
        this.firstArg = title;
        this.secondArg = persistentList;
        this.thirdArg = textStyle;
        this.fourthArg = painter;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
