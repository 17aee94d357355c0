/*
 * Creates PurchasesViewModel instances and takes a SavedStateHandle from its provider on every
 * get() call.
 */
package de.ralmetra.app.android.ui.purchases;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a PurchasesViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchasesViewModel_Factory implements Factory<PurchasesViewModel> {
  private final Provider<SavedStateHandle> sshProvider;

  public PurchasesViewModel_Factory(Provider<SavedStateHandle> sshProvider) {
    this.sshProvider = sshProvider;
  }

  @Override
  public PurchasesViewModel get() {
    // Each call asks the provider for a handle and builds a new view model. newInstance skips the
    // provider for callers that already hold a handle.
    return newInstance(sshProvider.get());
  }

  public static PurchasesViewModel_Factory create(Provider<SavedStateHandle> sshProvider) {
    return new PurchasesViewModel_Factory(sshProvider);
  }

  public static PurchasesViewModel newInstance(SavedStateHandle ssh) {
    return new PurchasesViewModel(ssh);
  }
}
