/*
 * Creates ReceiptPdfViewModel instances from a MelvafenSdkAdapter and a SavedStateHandle. get
 * reads one value from each provider and hands both to newInstance, which calls the constructor
 * directly. newInstance can also be called without a factory.
 */
package de.ralmetra.melvafen.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import androidx.lifecycle.SavedStateHandle;
import de.ralmetra.melvafen.MelvafenSdkAdapter;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReceiptPdfViewModel_Factory implements Factory<ReceiptPdfViewModel> {
  private final Provider<MelvafenSdkAdapter> adapterProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReceiptPdfViewModel_Factory(Provider<MelvafenSdkAdapter> adapterProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.adapterProvider = adapterProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReceiptPdfViewModel get() {
    // The adapter provider is read before the SavedStateHandle provider, so each get builds a new
    // view model from fresh provider values.
    return newInstance(adapterProvider.get(), savedStateHandleProvider.get());
  }

  public static ReceiptPdfViewModel_Factory create(Provider<MelvafenSdkAdapter> adapterProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReceiptPdfViewModel_Factory(adapterProvider, savedStateHandleProvider);
  }

  /**
   * The arguments go to the constructor in this exact order: the adapter first, then the handle.
   */
  public static ReceiptPdfViewModel newInstance(MelvafenSdkAdapter adapter, SavedStateHandle savedStateHandle) {
    return new ReceiptPdfViewModel(adapter, savedStateHandle);
  }
}
