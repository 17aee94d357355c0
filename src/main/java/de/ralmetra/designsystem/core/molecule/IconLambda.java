/*
 * Draws one of several small icons picked by the index given at construction; invoke switches on
 * that index on every run, so one instance always takes the same branch. Cases 0 and 1 emit a box
 * layout node and place an icon with a content description inside it. Cases 2 to 5 and the default
 * call IconKt.b directly, with no node and no description. Every case checks shouldExecute first,
 * calls skipToGroupEnd instead when it returns false, and returns Unit.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import de.ralmetra.android.ui.designsystem.icons.CheckCircleKt;
import de.ralmetra.android.ui.designsystem.icons.CloseCircleKt;
import de.ralmetra.android.ui.designsystem.icons.InfoCircleKt;
import de.ralmetra.android.ui.designsystem.icons.MinusKt;
import de.ralmetra.android.ui.designsystem.icons.PlusKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 0 draws a boxed minus icon, 1 a boxed plus icon, the other indices small status icons.
public final class IconLambda implements Function2 {
    /**
     * Final, so an instance never switches icons; 3 and 5 have icons of their own, while 2, 4 and
     * every unmatched value share the check circle.
     */
    public final int iconIndex;

    /**
     * No range check happens here; an index outside 0 to 5 is only noticed in invoke, where it
     * lands in the default case.
     */
    public IconLambda(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The switch reads only iconIndex; each case casts the Composer and changed mask itself,
        // so a first argument that is not a Composer fails with ClassCastException whichever case
        // runs.
        switch (this.iconIndex) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o2;
                    // Skips unless shouldExecute accepts the pair: whether the low two bits of
                    // changed differ from 2, and the lowest bit itself.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        MeasurePolicy policy = BoxKt.d(Alignment.Companion.a, false);
                        int keyHash = Long.hashCode(composer.l());
                        PersistentCompositionLocalMap localMap = composer.n();
                        Modifier.Companion modifierCompanion = Modifier.Companion.a;
                        Modifier materialized = ComposedModifierKt.d(composer, modifierCompanion);
                        Function0 factory = ComposeUiNode.Companion.b;
                        // A null from composer.j() ends the call, through invalidApplier or the
                        // NullPointerException of throw null, before D is reached.
                        if (composer.j() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.D();
                        if (composer.f()) {
                            composer.E(factory);
                        } else {
                            composer.o();
                        }
                        // The five Updater calls pass the measure policy, local map, key hash, the
                        // h function and the materialised modifier in this order, each with its
                        // ComposeUiNode.Companion function.
                        Updater.d(composer, policy, ComposeUiNode.Companion.f);
                        Updater.d(composer, localMap, ComposeUiNode.Companion.e);
                        Updater.a(composer, keyHash, ComposeUiNode.Companion.g);
                        Updater.c(composer, ComposeUiNode.Companion.h);
                        Updater.d(composer, materialized, ComposeUiNode.Companion.d);
                        ImageVector icon = MinusKt.getMinus();
                        // The box cases fetch a contentDescription through
                        // StringResources_androidKt.c with a fixed resource id, unlike the status
                        // cases, which pass null.
                        String contentDescription = StringResources_androidKt.c(composer, 2132017689);
                        Modifier iconModifier = SizeKt.j(modifierCompanion, 16);
                        BiasAlignment alignment = Alignment.Companion.e;
                        // The icon is placed in the box through BoxScopeInstance.a.b with
                        // Alignment.Companion.e, after SizeKt.j with 16 has been applied to it.
                        IconKt.b(icon, contentDescription, BoxScopeInstance.a.b(iconModifier, alignment), 0L, composer,
                                0, 8);
                        // A single r call follows the icon, one for the D call above.
                        composer.r();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Returns Unit whether the icon was emitted or skipped.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o2;
                    // Same steps as case 0; only the icon, PlusKt.getPlus, and the resource id
                    // differ, so a layout change made in case 0 has to be repeated here.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        MeasurePolicy policy = BoxKt.d(Alignment.Companion.a, false);
                        int keyHash = Long.hashCode(composer.l());
                        PersistentCompositionLocalMap localMap = composer.n();
                        Modifier.Companion modifierCompanion = Modifier.Companion.a;
                        Modifier materialized = ComposedModifierKt.d(composer, modifierCompanion);
                        Function0 factory = ComposeUiNode.Companion.b;
                        if (composer.j() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.D();
                        if (composer.f()) {
                            composer.E(factory);
                        } else {
                            composer.o();
                        }
                        Updater.d(composer, policy, ComposeUiNode.Companion.f);
                        Updater.d(composer, localMap, ComposeUiNode.Companion.e);
                        Updater.a(composer, keyHash, ComposeUiNode.Companion.g);
                        Updater.c(composer, ComposeUiNode.Companion.h);
                        Updater.d(composer, materialized, ComposeUiNode.Companion.d);
                        ImageVector icon = PlusKt.getPlus();
                        String contentDescription = StringResources_androidKt.c(composer, 2132017889);
                        Modifier iconModifier = SizeKt.j(modifierCompanion, 16);
                        BiasAlignment alignment = Alignment.Companion.e;
                        IconKt.b(icon, contentDescription, BoxScopeInstance.a.b(iconModifier, alignment), 0L, composer,
                                0, 8);
                        composer.r();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Status cases emit no layout node of their own and pass null as
                        // contentDescription; 432 and 8 are the same in cases 2 through 5 and the
                        // default.
                        Modifier modifier = SizeKt.j(Modifier.Companion.a, 16);
                        IconKt.b(CheckCircleKt.getCheckCircle(), null, modifier, 0L, composer, 432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o2;
                    // Differs from case 2 only in drawing InfoCircleKt.getInfoCircle.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier modifier = SizeKt.j(Modifier.Companion.a, 16);
                        IconKt.b(InfoCircleKt.getInfoCircle(), null, modifier, 0L, composer, 432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o2;
                    // Identical to case 2 and the default branch, so indices 2 and 4 draw the same
                    // check circle.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier modifier = SizeKt.j(Modifier.Companion.a, 16);
                        IconKt.b(CheckCircleKt.getCheckCircle(), null, modifier, 0L, composer, 432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o2;
                    // The only case that uses CloseCircleKt.getCloseCircle.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier modifier = SizeKt.j(Modifier.Companion.a, 16);
                        IconKt.b(CloseCircleKt.getCloseCircle(), null, modifier, 0L, composer, 432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o2;
                    // Reached for every index not matched above, e.g. 6 or -1, and draws the same
                    // check circle as cases 2 and 4.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier modifier = SizeKt.j(Modifier.Companion.a, 16);
                        IconKt.b(CheckCircleKt.getCheckCircle(), null, modifier, 0L, composer, 432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
