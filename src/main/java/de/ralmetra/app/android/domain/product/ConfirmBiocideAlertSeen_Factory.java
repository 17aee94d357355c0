/*
 * Builds ConfirmBiocideAlertSeen objects around a BiocideAlert taken from the provider. Whether
 * several of them see the same BiocideAlert depends only on the provider passed to create(). This
 * factory forwards whatever the provider returns and keeps nothing itself.
 */
package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmBiocideAlertSeen_Factory implements Factory<ConfirmBiocideAlertSeen> {
  private final Provider<BiocideAlert> biocideAlertProvider;

  public ConfirmBiocideAlertSeen_Factory(Provider<BiocideAlert> biocideAlertProvider) {
    this.biocideAlertProvider = biocideAlertProvider;
  }

  @Override
  public ConfirmBiocideAlertSeen get() {
    return newInstance(biocideAlertProvider.get());
  }

  public static ConfirmBiocideAlertSeen_Factory create(Provider<BiocideAlert> biocideAlertProvider) {
    return new ConfirmBiocideAlertSeen_Factory(biocideAlertProvider);
  }

  public static ConfirmBiocideAlertSeen newInstance(BiocideAlert biocideAlert) {
    return new ConfirmBiocideAlertSeen(biocideAlert);
  }
}
