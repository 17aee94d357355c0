package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Supplies the default CoroutineDispatcher binding. get returns the scheduler it read, unchanged
 * after the Preconditions call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DispatcherModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {

    public static final class InstanceHolder {}

    @Override
    public final Object get() {
        DefaultScheduler dispatcher = Dispatchers.a;
        Preconditions.d(dispatcher);
        return dispatcher;
    }
}
