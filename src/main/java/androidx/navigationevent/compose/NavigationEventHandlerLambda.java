/*
 * Replays a call to NavigationEventHandlerKt.b with a state, two booleans and four Function0
 * callbacks captured at construction. It is invoked with a Composer and an Integer whose value is
 * discarded. The branch field selects a switch case, but both cases make the identical call with
 * the same fields and with the stored flags after bit 1 is set.
 */
package androidx.navigationevent.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class NavigationEventHandlerLambda implements Function2 {
    public final /* synthetic */ int branch;
    public final /* synthetic */ NavigationEventState state;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function0 onEvent;
    public final /* synthetic */ Function0 onStarted;
    public final /* synthetic */ boolean hasHandler;
    public final /* synthetic */ Function0 onCancel;
    public final /* synthetic */ Function0 onComplete;
    /**
     * These are the change flags from construction. Each invoke passes changedFlags with bit 1 set
     * through updateChangedFlags, so a stored 2 becomes updateChangedFlags(3).
     */
    public final /* synthetic */ int changedFlags;

    /**
     * The parameters are stored in the same order that invoke passes them to
     * NavigationEventHandlerKt.b, with branch given last.
     */
    public /* synthetic */ NavigationEventHandlerLambda(NavigationEventState state, boolean enabled, Function0 onEvent, Function0 onStarted, boolean hasHandler, Function0 onCancel, Function0 onComplete, int changedFlags, int branch) {
        this.branch = branch;
        this.state = state;
        this.enabled = enabled;
        this.onEvent = onEvent;
        this.onStarted = onStarted;
        this.hasHandler = hasHandler;
        this.onCancel = onCancel;
        this.onComplete = onComplete;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NavigationEventHandlerKt.b(this.state, this.enabled, this.onEvent, this.onStarted, this.hasHandler, this.onCancel, this.onComplete, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NavigationEventHandlerKt.b(this.state, this.enabled, this.onEvent, this.onStarted, this.hasHandler, this.onCancel, this.onComplete, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
