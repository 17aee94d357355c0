/*
 * Supplies the dagger.android injector used for OverviewFragment, built from the subcomponent
 * below.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.OverviewFragment;

@dagger.Module
public abstract class XCoreAndroidUiModule_ContributeOverviewFragment {
  private XCoreAndroidUiModule_ContributeOverviewFragment() {}

  /**
   * Places this builder in the injector-factory map keyed by OverviewFragment.class. A duplicate
   * key in the same map makes Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(OverviewFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OverviewFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface OverviewFragmentSubcomponent extends AndroidInjector<OverviewFragment> {
    /**
     * Each injection of an OverviewFragment goes through a fresh subcomponent built here.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OverviewFragment> {}
  }
}
