/*
 * Supplies the Bus from ArticleViewModule.provideBus as a Factory. One shared INSTANCE is enough
 * because the factory holds no state, and each get() calls the module method again.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleViewModule_ProvideBusFactory implements Factory<Bus> {
    private static final ArticleViewModule_ProvideBusFactory INSTANCE = new ArticleViewModule_ProvideBusFactory();

    public static ArticleViewModule_ProvideBusFactory create() {
        return INSTANCE;
    }

    public static Bus provideInstance() {
        return proxyProvideBus();
    }

    public static Bus proxyProvideBus() {
        // Throws NullPointerException with this message if provideBus returned null.
        return Preconditions.checkNotNull(ArticleViewModule.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Bus get() {
        return provideInstance();
    }
}
