/*
 * Supplies the key-set marker for ReceiptPdfViewModel through one shared factory. get boxes the
 * result of KeyModule.provide, and create always returns the same instance.
 */
package de.ralmetra.melvafen.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ReceiptPdfViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReceiptPdfViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReceiptPdfViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder is initialised on the first call to create, which builds exactly one instance
   * lazily.
   */
  private static final class InstanceHolder {
    static final ReceiptPdfViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptPdfViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
