/*
 * Has Dagger build an injector for BootstrapActivityFragment; installed in the activity's
 * subcomponent, it injects the fragment from that activity's graph.
 */
package de.syritia.blaetterkatalog.android.codebase.app.internal.di.bootstrap;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import de.syritia.blaetterkatalog.android.codebase.app.views.BootstrapActivityFragment;

@Module
public abstract class BootstrapFragmentBindingModule {
  @ContributesAndroidInjector
  abstract BootstrapActivityFragment contributeBootstrapActivityFragment();
}
