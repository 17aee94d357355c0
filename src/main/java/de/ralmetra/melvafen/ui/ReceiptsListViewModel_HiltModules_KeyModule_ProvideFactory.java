/*
 * Supplies the key-set marker for ReceiptsListViewModel. create always returns the same shared
 * factory, and get boxes the value from KeyModule.provide.
 */
package de.ralmetra.melvafen.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ReceiptsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReceiptsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReceiptsListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class builds the single instance on the first call to create.
   */
  private static final class InstanceHolder {
    static final ReceiptsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
