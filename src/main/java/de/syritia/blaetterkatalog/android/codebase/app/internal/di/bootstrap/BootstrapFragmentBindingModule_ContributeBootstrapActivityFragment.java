/*
 * Declares a subcomponent that injects BootstrapActivityFragment and binds that subcomponent's
 * builder into the map of injector factories, keyed by the fragment's class.
 */
package de.syritia.blaetterkatalog.android.codebase.app.internal.di.bootstrap;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.android.codebase.app.views.BootstrapActivityFragment;

@Module(
    subcomponents = BootstrapFragmentBindingModule_ContributeBootstrapActivityFragment.BootstrapActivityFragmentSubcomponent.class
)
public abstract class BootstrapFragmentBindingModule_ContributeBootstrapActivityFragment {
  /**
   * The private constructor prevents instances; the class carries only abstract binding
   * declarations.
   */
  private BootstrapFragmentBindingModule_ContributeBootstrapActivityFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BootstrapActivityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BootstrapFragmentBindingModule_ContributeBootstrapActivityFragment.BootstrapActivityFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules, so the fragment gets only the bindings that its enclosing
   * components provide.
   */
  @Subcomponent
  public interface BootstrapActivityFragmentSubcomponent extends AndroidInjector<BootstrapActivityFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BootstrapActivityFragment> {}
  }
}
