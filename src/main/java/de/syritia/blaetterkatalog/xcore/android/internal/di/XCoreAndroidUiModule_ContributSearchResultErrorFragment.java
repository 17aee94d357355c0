/*
 * Registers an injector for SearchResultErrorFragment, so that dagger.android can inject that
 * fragment's members through a subcomponent of its own.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultErrorFragment;

@dagger.Module
public abstract class XCoreAndroidUiModule_ContributSearchResultErrorFragment {
  private XCoreAndroidUiModule_ContributSearchResultErrorFragment() {}

  /**
   * Adds the subcomponent builder to the injector-factory map under the fragment's class. The key
   * must be exactly SearchResultErrorFragment, and Dagger rejects a second entry with the same key
   * in one map.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchResultErrorFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchResultErrorFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SearchResultErrorFragmentSubcomponent extends AndroidInjector<SearchResultErrorFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchResultErrorFragment> {}
  }
}
