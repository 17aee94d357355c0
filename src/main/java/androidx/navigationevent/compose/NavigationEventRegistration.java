/*
 * Registers the captured handler for the captured state, at most once per state. The state's field
 * e records the handler. A null e means no handler is registered yet. When e is null, invoke
 * stores the handler, passes the dispatcher and handler to NavigationEventDispatcher.a, and
 * returns an object built from the handler and the state. When e is non-null, it throws instead.
 */
package androidx.navigationevent.compose;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.navigationevent.NavigationEventDispatcher;
import androidx.navigationevent.NavigationEventHandler;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class NavigationEventRegistration implements Function1 {
    public final /* synthetic */ NavigationEventState state;
    public final /* synthetic */ ComposeNavigationEventHandler handler;
    public final /* synthetic */ NavigationEventDispatcher dispatcher;

    public /* synthetic */ NavigationEventRegistration(NavigationEventState state, ComposeNavigationEventHandler handler, NavigationEventDispatcher dispatcher) {
        this.state = state;
        this.handler = handler;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) scopeArg;
        NavigationEventState navigationEventState = this.state;
        // The scope is cast but not used further. Only state.e decides between registering and
        // throwing.
        NavigationEventHandler navigationEventHandler = navigationEventState.e;
        ComposeNavigationEventHandler composeNavigationEventHandler = this.handler;
        if (navigationEventHandler == null) {
            // The handler is recorded in the state before the dispatcher call. If the same state
            // is invoked again after this, it hits the exception below.
            navigationEventState.e = composeNavigationEventHandler;
            NavigationEventDispatcher.a(this.dispatcher, composeNavigationEventHandler);
            return new NavigationEventHandlerKt$NavigationEventHandler$lambda$17$lambda$16$$inlined$onDispose$1(composeNavigationEventHandler, navigationEventState);
        }
        // This throws before anything is changed. A rejected second registration leaves state.e
        // and the dispatcher exactly as they were.
        throw new IllegalArgumentException(("NavigationEventState '" + navigationEventState + "' is already registered with a NavigationEventHandler '" + composeNavigationEventHandler + "'.").toString());
    }
}
