/*
 * Builds GetAssignedProductEansForGroup objects from a PromotionRepository. get() asks the stored
 * provider for the repository and passes it to newInstance(). Each call yields a new object that
 * shares only what the provider returns.
 */
package de.ralmetra.app.android.domain.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.promotion.PromotionRepository;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAssignedProductEansForGroup_Factory implements Factory<GetAssignedProductEansForGroup> {
  /**
   * The provider is stored without a null check. A null provider surfaces as a
   * NullPointerException on the first get(), not at construction.
   */
  private final Provider<PromotionRepository> repositoryProvider;

  public GetAssignedProductEansForGroup_Factory(Provider<PromotionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAssignedProductEansForGroup get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAssignedProductEansForGroup_Factory create(Provider<PromotionRepository> repositoryProvider) {
    return new GetAssignedProductEansForGroup_Factory(repositoryProvider);
  }

  public static GetAssignedProductEansForGroup newInstance(PromotionRepository repository) {
    return new GetAssignedProductEansForGroup(repository);
  }
}
