/*
 * Stores every More-screen input so that MoreScreenKt.MoreScreen can be run again as a Function2.
 * invoke takes a Composer as its first argument and forwards all twenty stored values in the same
 * order the constructor received them. It ignores its second argument and instead passes
 * RecomposeScopeImplKt.updateChangedFlags(1) as the flag value. Nothing is recomputed between
 * calls. Each invocation reuses the exact objects captured at construction, including the same
 * ScrollState.
 */
package de.ralmetra.app.android.ui.more;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.android.ui.view.SafeSpaceRespect;
import de.ralmetra.toolbox.datetime.TimeProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MoreScreenLambda implements Function2 {

    public final PurchasesFeatureState purchasesState;

    public final boolean isLoggedIn;

    public final boolean showBanner;

    public final World world;

    public final TimeProvider timeProvider;

    /**
     * The eleven Function0 actions and two Function1 callbacks are told apart only by position, so
     * their order must match MoreScreen's parameter list.
     */
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function1 firstCallback;
    public final Function0 seventhAction;
    public final Function0 eighthAction;
    public final Function0 ninthAction;
    public final Function0 tenthAction;
    public final Function0 eleventhAction;
    public final ScrollState scrollState;
    public final SafeSpaceRespect safeSpaceRespect;
    public final Function1 secondCallback;

    /**
     * Swapping two Function0 arguments still compiles but wires a click to the wrong handler,
     * because MoreScreen receives them positionally.
     */
    public MoreScreenLambda(PurchasesFeatureState purchasesState, boolean isLoggedIn, boolean showBanner, World world, TimeProvider timeProvider, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function1 firstCallback, Function0 seventhAction, Function0 eighthAction, Function0 ninthAction, Function0 tenthAction, Function0 eleventhAction, ScrollState scrollState, SafeSpaceRespect safeSpaceRespect, Function1 secondCallback, int i) {
        this.purchasesState = purchasesState;
        this.isLoggedIn = isLoggedIn;
        this.showBanner = showBanner;
        this.world = world;
        this.timeProvider = timeProvider;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.firstCallback = firstCallback;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.tenthAction = tenthAction;
        this.eleventhAction = eleventhAction;
        this.scrollState = scrollState;
        this.safeSpaceRespect = safeSpaceRespect;
        this.secondCallback = secondCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer or the cast throws ClassCastException; obj2 is never read, so the
        // caller's flags do not reach MoreScreen.
        MoreScreenKt.MoreScreen(this.purchasesState, this.isLoggedIn, this.showBanner, this.world, this.timeProvider, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.firstCallback, this.seventhAction, this.eighthAction, this.ninthAction, this.tenthAction, this.eleventhAction, this.scrollState, this.safeSpaceRespect, this.secondCallback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
