package de.ralmetra.app.android.core.module;

import dagger.internal.ProvidesBinding;

import de.ralmetra.app.android.core.RalmetraApplication;

import javax.inject.Provider;

public final class RootModule$$ModuleAdapter$ProvideApplicationProvidesAdapter extends ProvidesBinding<RalmetraApplication> implements Provider<RalmetraApplication> {
    private final RootModule module;

    public RootModule$$ModuleAdapter$ProvideApplicationProvidesAdapter(RootModule module) {
        // Singleton binding under the RalmetraApplication key; no attach is needed because
        // provideApplication takes no arguments.
        super("de.ralmetra.app.android.core.RalmetraApplication", true, "de.ralmetra.app.android.core.module.RootModule", "provideApplication");
        this.module = module;
        // Not a library binding, unlike the DaoSession binding.
        setLibrary(false);
    }

    @Override
    public RalmetraApplication get() {
        return module.provideApplication();
    }
}
