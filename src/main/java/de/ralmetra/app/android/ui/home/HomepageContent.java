/*
 * Composable body for the home page content, invoked with a Composer and change flags. It emits a
 * box with a background, window-insets padding and fixed padding. Inside the box is a column
 * holding the salutation and search field, and the actions block is emitted after the column.
 * Three MutableFloatState heights use -1 to mean not measured yet. While a height is -1, its
 * element gets an on-globally-positioned modifier built from a label, that state and the density.
 * Once the height changes, the element gets the plain modifier instead. Every input comes in
 * through the constructor and is only read here.
 */
package de.ralmetra.app.android.ui.home;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomepageContent implements Function2 {

    public final AnimatedVisibilityScope animatedVisibilityScope;
    /**
     * actionsContent is never drawn here. It is passed only into the object built for measuring
     * actionsHeight.
     */
    public final Function2 actionsContent;
    public final Integer headerResId;
    public final SharedTransitionScope sharedTransitionScope;
    /**
     * salutationHeight, searchFieldHeight and actionsHeight share one convention: -1 means
     * unmeasured, and any other value stops their element from receiving a positioning modifier.
     */
    public final MutableFloatState salutationHeight;
    public final Modifier modifier;
    public final String salutation;
    public final boolean hasSalutation;
    public final boolean hasSearchField;
    public final Function0 onSecondaryAction;
    public final Function0 onSearchClick;
    public final Function0 onPrimaryAction;
    public final MutableFloatState searchFieldHeight;
    public final Density density;
    public final float contentPadding;
    public final MutableFloatState actionsHeight;
    public final State bottomPadding;

    public HomepageContent(Integer headerResId, Function0 onPrimaryAction, Function0 onSecondaryAction, Density density,
                           MutableFloatState actionsHeight, Function2 actionsContent, Modifier modifier,
                           String salutation, boolean hasSalutation, boolean hasSearchField, MutableFloatState salutationHeight,
                           float contentPadding, MutableFloatState searchFieldHeight, Function0 onSearchClick,
                           SharedTransitionScope sharedTransitionScope, AnimatedVisibilityScope animatedVisibilityScope,
                           State bottomPadding) {
        this.headerResId = headerResId;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.density = density;
        this.actionsHeight = actionsHeight;
        this.actionsContent = actionsContent;
        this.modifier = modifier;
        this.salutation = salutation;
        this.hasSalutation = hasSalutation;
        this.hasSearchField = hasSearchField;
        this.salutationHeight = salutationHeight;
        this.contentPadding = contentPadding;
        this.searchFieldHeight = searchFieldHeight;
        this.onSearchClick = onSearchClick;
        this.sharedTransitionScope = sharedTransitionScope;
        this.animatedVisibilityScope = animatedVisibilityScope;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int intValue = (Integer) arg2;
        // The body runs unless the low two bits of the change flags equal 2 and the composer also
        // decides it may skip. The skip branch is at the bottom.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            long backgroundColor = MaterialTheme.a(composer).p;
            Shape shape = RectangleShapeKt.a;
            // The base Modifier taken from Modifier.Companion is reused as the fallback for each
            // optional measurement modifier below. A measured element therefore adds nothing to
            // it.
            Modifier companion = Modifier.Companion.a;
            Modifier insetsModifier = WindowInsetsPadding_androidKt.b(SizeKt.c(BackgroundKt.b(companion, backgroundColor, shape), 1.0f), InspectableValueKt.a(), new androidx.activity.n(26));
            float f = 16;
            Modifier paddedModifier = PaddingKt.i(insetsModifier, f, 8, f, f);
            MeasurePolicy boxMeasurePolicy = BoxKt.d(Alignment.Companion.a, false);
            // Long.hashCode folds the 64-bit value into an int by XOR of its halves. For example,
            // 0x0000000100000002 becomes 2 XOR 1, which is 3.
            int boxKeyHash = Long.hashCode(composer.l());
            PersistentCompositionLocalMap boxLocalMap = composer.n();
            Modifier boxModifier = ComposedModifierKt.d(composer, paddedModifier);
            ComposeUiNode.k0.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            if (composer.j() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(nodeFactory);
            } else {
                composer.o();
            }
            // The box here and the column below are set up with the same sequence: measure policy,
            // local map, key hash, node init and modifier, applied through Updater in that order.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
            Updater.d(composer, boxMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.e;
            Updater.d(composer, boxLocalMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.g;
            Updater.a(composer, boxKeyHash, setKeyHash);
            Function1 initNode = ComposeUiNode.Companion.h;
            Updater.c(composer, initNode);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.d(composer, boxModifier, setModifier);
            // The column starts from the plain Modifier, so the background and padding belong only
            // to the surrounding box.
            ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            int columnKeyHash = Long.hashCode(composer.l());
            PersistentCompositionLocalMap columnLocalMap = composer.n();
            Modifier columnModifier = ComposedModifierKt.d(composer, companion);
            if (composer.j() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(nodeFactory);
            } else {
                composer.o();
            }
            Updater.d(composer, columnMeasurePolicy, setMeasurePolicy);
            Updater.d(composer, columnLocalMap, setLocalMap);
            Updater.a(composer, columnKeyHash, setKeyHash);
            Updater.c(composer, initNode);
            Updater.d(composer, columnModifier, setModifier);
            // A height of -1 is not measured yet, so it gets measured on layout.
            Modifier salutationModifier = this.salutationHeight.b() == -1.0f ? OnGloballyPositionedModifierKt.a(companion, new androidx.compose.animation.core.a_2("salutationHeight", this.salutationHeight, null, this.density, 4)) : companion;
            // this.modifier goes to Salutation, SearchField and Actions alike, while each child
            // also gets its own measurement modifier as a separate argument.
            HomepageFragmentKt.Salutation(this.salutation, this.hasSalutation, this.hasSearchField, salutationModifier, this.modifier, this.contentPadding, composer, 0);
            HomepageFragmentKt.SearchField(this.modifier,
                    this.searchFieldHeight.b() == -1.0f ? OnGloballyPositionedModifierKt.a(companion, new androidx.compose.animation.core.a_2("searchFieldHeight", this.searchFieldHeight, null, this.density, 4)) : companion,
                    ((Dp) this.bottomPadding.getValue()).a, this.onSearchClick, this.sharedTransitionScope, this.animatedVisibilityScope, composer, 0);
            // Salutation and SearchField are emitted after the column setup and before this call,
            // and Actions comes after it.
            composer.r();
            // Unlike the other two measurements, this one receives actionsContent instead of null.
            Modifier actionsModifier = this.actionsHeight.b() == -1.0f ? OnGloballyPositionedModifierKt.a(companion, new androidx.compose.animation.core.a_2("actionsHeight", this.actionsHeight, this.actionsContent, this.density, 4)) : companion;
            // Actions is passed the flag value 6, while Salutation and SearchField are passed 0.
            HomepageFragmentKt.Actions(this.headerResId, this.onPrimaryAction, this.onSecondaryAction, actionsModifier, this.modifier, composer, 6);
            composer.r();
        } else {
            // In a skipped pass no child is called, so no measurement modifier is attached either.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
