package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Supplies the main-thread CoroutineDispatcher binding.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DispatcherModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {

    public static final class InstanceHolder {}

    @Override
    public final Object get() {
        DefaultScheduler dispatcher = Dispatchers.a;
        // The returned dispatcher comes from MainDispatcherLoader. It is widened from
        // MainCoroutineDispatcher to CoroutineDispatcher on return.
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.a;
        Preconditions.d(mainDispatcher);
        return mainDispatcher;
    }
}
