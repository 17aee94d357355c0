package de.ralmetra.app.android.core.module;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import de.ralmetra.app.dao.model.DaoSession;

import java.util.Set;

import javax.inject.Provider;

public final class DaoSessionModule$$ModuleAdapter$ProvideCouponWebServiceProvidesAdapter extends
        ProvidesBinding<DaoSession> implements Provider<DaoSession> {
    private final DaoSessionModule module;
    private Binding<Context> context;

    public DaoSessionModule$$ModuleAdapter$ProvideCouponWebServiceProvidesAdapter(DaoSessionModule module) {
        // Binds under the DaoSession key with singleton set to true; the last two strings name the
        // providing module and method.
        super("de.ralmetra.app.dao.model.DaoSession", true, "de.ralmetra.app.android.core.module.DaoSessionModule", "provideCouponWebService");
        this.module = module;
        // Marked as library, matching the library flag this module's adapter passes.
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        // Context is looked up at link time, not in the constructor, so get() depends on attach
        // having run; otherwise context is still null.
        context = (Binding<Context>) linker.requestBinding("android.content.Context", DaoSessionModule.class, getClass().getClassLoader());
    }

    @Override
    public DaoSession get() {
        return module.provideCouponWebService(context.get());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Declaring Context as a dependency lets the graph check that some included module binds
        // it.
        getBindings.add(context);
    }
}
