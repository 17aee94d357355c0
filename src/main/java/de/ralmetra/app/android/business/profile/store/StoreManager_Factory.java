/*
 * Dagger factory for StoreManager that holds one StoreApi provider; each get() reads a StoreApi
 * and passes it through newInstance to the StoreManager constructor.
 */
package de.ralmetra.app.android.business.profile.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.web.store.api.StoreApi;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreManager_Factory implements Factory<StoreManager> {
  private final Provider<StoreApi> storeApiProvider;

  public StoreManager_Factory(Provider<StoreApi> storeApiProvider) {
    this.storeApiProvider = storeApiProvider;
  }

  @Override
  public StoreManager get() {
    // This builds a new StoreManager on every call, so a single shared instance relies on the
    // component honouring the Singleton scope recorded above.
    return newInstance(storeApiProvider.get());
  }

  public static StoreManager_Factory create(Provider<StoreApi> storeApiProvider) {
    return new StoreManager_Factory(storeApiProvider);
  }

  public static StoreManager newInstance(StoreApi storeApi) {
    return new StoreManager(storeApi);
  }
}
