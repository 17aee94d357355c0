package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DispatcherModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {

    public static final class InstanceHolder {}

    /**
     * The static path and get share this body, so both give back the same IO scheduler object.
     */
    public static CoroutineDispatcher provideIoDispatcher() {
        DefaultScheduler dispatcher = Dispatchers.a;
        // The object returned comes from DefaultIoScheduler. Its own type is widened to
        // CoroutineDispatcher on return.
        DefaultIoScheduler ioDispatcher = DefaultIoScheduler.b;
        Preconditions.d(ioDispatcher);
        return ioDispatcher;
    }

    @Override
    public final Object get() {
        return provideIoDispatcher();
    }
}
