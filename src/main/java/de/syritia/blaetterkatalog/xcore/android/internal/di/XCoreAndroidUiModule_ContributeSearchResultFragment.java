/*
 * Registers a subcomponent-based injector for SearchResultFragment so that dagger.android can fill
 * its injected members.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultFragment;

@dagger.Module
public abstract class XCoreAndroidUiModule_ContributeSearchResultFragment {
  private XCoreAndroidUiModule_ContributeSearchResultFragment() {}

  /**
   * Keyed by SearchResultFragment.class, which is the class that injection looks up. A subclass
   * needs an entry of its own.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchResultFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchResultFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SearchResultFragmentSubcomponent extends AndroidInjector<SearchResultFragment> {
    /**
     * Seeded with the fragment instance, then built into the subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchResultFragment> {}
  }
}
