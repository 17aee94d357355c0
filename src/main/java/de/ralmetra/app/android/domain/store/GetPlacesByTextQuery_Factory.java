/*
 * Builds GetPlacesByTextQuery objects from a StoreManager provider. create and the constructor
 * only store the provider, get resolves it on each call, and newInstance is the only place the
 * constructor is called, so code already holding a StoreManager can skip the factory.
 */
package de.ralmetra.app.android.domain.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.profile.store.StoreManager;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class GetPlacesByTextQuery_Factory implements Factory<GetPlacesByTextQuery> {
  private final Provider<StoreManager> storeManagerProvider;

  public GetPlacesByTextQuery_Factory(Provider<StoreManager> storeManagerProvider) {
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public GetPlacesByTextQuery get() {
    // Each call constructs a new GetPlacesByTextQuery, but whether the StoreManager is shared
    // depends on the provider's own binding.
    return newInstance(storeManagerProvider.get());
  }

  public static GetPlacesByTextQuery_Factory create(Provider<StoreManager> storeManagerProvider) {
    return new GetPlacesByTextQuery_Factory(storeManagerProvider);
  }

  public static GetPlacesByTextQuery newInstance(StoreManager storeManager) {
    return new GetPlacesByTextQuery(storeManager);
  }
}
