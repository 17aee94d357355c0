/*
 * Holds one of three sets of captured arguments and, when invoked with a Composer, replays a call
 * to the composable chosen by branch, so the same call can run again later with the same inputs.
 * The first constructor always picks branch 0, and the second takes the branch as an argument. The
 * stored values pass through untyped fields, and invoke casts them back to the types its chosen
 * callee needs.
 */
package androidx.navigation3.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation3.scene.SceneState;
import androidx.navigationevent.compose.NavigationEventState;

import de.ralmetra.app.android.ui.orderhistory.OrderHistoryScreenKt;
import de.ralmetra.app.android.ui.orderhistory.OrderHistoryUiState;
import de.ralmetra.designsystem.core.molecule.AppBarKt;
import de.ralmetra.toolbox.datetime.TimeProvider;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final /* synthetic */ class MultiSceneLambda implements Function2 {
    // Selects the composable to restart: 0 scene display, 1 order history, 2 top app bar.
    public final /* synthetic */ int branch;
    /**
     * These argument fields have no fixed types, because what they hold depends on branch. Invoke
     * casts each one back, so a value stored under the wrong branch fails with a
     * ClassCastException only when invoke runs, not at construction.
     */
    public final /* synthetic */ Object firstArg;
    public final /* synthetic */ Object secondArg;
    public final /* synthetic */ Object thirdArg;
    public final /* synthetic */ Object fourthArg;
    public final /* synthetic */ Object sixthArg;
    public final /* synthetic */ Object seventhArg;
    public final /* synthetic */ Function fifthArg;
    /**
     * These are the change flags captured at construction. Invoke sets bit 1 before passing them
     * through updateChangedFlags, so a stored 4 becomes updateChangedFlags(5).
     */
    public final /* synthetic */ int changedFlags;

    /**
     * The Function2 parameter goes to fifthArg and the two Function1 parameters go to sixthArg and
     * seventhArg. That is exactly the order in which invoke hands them to NavDisplayKt.a.
     */
    public /* synthetic */ MultiSceneLambda(SceneState firstArg, NavigationEventState secondArg, Modifier thirdArg, Alignment fourthArg, Function1 sixthArg, Function1 seventhArg, Function2 fifthArg, int changedFlags) {
        this.branch = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NavDisplayKt.a((SceneState) this.firstArg, (NavigationEventState) this.secondArg, (Modifier) this.thirdArg, (Alignment) this.fourthArg, (Function1) this.sixthArg, (Function1) this.seventhArg, (Function2) this.fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                OrderHistoryScreenKt.OrderHistoryContent((OrderHistoryUiState) this.firstArg, (TimeProvider) this.secondArg, (Function0) this.thirdArg, (Function0) this.fourthArg, (Function0) this.fifthArg, (Function1) this.sixthArg, (Function1) this.seventhArg, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Any branch value other than 0 and 1, including one passed to the second constructor,
            // ends up here.
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppBarKt.TitledTopAppBar((String) this.firstArg, (Function0) this.secondArg, (Modifier) this.thirdArg, (Function4) this.fourthArg, (Function2) this.fifthArg, (String) this.sixthArg, (String) this.seventhArg, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The caller must supply values whose runtime types match the casts that the given branch
     * makes in invoke.
     */
    public /* synthetic */ MultiSceneLambda(Object firstArg, Object secondArg, Object thirdArg, Function fourthArg, Function fifthArg, Object sixthArg, Object seventhArg, int changedFlags, int branch) {
        this.branch = branch;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
        this.changedFlags = changedFlags;
    }
}
