/*
 * Each invocation launches a coroutine in the repository's own scope, which calls
 * refreshAndWait(true) on the repository. invoke then returns Unit without waiting for the
 * refresh.
 */
package de.ralmetra.app.core.remoteconfig.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RemoteConfigUpdateHandler implements Function1 {
    public final RsmRemoteConfigRepository repository;

    public RemoteConfigUpdateHandler(RsmRemoteConfigRepository rsmRemoteConfigRepository) {
        this.repository = rsmRemoteConfigRepository;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean bool = (Boolean) o;
        // EmptyCoroutineContext adds nothing, so the coroutine runs with only the context of the
        // repository's scope.
        BuildersKt.launch(this.repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> this.repository.refreshAndWait(true, (kotlin.coroutines.Continuation) continuation));
        return Unit.INSTANCE;
    }
}
