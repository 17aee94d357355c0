/*
 * Builds CartRepository instances for Dagger from five providers: a CartWebService, a
 * KeyValueRepository, a CouponManager, a ProfileManager and a Gson. get asks each provider for a
 * value and passes the values to the CartRepository constructor, so every call to get constructs a
 * new repository; the factory itself keeps no instance. create wraps the providers in a factory,
 * and newInstance builds a repository from values that are already at hand.
 */
package de.ralmetra.app.android.business.cart;

import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.web.cart.CartWebService;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CartRepository_Factory implements Factory<CartRepository> {
  // The providers are held instead of their values, so each dependency is fetched only when get
  // runs.
  private final Provider<CartWebService> cartWebServiceProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<Gson> gsonProvider;

  public CartRepository_Factory(Provider<CartWebService> cartWebServiceProvider, Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<CouponManager> couponManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<Gson> gsonProvider) {
    this.cartWebServiceProvider = cartWebServiceProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CartRepository get() {
    // Values are obtained fresh on each call, in the same order as CartRepository's constructor
    // parameters.
    return newInstance(cartWebServiceProvider.get(), keyValueRepositoryProvider.get(), couponManagerProvider.get(), profileManagerProvider.get(), gsonProvider.get());
  }

  public static CartRepository_Factory create(Provider<CartWebService> cartWebServiceProvider, Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<CouponManager> couponManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<Gson> gsonProvider) {
    return new CartRepository_Factory(cartWebServiceProvider, keyValueRepositoryProvider, couponManagerProvider, profileManagerProvider, gsonProvider);
  }

  // Static, so callers that already hold the dependencies can build a repository without wrapping
  // them in providers.
  public static CartRepository newInstance(CartWebService cartWebService, KeyValueRepository keyValueRepository, CouponManager couponManager, ProfileManager profileManager, Gson gson) {
    return new CartRepository(cartWebService, keyValueRepository, couponManager, profileManager, gson);
  }
}
