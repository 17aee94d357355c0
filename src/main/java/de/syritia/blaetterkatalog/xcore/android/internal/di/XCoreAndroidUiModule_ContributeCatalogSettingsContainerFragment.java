/*
 * Makes CatalogSettingContainerFragment injectable through dagger.android, with a subcomponent
 * dedicated to that fragment type.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingContainerFragment;

@dagger.Module
public abstract class XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment {
  private XCoreAndroidUiModule_ContributeCatalogSettingsContainerFragment() {}

  /**
   * The map key is CatalogSettingContainerFragment.class, so only fragments of that exact class
   * reach this builder. Another binding with this key in the same map is rejected by Dagger.
   */
  @Binds
  @IntoMap
  @ClassKey(CatalogSettingContainerFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CatalogSettingContainerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CatalogSettingContainerFragmentSubcomponent extends AndroidInjector<CatalogSettingContainerFragment> {
    /**
     * Builds one subcomponent per injection call, seeded with the fragment being injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CatalogSettingContainerFragment> {}
  }
}
