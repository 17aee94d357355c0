/*
 * Makes SearchSidePanelFragment injectable through dagger.android by declaring a subcomponent and
 * its map entry.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchSidePanelFragment;

@dagger.Module
public abstract class XCoreAndroidUiModule_ContributeSearchSidePanelFragment {
  private XCoreAndroidUiModule_ContributeSearchSidePanelFragment() {}

  /**
   * Puts the builder into the injector-factory map under SearchSidePanelFragment.class. Injection
   * chooses its factory by the fragment's own class, and duplicate keys are rejected by Dagger.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchSidePanelFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchSidePanelFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SearchSidePanelFragmentSubcomponent extends AndroidInjector<SearchSidePanelFragment> {
    /**
     * A subcomponent is created per injection call for the given fragment.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchSidePanelFragment> {}
  }
}
