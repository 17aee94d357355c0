package de.ralmetra.app.android.core.module;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class RootModule$$ModuleAdapter$ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final RootModule module;

    public RootModule$$ModuleAdapter$ProvideContextProvidesAdapter(RootModule module) {
        // Binds the same Context key that the DaoSession binding requests in attach; it yields
        // null if this module came from the no-arg constructor.
        super("android.content.Context", true, "de.ralmetra.app.android.core.module.RootModule", "provideContext");
        this.module = module;
        setLibrary(false);
    }

    @Override
    public Context get() {
        return module.provideContext();
    }
}
