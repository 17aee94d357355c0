/*
 * Contributes a member injector for AdditionalContentFragment to the dagger.android injector map,
 * backed by a subcomponent declared below.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent.AdditionalContentFragment;

@dagger.Module
public abstract class XCoreAndroidUiModule_ContributeAdditionalContentFragment {
  /**
   * Private constructor: the module holds only abstract bindings and is never instantiated.
   */
  private XCoreAndroidUiModule_ContributeAdditionalContentFragment() {}

  /**
   * Binds the subcomponent builder as the injector factory that is found under
   * AdditionalContentFragment.class when that fragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(AdditionalContentFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdditionalContentFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AdditionalContentFragmentSubcomponent extends AndroidInjector<AdditionalContentFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdditionalContentFragment> {}
  }
}
