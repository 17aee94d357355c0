/*
 * Hooks ShareFragment into dagger.android injection through a dedicated subcomponent.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.share.ShareFragment;

@dagger.Module
public abstract class XCoreAndroidUiModule_ContributeShareFragment {
  private XCoreAndroidUiModule_ContributeShareFragment() {}

  /**
   * Maps ShareFragment.class to this builder. The key must match the fragment's runtime class for
   * injection to find it.
   */
  @Binds
  @IntoMap
  @ClassKey(ShareFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShareFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ShareFragmentSubcomponent extends AndroidInjector<ShareFragment> {
    /**
     * Takes the ShareFragment instance to be injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShareFragment> {}
  }
}
