/*
 * Declares the singleton-scoped component that injects ArticleViewActivity. Its builder binds an
 * XCoreDataBundle and a Context as instances, so anything in the graph can request them directly.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di;

import android.content.Context;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;

import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewActivity;

import javax.inject.Singleton;

@Singleton
@Component
public interface ArticleViewComponent extends AndroidInjector<ArticleViewActivity> {
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<ArticleViewActivity> {
        @BindsInstance
        public abstract Builder xCoreDataBundle(XCoreDataBundle bundle);

        @BindsInstance
        public abstract Builder context(Context c);
    }
}
