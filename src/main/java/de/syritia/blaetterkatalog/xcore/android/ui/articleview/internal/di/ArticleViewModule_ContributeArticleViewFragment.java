/*
 * Registers ArticleViewFragment for Android injection. It declares a subcomponent for the fragment
 * and binds that subcomponent's builder, as an AndroidInjector.Factory, into a map keyed by the
 * fragment class, where a DispatchingAndroidInjector finds it.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewFragment;

@Module(subcomponents = ArticleViewModule_ContributeArticleViewFragment.ArticleViewFragmentSubcomponent.class)
public abstract class ArticleViewModule_ContributeArticleViewFragment {
    /**
     * The class only carries bindings and is never instantiated.
     */
    private ArticleViewModule_ContributeArticleViewFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ArticleViewFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ArticleViewFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ArticleViewFragmentSubcomponent extends AndroidInjector<ArticleViewFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ArticleViewFragment> {}
    }
}
