/*
 * Dagger factory for KeyModule's key-set entry. create() returns one shared instance from a lazily
 * loaded holder. get() boxes the true returned by KeyModule.provide() into a Boolean.
 */
package de.ralmetra.app.feature.peltedor.ui.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier ties this Boolean binding to HiltViewModelMap.KeySet, which keeps it apart from
 * any other Boolean binding.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PeltedorRowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PeltedorRowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PeltedorRowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PeltedorRowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PeltedorRowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
