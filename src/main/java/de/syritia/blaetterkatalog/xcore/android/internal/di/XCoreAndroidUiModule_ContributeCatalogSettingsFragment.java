/*
 * Adds CatalogSettingsFragment to the dagger.android injector map through a subcomponent of its
 * own.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings.CatalogSettingsFragment;

@dagger.Module
public abstract class XCoreAndroidUiModule_ContributeCatalogSettingsFragment {
  private XCoreAndroidUiModule_ContributeCatalogSettingsFragment() {}

  /**
   * Binds the builder into the map under CatalogSettingsFragment.class. Injection finds it by the
   * fragment's runtime class, so the key has to match that class exactly.
   */
  @Binds
  @IntoMap
  @ClassKey(CatalogSettingsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CatalogSettingsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CatalogSettingsFragmentSubcomponent extends AndroidInjector<CatalogSettingsFragment> {
    /**
     * Receives the fragment instance that its subcomponent will inject.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CatalogSettingsFragment> {}
  }
}
