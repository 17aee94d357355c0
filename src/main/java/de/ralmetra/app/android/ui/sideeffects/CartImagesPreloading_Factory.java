/*
 * Supplies CartImagesPreloading instances to the dependency graph. It holds one Provider per
 * constructor argument, and on each get() it asks every Provider for a value and passes them in
 * order to newInstance. The qualifier metadata marks the Context as the application context and
 * the CoroutineScope as the application scope, so those two arguments come from those qualified
 * bindings. The constructor and create only store the Providers, and nothing is resolved until get
 * is called.
 */
package de.ralmetra.app.android.ui.sideeffects;

import android.content.Context;
import de.ralmetra.app.business.repository.CartRepository;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a CartImagesPreloading from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.ApplicationScope"})
@DaggerGenerated
public final class CartImagesPreloading_Factory implements Factory<CartImagesPreloading> {
  // This Provider serves the ApplicationScope-qualified scope, and it is queried again on every
  // get call.
  private final Provider<CoroutineScope> scopeProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CartRepository> cartRepositoryProvider;
  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;

  public CartImagesPreloading_Factory(Provider<CoroutineScope> scopeProvider, Provider<Context> contextProvider, Provider<CartRepository> cartRepositoryProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
  }

  @Override
  public CartImagesPreloading get() {
    // Providers are queried in the constructor's parameter order. The factory keeps no instance,
    // so each call builds a new CartImagesPreloading.
    return newInstance(scopeProvider.get(), contextProvider.get(), cartRepositoryProvider.get(), familyAndFriendsRepositoryProvider.get());
  }

  public static CartImagesPreloading_Factory create(Provider<CoroutineScope> scopeProvider, Provider<Context> contextProvider, Provider<CartRepository> cartRepositoryProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    return new CartImagesPreloading_Factory(scopeProvider, contextProvider, cartRepositoryProvider, familyAndFriendsRepositoryProvider);
  }

  // Calls the constructor directly, for code that already holds the four dependencies and needs no
  // Providers.
  public static CartImagesPreloading newInstance(CoroutineScope scope, Context context, CartRepository cartRepository, RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    return new CartImagesPreloading(scope, context, cartRepository, familyAndFriendsRepository);
  }
}
