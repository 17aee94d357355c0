/*
 * Gives AnnotationsFragment a subcomponent-based injector that dagger.android finds by the
 * fragment's class.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationsFragment;

@dagger.Module
public abstract class XCoreAndroidUiModule_ContributeAnnotationsFragment {
  private XCoreAndroidUiModule_ContributeAnnotationsFragment() {}

  /**
   * Uses the builder as the map value. Each injection call asks the builder to create a
   * subcomponent seeded with that fragment instance, which then fills its injected members.
   */
  @Binds
  @IntoMap
  @ClassKey(AnnotationsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AnnotationsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AnnotationsFragmentSubcomponent extends AndroidInjector<AnnotationsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AnnotationsFragment> {}
  }
}
