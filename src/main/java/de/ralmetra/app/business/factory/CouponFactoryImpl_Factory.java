/*
 * Dagger factory that builds CouponFactoryImpl from a UserProfileRepository. The provider is
 * stored at create time but not queried until get, so the repository is resolved lazily, once for
 * each CouponFactoryImpl built.
 */
package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.repository.UserProfileRepository;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("ALL")
public final class CouponFactoryImpl_Factory implements Factory<CouponFactoryImpl> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public CouponFactoryImpl_Factory(Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public CouponFactoryImpl get() {
    // Each call asks the provider anew and builds a new CouponFactoryImpl; the Singleton scope
    // metadata takes effect only if the component wraps this factory.
    return newInstance(userProfileRepositoryProvider.get());
  }

  public static CouponFactoryImpl_Factory create(Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new CouponFactoryImpl_Factory(userProfileRepositoryProvider);
  }

  public static CouponFactoryImpl newInstance(UserProfileRepository userProfileRepository) {
    return new CouponFactoryImpl(userProfileRepository);
  }
}
