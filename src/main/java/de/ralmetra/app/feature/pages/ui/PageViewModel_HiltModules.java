/*
 * Registers PageViewModel with Hilt's ViewModel support in two parts. BindsModule, installed in
 * ViewModelComponent, puts the view model into the HiltViewModelMap under its class key.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set with
 * the value true. Both use LazyClassKey, whose class names are held in the two LazyMapKey classes.
 */
package de.ralmetra.app.feature.pages.ui;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PageViewModel.class
)
public final class PageViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PageViewModel vm);
  }

  /**
   * Installed in ActivityRetainedComponent, where Hilt collects the keys of the ViewModels it
   * may create.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters; the value is always true.
      return true;
    }
  }
}
