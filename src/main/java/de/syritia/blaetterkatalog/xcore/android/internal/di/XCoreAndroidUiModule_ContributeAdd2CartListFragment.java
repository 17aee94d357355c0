/*
 * Lets dagger.android inject Add2CartListFragment through a subcomponent whose builder is reached
 * by the fragment's class.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListFragment;

@dagger.Module
public abstract class XCoreAndroidUiModule_ContributeAdd2CartListFragment {
  private XCoreAndroidUiModule_ContributeAdd2CartListFragment() {}

  /**
   * Map entry keyed by Add2CartListFragment.class. Injection looks up the fragment's own class
   * here, so a subclass without its own entry is not matched by this key.
   */
  @Binds
  @IntoMap
  @ClassKey(Add2CartListFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(Add2CartListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface Add2CartListFragmentSubcomponent extends AndroidInjector<Add2CartListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<Add2CartListFragment> {}
  }
}
