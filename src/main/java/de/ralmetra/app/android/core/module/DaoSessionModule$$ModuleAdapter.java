package de.ralmetra.app.android.core.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link DaoSessionModule}.
 */
public final class DaoSessionModule$$ModuleAdapter extends ModuleAdapter<DaoSessionModule> {
    /**
     * AuthenticationManager is the only class listed here as a member-injection entry point for
     * this module.
     */
    private static final String[] INJECTS = {

            "members/de.ralmetra.app.android.auth.AuthenticationManager",

    };
    private static final Class<?>[] STATIC_INJECTIONS = {
    };
    private static final Class<?>[] INCLUDES = {
    };

    public DaoSessionModule$$ModuleAdapter() {
        // Passes overrides false, complete false and library true; it is not complete because
        // Context comes from another module, such as RootModule, which includes this one.
        super(DaoSessionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup map, DaoSessionModule module) {
        map.a("de.ralmetra.app.dao.model.DaoSession", new DaoSessionModule$$ModuleAdapter$ProvideCouponWebServiceProvidesAdapter(module));
    }

    @Override
    public DaoSessionModule newModule() {
        return new DaoSessionModule();
    }
}
