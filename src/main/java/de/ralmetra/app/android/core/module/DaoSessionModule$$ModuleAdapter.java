/*
 * Tells the Dagger 1 runtime which bindings DaoSessionModule contributes: one DaoSession binding,
 * whose adapter requests a Context binding during linking and then calls the module's
 * provideCouponWebService with that Context to build the session. AuthenticationManager is listed
 * as the module's members-injection entry point.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import android.content.Context;
import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;
import de.ralmetra.app.dao.model.DaoSession;
import java.util.Set;
import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link DaoSessionModule}.
 */
public final class DaoSessionModule$$ModuleAdapter extends ModuleAdapter<DaoSessionModule> {
    private static final String[] INJECTS = {

            "members/de.ralmetra.app.android.auth.AuthenticationManager",

    };
    private static final Class<?>[] STATIC_INJECTIONS = {
    };
    private static final Class<?>[] INCLUDES = {
    };

    public DaoSessionModule$$ModuleAdapter() {
        // The boolean arguments mark the module as not overriding, not complete and a library, so
        // its Context dependency has to come from another module in the same graph.
        super(DaoSessionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup map, DaoSessionModule module) {
        map.a("de.ralmetra.app.dao.model.DaoSession", new ProvideCouponWebServiceProvidesAdapter(module));
    }

    @Override
    public DaoSessionModule newModule() {
        return new DaoSessionModule();
    }

    public static final class ProvideCouponWebServiceProvidesAdapter extends
            ProvidesBinding<DaoSession> implements Provider<DaoSession> {
        private final DaoSessionModule module;
        private Binding<Context> context;

        public ProvideCouponWebServiceProvidesAdapter(DaoSessionModule module) {
            // The true argument makes the binding a singleton, which matches the @Singleton
            // annotation on the provider method.
            super("de.ralmetra.app.dao.model.DaoSession", true, "de.ralmetra.app.android.core.module.DaoSessionModule", "provideCouponWebService");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // context stays null until the linker runs attach, so get must not be called before
            // the graph is linked.
            context = (Binding<Context>) linker.requestBinding("android.content.Context", DaoSessionModule.class, getClass().getClassLoader());
        }

        @Override
        public DaoSession get() {
            return module.provideCouponWebService(context.get());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Reporting context here lets the graph check that a Context binding exists.
            getBindings.add(context);
        }
    }
}
