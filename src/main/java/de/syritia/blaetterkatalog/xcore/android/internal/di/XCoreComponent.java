/*
 * Declares the singleton-scoped Dagger component that injects an XCoreAndroidUi. It is built
 * through a builder that binds a Context and an XCoreDataBundle as instances.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import android.content.Context;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;

import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Singleton;

@Singleton
@Component()
public interface XCoreComponent extends AndroidInjector<XCoreAndroidUi> {
    /**
     * Both setters return the builder, so they can be chained before the inherited build step.
     */
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<XCoreAndroidUi> {
        @BindsInstance
        public abstract Builder context(Context context);

        @BindsInstance
        public abstract Builder xCoreDataBundle(XCoreDataBundle xCoreDataBundle);
    }
}
