/*
 * Creates a ReceiptsListViewModel from a MelvafenSdkAdapter. get reads the adapter provider once
 * per call and passes the result to newInstance, which calls the constructor directly.
 */
package de.ralmetra.melvafen.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.melvafen.MelvafenSdkAdapter;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReceiptsListViewModel_Factory implements Factory<ReceiptsListViewModel> {
  private final Provider<MelvafenSdkAdapter> adapterProvider;

  public ReceiptsListViewModel_Factory(Provider<MelvafenSdkAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ReceiptsListViewModel get() {
    // Each get builds a new view model, so this factory does not share instances.
    return newInstance(adapterProvider.get());
  }

  public static ReceiptsListViewModel_Factory create(Provider<MelvafenSdkAdapter> adapterProvider) {
    return new ReceiptsListViewModel_Factory(adapterProvider);
  }

  public static ReceiptsListViewModel newInstance(MelvafenSdkAdapter adapter) {
    // This method needs no factory instance and can be called directly with a ready adapter.
    return new ReceiptsListViewModel(adapter);
  }
}
