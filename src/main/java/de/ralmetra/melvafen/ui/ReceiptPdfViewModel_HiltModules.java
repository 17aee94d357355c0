/*
 * Registers ReceiptPdfViewModel with Hilt's view-model lookup. BindsModule adds the instance to
 * the view-model map, and KeyModule records the class in the key set so the lookup knows the class
 * exists.
 */
package de.ralmetra.melvafen.ui;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the two Hilt modules for ReceiptPdfViewModel: BindsModule goes into ViewModelComponent
 * and KeyModule into ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = ReceiptPdfViewModel.class
)
public final class ReceiptPdfViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The private constructor keeps this binding holder from being instantiated.
     */
    private BindsModule() {
    }

    /**
     * The lazy class key identifies the entry by class name, so the map does not have to load
     * ReceiptPdfViewModel to build its keys.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReceiptPdfViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReceiptPdfViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only a marker; being in this key set is what matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReceiptPdfViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
