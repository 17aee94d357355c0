/*
 * Registers UsageDataViewModel with Hilt's view model lookup in two places. BindsModule, in the
 * view model component, puts the instance into the view model map under its class key. KeyModule,
 * in the activity-retained component, adds the same class key to a key set. Hilt's view model
 * factory consults that key set to decide which classes it may build.
 */
package de.ralmetra.app.android.ui.settings;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Groups the two Hilt modules for UsageDataViewModel: BindsModule goes into ViewModelComponent and KeyModule
 * into ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = UsageDataViewModel.class
)
public final class UsageDataViewModel_HiltModules {
  /**
   * The constructor is private because the outer class only groups the nested modules and is never
   * instantiated.
   */
  private UsageDataViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injectable UsageDataViewModel as a ViewModel under a lazy class key, which names
     * the class rather than holding its class literal.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UsageDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UsageDataViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UsageDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; only the presence of the class key in the set matters.
      return true;
    }
  }
}
