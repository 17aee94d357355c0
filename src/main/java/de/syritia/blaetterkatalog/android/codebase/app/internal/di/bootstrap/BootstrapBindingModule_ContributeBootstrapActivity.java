/*
 * Wires BootstrapActivity into Dagger's Android injection. It declares a subcomponent for that
 * activity, which also installs BootstrapFragmentBindingModule, and binds that subcomponent's
 * builder into the map of injector factories keyed by activity class.
 */
package de.syritia.blaetterkatalog.android.codebase.app.internal.di.bootstrap;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.android.codebase.app.views.BootstrapActivity;

@Module(
    subcomponents = BootstrapBindingModule_ContributeBootstrapActivity.BootstrapActivitySubcomponent.class
)
public abstract class BootstrapBindingModule_ContributeBootstrapActivity {
  /**
   * The private constructor prevents instances; the module holds only abstract binding
   * declarations.
   */
  private BootstrapBindingModule_ContributeBootstrapActivity() {}

  /**
   * When the activity asks to be injected, Dagger finds this factory by the activity's class.
   */
  @Binds
  @IntoMap
  @ClassKey(BootstrapActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BootstrapBindingModule_ContributeBootstrapActivity.BootstrapActivitySubcomponent.Builder builder);

  @Subcomponent(modules = BootstrapFragmentBindingModule.class)
  public interface BootstrapActivitySubcomponent extends AndroidInjector<BootstrapActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BootstrapActivity> {}
  }
}
