/*
 * Provides the dagger.android injector for TocFragment by way of the subcomponent below.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocFragment;

@dagger.Module
public abstract class XCoreAndroidUiModule_ContributeTocFragment {
  private XCoreAndroidUiModule_ContributeTocFragment() {}

  /**
   * Registers the builder under TocFragment.class. Binding this key twice in one map makes Dagger
   * reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(TocFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TocFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TocFragmentSubcomponent extends AndroidInjector<TocFragment> {
    /**
     * Builds the subcomponent that injects one TocFragment instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TocFragment> {}
  }
}
