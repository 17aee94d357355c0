/*
 * Builds GetStockInStoreMediator objects for Dagger. The factory holds a provider for a GetProfile
 * and one for a GetStockInStore. On each get() call it takes one value from each provider and
 * passes both to the mediator's constructor through newInstance.
 */
package de.ralmetra.app.android.ui.product;

import de.ralmetra.app.android.domain.account.GetProfile;
import de.ralmetra.app.android.domain.product.GetStockInStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a GetStockInStoreMediator from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStockInStoreMediator_Factory implements Factory<GetStockInStoreMediator> {
  private final Provider<GetProfile> profileProvider;
  private final Provider<GetStockInStore> stockInStoreProvider;

  /**
   * Only stores the two providers. No value is fetched until get() runs.
   */
  public GetStockInStoreMediator_Factory(Provider<GetProfile> profileProvider, Provider<GetStockInStore> stockInStoreProvider) {
    this.profileProvider = profileProvider;
    this.stockInStoreProvider = stockInStoreProvider;
  }

  @Override
  public GetStockInStoreMediator get() {
    // Asks both providers again on every call. Whether mediators share the same GetProfile or
    // GetStockInStore therefore depends on how those bindings are scoped.
    return newInstance(profileProvider.get(), stockInStoreProvider.get());
  }

  public static GetStockInStoreMediator_Factory create(Provider<GetProfile> profileProvider, Provider<GetStockInStore> stockInStoreProvider) {
    return new GetStockInStoreMediator_Factory(profileProvider, stockInStoreProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a mediator without any providers.
   */
  public static GetStockInStoreMediator newInstance(GetProfile profile, GetStockInStore stockInStore) {
    return new GetStockInStoreMediator(profile, stockInStore);
  }
}
