/*
 * Makes ShowBiocideAlert objects from a BiocideAlert provided when get() runs. Like
 * ConfirmBiocideAlertSeen_Factory, it forwards the provider's BiocideAlert unchanged. The two
 * share one alert object only if their providers return the same one, and no caching happens in
 * this class.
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
public final class ShowBiocideAlert_Factory implements Factory<ShowBiocideAlert> {
  private final Provider<BiocideAlert> biocideAlertProvider;

  public ShowBiocideAlert_Factory(Provider<BiocideAlert> biocideAlertProvider) {
    this.biocideAlertProvider = biocideAlertProvider;
  }

  @Override
  public ShowBiocideAlert get() {
    return newInstance(biocideAlertProvider.get());
  }

  public static ShowBiocideAlert_Factory create(Provider<BiocideAlert> biocideAlertProvider) {
    return new ShowBiocideAlert_Factory(biocideAlertProvider);
  }

  public static ShowBiocideAlert newInstance(BiocideAlert biocideAlert) {
    return new ShowBiocideAlert(biocideAlert);
  }
}
