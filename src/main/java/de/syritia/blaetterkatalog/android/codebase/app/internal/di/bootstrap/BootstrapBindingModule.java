/*
 * Has Dagger build an injector for BootstrapActivity whose subcomponent also installs the fragment
 * bindings, so the activity's fragments can be injected.
 */
package de.syritia.blaetterkatalog.android.codebase.app.internal.di.bootstrap;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import de.syritia.blaetterkatalog.android.codebase.app.views.BootstrapActivity;

@Module
public abstract class BootstrapBindingModule {
  @ContributesAndroidInjector(modules = BootstrapFragmentBindingModule.class)
  abstract BootstrapActivity contributeBootstrapActivity();
}
