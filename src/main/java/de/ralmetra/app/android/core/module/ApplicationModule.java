/*
 * Holds the application object and its application context and hands both out as @Singleton
 * bindings, so every consumer gets the same two instances for the life of the module.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;

import dagger.Provides;

import de.ralmetra.app.android.core.RalmetraApplication;

import javax.inject.Singleton;

/**
 * DI module for dependencies provided tied to the lifecycle of the Application instance.
 */
@dagger.Module
public class ApplicationModule {

    private final RalmetraApplication application;
    private final Context context;

    public ApplicationModule(final RalmetraApplication application) {
        this.application = application;
        // Read once at construction, so provideContext always returns this same object.
        context = application.getApplicationContext();
    }

    @Provides
    @Singleton
    RalmetraApplication provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }
}
