/*
 * One Function2 class serves three composable bodies, chosen by the final id. For id 0, it sets up
 * a node with a MeasurePolicy from BoxKt. It then passes a second instance of this class, built
 * with id 1, to SurfaceKt.a, and draws a StatusBarProtector bound to the shared ScrollState. Id 1
 * lays out a ColumnMeasurePolicy column holding a MutableState plus the menu, middle and bottom
 * sections and the world footer. Any other id renders OrderHistoryDetailsScreen from values stored
 * by the second constructor. Fields are typed Object or Function because the two constructors
 * store different kinds of value in the same slots, and each branch casts them back.
 */
package de.ralmetra.app.android.ui.more;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import de.ralmetra.app.android.ui.orderhistory.AddToCartEvent;
import de.ralmetra.app.android.ui.orderhistory.OrderHistoryDetailsScreenKt;
import de.ralmetra.app.android.ui.orderhistory.OrderHistoryDetailsUiState;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.android.ui.view.SafeSpaceRespect;
import de.ralmetra.designsystem.core.atom.LayoutKt;
import de.ralmetra.designsystem.core.atom.StatusBarProtectorKt;
import de.ralmetra.toolbox.datetime.TimeProvider;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableSet;

// Shared composable lambda: ids 0 and 1 lay out the More screen, id 2 shows the order history details screen.
public final class MoreScreenLayoutLambda implements Function2 {
    /**
     * Chooses the branch in invoke; the first constructor copies it from its caller, while the
     * second always sets 2.
     */
    public final int id;
    /**
     * Holds a ScrollState for ids 0 and 1, but the TimeProvider when built by the second
     * constructor.
     */
    public final Object scrollState;
    public final boolean isLoggedIn;
    public final boolean showBanner;
    /**
     * PurchasesFeatureState in the More-screen layout, OrderHistoryDetailsUiState in the
     * order-history layout.
     */
    public final Object purchasesState;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * In the order-history layout, thirdAction holds the ImmutableSet and fourthAction the
     * AddToCartEvent.ShowDialog.
     */
    public final Object thirdAction;
    public final Object fourthAction;
    /**
     * Typed Function so the slot can hold a Function0 for ids 0 and 1, or a Function1 or Function2
     * for id 2; for example, fifthAction holds biCallback there.
     */
    public final Function fifthAction;
    public final Function sixthAction;
    public final Function1 firstCallback;
    public final Function seventhAction;
    /**
     * Object so the order-history layout can store eighthCallback here instead of a
     * SafeSpaceRespect.
     */
    public final Object safeSpaceRespect;
    public final Function1 secondCallback;
    public final Function eighthAction;
    public final Function ninthAction;
    public final Function tenthAction;
    public final Function eleventhAction;
    /**
     * Holds the World for ids 0 and 1 and ninthCallback for id 2.
     */
    public final Object world;

    /**
     * The parameter order differs from both the field order and MoreScreenLambda's constructor, so
     * callers must follow this signature exactly.
     */
    public MoreScreenLayoutLambda(ScrollState scrollState, boolean isLoggedIn, boolean showBanner, PurchasesFeatureState purchasesState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function1 firstCallback, Function0 seventhAction, SafeSpaceRespect safeSpaceRespect, Function1 secondCallback, Function0 eighthAction, Function0 ninthAction, Function0 tenthAction, Function0 eleventhAction, World world, int id) {
        this.id = id;
        this.scrollState = scrollState;
        this.isLoggedIn = isLoggedIn;
        this.showBanner = showBanner;
        this.purchasesState = purchasesState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.firstCallback = firstCallback;
        this.seventhAction = seventhAction;
        this.safeSpaceRespect = safeSpaceRespect;
        this.secondCallback = secondCallback;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.tenthAction = tenthAction;
        this.eleventhAction = eleventhAction;
        this.world = world;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are matched explicitly. An instance from the first constructor with any
        // other id reaches default, whose casts expect the values placed by the second
        // constructor.
        switch (this.id) {
            case 0: {
                ScrollState scrollState = (ScrollState) this.scrollState;
                PurchasesFeatureState purchasesState = (PurchasesFeatureState) this.purchasesState;
                Function0 thirdAction = (Function0) this.thirdAction;
                Function0 fourthAction = (Function0) this.fourthAction;
                Function0 fifthAction = (Function0) this.fifthAction;
                Function0 sixthAction = (Function0) this.sixthAction;
                Function0 seventhAction = (Function0) this.seventhAction;
                SafeSpaceRespect safeSpaceRespect = (SafeSpaceRespect) this.safeSpaceRespect;
                Function0 eighthAction = (Function0) this.eighthAction;
                Function0 ninthAction = (Function0) this.ninthAction;
                Function0 tenthAction = (Function0) this.tenthAction;
                Function0 eleventhAction = (Function0) this.eleventhAction;
                World world = (World) this.world;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // obj2 carries change flags. When its low two bits equal 2 (for example 2 or 6,
                // but not 3 or 7), shouldExecute gets false as its first argument and may send the
                // body to skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MeasurePolicy policy = BoxKt.d(Alignment.Companion.a, false);
                    // Long.hashCode folds the 64-bit value from l() into the int later passed to
                    // Updater.a.
                    int hashCode = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap map = composer.n();
                    Modifier modifier = ComposedModifierKt.d(composer, Modifier.Companion.a);
                    Function0 constructor = ComposeUiNode.Companion.b;
                    // When j() is null, this branch always ends in a throw, either inside
                    // ComposablesKt.a or at the throw null after it, so the code below runs only
                    // with a non-null j().
                    if (composer.j() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(constructor);
                    } else {
                        composer.o();
                    }
                    Updater.d(composer, policy, ComposeUiNode.Companion.f);
                    Updater.d(composer, map, ComposeUiNode.Companion.e);
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                    Updater.c(composer, ComposeUiNode.Companion.h);
                    Updater.d(composer, modifier, ComposeUiNode.Companion.d);
                    // The inner id-1 instance gets the same objects, including isLoggedIn and the
                    // first two actions read straight from fields. Both levels therefore share one
                    // ScrollState and one set of handlers; only id differs.
                    MoreScreenLayoutLambda content = new MoreScreenLayoutLambda(scrollState, isLoggedIn, this.showBanner, purchasesState, firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, firstCallback, seventhAction, safeSpaceRespect, this.secondCallback, eighthAction, ninthAction, tenthAction, eleventhAction, world, 1);
                    // The id-1 instance is wrapped with a fixed key before going to SurfaceKt.a.
                    SurfaceKt.a(null, null, 0L, 0L, 0.0F, 0.0F, null,
                            ComposableLambdaKt.b(-1528898244, content, composer), composer, 12582912, 127);
                    // The value from M1(30) is cast to int, which drops any fraction (78.75
                    // becomes 78). scrollState is the same object the id-1 column scrolls with.
                    StatusBarProtectorKt.StatusBarProtector(scrollState, (int) ((Density) composer.k(CompositionLocalsKt.h)).M1(30), 0L, 0.0F,
                            null, composer, 0);
                    composer.r();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ScrollState scrollState = (ScrollState) this.scrollState;
                PurchasesFeatureState purchasesState = (PurchasesFeatureState) this.purchasesState;
                Function0 thirdAction = (Function0) this.thirdAction;
                Function0 fourthAction = (Function0) this.fourthAction;
                Function0 fifthAction = (Function0) this.fifthAction;
                Function0 sixthAction = (Function0) this.sixthAction;
                Function0 seventhAction = (Function0) this.seventhAction;
                SafeSpaceRespect safeSpaceRespect = (SafeSpaceRespect) this.safeSpaceRespect;
                Function0 eighthAction = (Function0) this.eighthAction;
                Function0 ninthAction = (Function0) this.ninthAction;
                Function0 tenthAction = (Function0) this.tenthAction;
                Function0 eleventhAction = (Function0) this.eleventhAction;
                World world = (World) this.world;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Same flag test as for id 0; for example, obj2 = 3 has low bits 3, so the first
                // argument is true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // A new MutableState is built only when the value read from y() equals empty.
                    // Its start value is isLoggedIn && !showBanner. For example, logged in with no
                    // banner gives true, while logged in with a banner, or logged out, gives
                    // false.
                    Object remembered = composer.y();
                    boolean showBanner = this.showBanner;
                    Object empty = Composer.Companion.a;
                    if (remembered == empty) {
                        remembered = SnapshotStateKt.g(isLoggedIn && !showBanner);
                        composer.q(remembered);
                    }
                    MutableState state = (MutableState) remembered;
                    // The column modifier is built from scrollState plus LayoutKt.contentPadding,
                    // so this column and the id-0 StatusBarProtector are given the same scroll
                    // position object.
                    Modifier modifier = PaddingKt.e(ScrollKt.c(Modifier.Companion.a, scrollState, null, true),
                            LayoutKt.contentPadding(0.0F, composer, 3));
                    ColumnMeasurePolicy policy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                    int hashCode = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap map = composer.n();
                    Modifier materialized = ComposedModifierKt.d(composer, modifier);
                    Function0 constructor = ComposeUiNode.Companion.b;
                    if (composer.j() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(constructor);
                    } else {
                        composer.o();
                    }
                    Updater.d(composer, policy, ComposeUiNode.Companion.f);
                    Updater.d(composer, map, ComposeUiNode.Companion.e);
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                    Updater.c(composer, ComposeUiNode.Companion.h);
                    Updater.d(composer, materialized, ComposeUiNode.Companion.d);
                    // The current state value is read once per run of this body and passed as
                    // MenuSection's third argument.
                    boolean booleanValue = (Boolean) state.getValue();
                    // Like the state above, the Function1 is constructed from the same state
                    // object only when y() returns empty.
                    Object onStateChange = composer.y();
                    if (onStateChange == empty) {
                        onStateChange = new androidx.compose.foundation.text.contextmenu.provider.c(state, 1);
                        composer.q(onStateChange);
                    }
                    // Sections are called in the order menu, middle, bottom, then world footer;
                    // reordering these calls reorders what the column receives.
                    MoreScreenKt.MenuSection(purchasesState, showBanner, booleanValue, (Function1) onStateChange, firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, firstCallback, seventhAction, safeSpaceRespect, this.secondCallback, composer,
                            3072);
                    // MiddleSection takes its int first and the composer before eighthAction,
                    // unlike the other section calls.
                    MoreScreenKt.MiddleSection(0, composer, eighthAction);
                    MoreScreenKt.BottomSection(ninthAction, tenthAction, eleventhAction, composer, 0);
                    MoreScreenKt.WorldFooter(world, composer, 0);
                    composer.r();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // These casts reverse the second constructor's slot mapping. For example,
                // scrollState holds the TimeProvider and world holds ninthCallback. Changing one
                // side without the other causes a ClassCastException here.
                TimeProvider timeProvider = (TimeProvider) this.scrollState;
                OrderHistoryDetailsUiState uiState = (OrderHistoryDetailsUiState) this.purchasesState;
                ImmutableSet itemSet = (ImmutableSet) this.thirdAction;
                AddToCartEvent.ShowDialog showDialog = (AddToCartEvent.ShowDialog) this.fourthAction;
                Function2 biCallback = (Function2) this.fifthAction;
                Function1 thirdCallback = (Function1) this.sixthAction;
                Function1 fourthCallback = (Function1) this.seventhAction;
                Function1 fifthCallback = (Function1) this.eighthAction;
                Function2 secondBiCallback = (Function2) this.ninthAction;
                Function1 sixthCallback = (Function1) this.tenthAction;
                Function1 seventhCallback = (Function1) this.eleventhAction;
                Function1 eighthCallback = (Function1) this.safeSpaceRespect;
                Function1 ninthCallback = (Function1) this.world;
                Composer composer = (Composer) obj;
                // obj2 is not read; a fixed flag value goes through updateChangedFlags instead.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1572865);
                // isLoggedIn and showBanner carry the constructor's flag and otherFlag, passed
                // fourth and sixth; firstAction and secondAction are the two Function0 values.
                OrderHistoryDetailsScreenKt.OrderHistoryDetailsScreen(timeProvider, uiState, itemSet, isLoggedIn, showDialog, this.showBanner, firstAction, firstCallback, biCallback, this.secondCallback, thirdCallback, secondAction, fourthCallback, fifthCallback, secondBiCallback, sixthCallback, seventhCallback, eighthCallback, ninthCallback,
                        composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes id at 2 so invoke takes the default branch. Each argument is stored in a field named
     * for the More-screen layout, using the mapping below that the default branch reads back.
     */
    public MoreScreenLayoutLambda(TimeProvider timeProvider, OrderHistoryDetailsUiState uiState, ImmutableSet itemSet, boolean flag, AddToCartEvent.ShowDialog showDialog,
            boolean otherFlag, Function0 action, Function1 callback, Function2 biCallback, Function1 secondCallback, Function1 thirdCallback, Function0 secondAction, Function1 fourthCallback,
            Function1 fifthCallback, Function2 secondBiCallback, Function1 sixthCallback, Function1 seventhCallback, Function1 eighthCallback, Function1 ninthCallback, int i) {
        this.id = 2;
        // The TimeProvider goes into the scrollState slot and the ui state into purchasesState.
        this.scrollState = timeProvider;
        this.purchasesState = uiState;
        this.thirdAction = itemSet;
        this.isLoggedIn = flag;
        this.fourthAction = showDialog;
        this.showBanner = otherFlag;
        this.firstAction = action;
        this.firstCallback = callback;
        // From here on, Function1 and Function2 callbacks occupy slots named as actions, plus
        // safeSpaceRespect and world.
        this.fifthAction = biCallback;
        this.secondCallback = secondCallback;
        this.sixthAction = thirdCallback;
        this.secondAction = secondAction;
        this.seventhAction = fourthCallback;
        this.eighthAction = fifthCallback;
        this.ninthAction = secondBiCallback;
        this.tenthAction = sixthCallback;
        this.eleventhAction = seventhCallback;
        this.safeSpaceRespect = eighthCallback;
        this.world = ninthCallback;
    }
}
