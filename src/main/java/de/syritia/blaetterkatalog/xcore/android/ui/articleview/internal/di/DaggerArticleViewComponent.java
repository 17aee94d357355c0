/*
 * Implements ArticleViewComponent. The Builder collects the activity, Context and XCoreDataBundle,
 * and build() creates the component only once all three are set. initialize keeps the context and
 * bundle and sets up two providers: one makes a new fragment subcomponent builder per request, the
 * other hands out one Bus for the component's lifetime. Injecting the activity gives it fresh
 * XCoreAppSettings and a DispatchingAndroidInjector that routes ArticleViewFragment to that
 * subcomponent builder. The fragment's subcomponent then fills the fragment from the parent's
 * shared context, bundle and Bus, and creates a new translator, settings, storage File and
 * SettingsDialog on each injection.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Providers;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewActivity;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewActivity_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewFragment;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewFragment_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.SettingsDialog;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.SettingsDialog_Factory;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerArticleViewComponent implements ArticleViewComponent {
    /**
     * Each get() returns a new builder, so every fragment instance is injected by its own
     * subcomponent.
     */
    private Provider<ArticleViewModule_ContributeArticleViewFragment.ArticleViewFragmentSubcomponent.Builder> articleViewFragmentSubcomponentBuilderProvider;
    private Context context;
    /**
     * Wrapped in DoubleCheck, so the activity's fragments and their settings dialogs all share one
     * Bus.
     */
    private Provider<Bus> provideBusProvider;
    private XCoreDataBundle xCoreDataBundle;

    public final class ArticleViewFragmentSubcomponentBuilder extends ArticleViewModule_ContributeArticleViewFragment.ArticleViewFragmentSubcomponent.Builder {
        private ArticleViewFragment seedInstance;

        private ArticleViewFragmentSubcomponentBuilder() {}

        @Override
        public ArticleViewModule_ContributeArticleViewFragment.ArticleViewFragmentSubcomponent build() {
            // AndroidInjector.Builder.create calls seedInstance before build. Without a seeded
            // fragment, build throws IllegalStateException naming the fragment class.
            if (this.seedInstance != null) {
                return new ArticleViewFragmentSubcomponentImpl(this);
            }
            throw new IllegalStateException(ArticleViewFragment.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(ArticleViewFragment articleViewFragment) {
            this.seedInstance = Preconditions.checkNotNull(articleViewFragment);
        }
    }

    public final class ArticleViewFragmentSubcomponentImpl implements ArticleViewModule_ContributeArticleViewFragment.ArticleViewFragmentSubcomponent {
        /**
         * The builder's seeded fragment is not kept. Injection works on the fragment passed to
         * inject.
         */
        private ArticleViewFragmentSubcomponentImpl(ArticleViewFragmentSubcomponentBuilder builder) {
        }

        /**
         * A new SettingsDialog is built on every injection, with the shared Bus and its own newly
         * created XCoreAppSettings.
         */
        private SettingsDialog getSettingsDialog() {
            return SettingsDialog_Factory.newSettingsDialog(DaggerArticleViewComponent.this.provideBusProvider.get(), DaggerArticleViewComponent.this.getXCoreAppSettings());
        }

        /**
         * Each getXCoreAppSettings call creates a separate instance. The fragment's settings and
         * its dialog's settings are therefore distinct objects built from the same bundle and
         * context.
         */
        private ArticleViewFragment injectArticleViewFragment(ArticleViewFragment articleViewFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(articleViewFragment, DaggerArticleViewComponent.this.getDispatchingAndroidInjectorOfFragment());
            ArticleViewFragment_MembersInjector.injectBus(articleViewFragment, DaggerArticleViewComponent.this.provideBusProvider.get());
            ArticleViewFragment_MembersInjector.injectXCoreTranslator(articleViewFragment, DaggerArticleViewComponent.this.getXCoreTranslator());
            // getNamedFile throws NullPointerException when no storage directory resolves, which
            // stops the whole fragment injection at this step.
            ArticleViewFragment_MembersInjector.injectExternalStoragePlace(articleViewFragment, DaggerArticleViewComponent.this.getNamedFile());
            ArticleViewFragment_MembersInjector.injectSettingsDialog(articleViewFragment, getSettingsDialog());
            ArticleViewFragment_MembersInjector.injectXCoreAppSettings(articleViewFragment, DaggerArticleViewComponent.this.getXCoreAppSettings());
            ArticleViewFragment_MembersInjector.injectApplicationContext(articleViewFragment, DaggerArticleViewComponent.this.context);
            return articleViewFragment;
        }

        @Override
        public void inject(ArticleViewFragment articleViewFragment) {
            injectArticleViewFragment(articleViewFragment);
        }
    }

    public static final class Builder extends ArticleViewComponent.Builder {
        private Context context;
        private ArticleViewActivity seedInstance;
        private XCoreDataBundle xCoreDataBundle;

        private Builder() {
        }

        @Override
        public ArticleViewComponent build() {
            // The checks run in this order (activity, context, bundle), so the first missing value
            // decides the exception message.
            if (this.seedInstance == null) {
                throw new IllegalStateException(ArticleViewActivity.class.getCanonicalName() + " must be set");
            }
            if (this.context == null) {
                throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
            } else if (this.xCoreDataBundle != null) {
                return new DaggerArticleViewComponent(this);
            } else {
                throw new IllegalStateException(XCoreDataBundle.class.getCanonicalName() + " must be set");
            }
        }

        @Override
        public Builder context(Context context) {
            // checkNotNull makes a null argument fail here with NullPointerException rather than
            // later in build.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public void seedInstance(ArticleViewActivity articleViewActivity) {
            this.seedInstance = Preconditions.checkNotNull(articleViewActivity);
        }

        @Override
        public Builder xCoreDataBundle(XCoreDataBundle xCoreDataBundle) {
            this.xCoreDataBundle = Preconditions.checkNotNull(xCoreDataBundle);
            return this;
        }
    }

    private DaggerArticleViewComponent(Builder builder) {
        initialize(builder);
    }

    public static ArticleViewComponent.Builder builder() {
        return new Builder();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfFragment() {
        // Built fresh on each call from a one-entry class map and an empty second map. It
        // therefore holds a factory only for ArticleViewFragment and none for any other class.
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        // The raw Provider cast lets the builder provider serve as a Provider of
        // AndroidInjector.Factory. This holds because the subcomponent builder extends
        // AndroidInjector.Builder, which implements AndroidInjector.Factory.
        return Collections.singletonMap(ArticleViewFragment.class, (Provider) this.articleViewFragmentSubcomponentBuilderProvider);
    }

    private File getNamedFile() {
        return ArticleViewModule_ProvideExternalStoragePlaceFactory.proxyProvideExternalStoragePlace(this.context);
    }

    /**
     * Not cached: each call creates new XCoreAppSettings with their own new XCoreTranslator.
     */
    private XCoreAppSettings getXCoreAppSettings() {
        return new XCoreAppSettings(this.xCoreDataBundle, getXCoreTranslator(), this.context);
    }

    private XCoreTranslator getXCoreTranslator() {
        return new XCoreTranslator(this.context, this.xCoreDataBundle);
    }

    /**
     * Copies the builder's checked values. The seeded activity is not stored here.
     */
    private void initialize(Builder builder) {
        this.xCoreDataBundle = builder.xCoreDataBundle;
        this.context = builder.context;
        this.articleViewFragmentSubcomponentBuilderProvider = new Provider<ArticleViewModule_ContributeArticleViewFragment.ArticleViewFragmentSubcomponent.Builder>() {
            @Override
            public ArticleViewModule_ContributeArticleViewFragment.ArticleViewFragmentSubcomponent.Builder get() {
                return new ArticleViewFragmentSubcomponentBuilder();
            }
        };
        // The chain goes factory, then Dagger provider, then DoubleCheck, so provideBus runs at
        // most once per component, on the first get().
        this.provideBusProvider = DoubleCheck.provider(Providers.asDaggerProvider(ArticleViewModule_ProvideBusFactory.create()));
    }

    private ArticleViewActivity injectArticleViewActivity(ArticleViewActivity articleViewActivity) {
        // The activity receives its own XCoreAppSettings instance, separate from those given to
        // fragments.
        ArticleViewActivity_MembersInjector.injectXCoreAppSettings(articleViewActivity, getXCoreAppSettings());
        ArticleViewActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(articleViewActivity, getDispatchingAndroidInjectorOfFragment());
        return articleViewActivity;
    }

    @Override
    public void inject(ArticleViewActivity articleViewActivity) {
        injectArticleViewActivity(articleViewActivity);
    }
}
