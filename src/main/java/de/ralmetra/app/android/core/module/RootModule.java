/*
 * Holds the application object and its application context, and serves both as singletons to the
 * Dagger graph.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;

import dagger.Provides;

import de.ralmetra.app.android.core.RalmetraApplication;

import javax.inject.Singleton;

/**
 * RootModule is the root module for Dagger to provide singletons.
 */
@dagger.Module
public class RootModule {

    private RalmetraApplication application;
    private Context context;

    /**
     * Leaves both fields null, so both provider methods then return null.
     */
    public RootModule() {
    }

    public RootModule(RalmetraApplication ralmetraApplication) {
        this.application = ralmetraApplication;
        // The Context binding hands out this application context, not the application object
        // passed in.
        this.context = ralmetraApplication.getApplicationContext();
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
