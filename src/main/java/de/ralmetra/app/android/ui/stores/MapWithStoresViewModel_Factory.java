/*
 * Constructs MapWithStoresViewModel instances for Dagger from six providers, one for each
 * constructor parameter. get resolves every provider at call time and passes the values, in
 * constructor order, to newInstance, which is a plain constructor call. The static create builds
 * the factory itself from the same providers.
 */
package de.ralmetra.app.android.ui.stores;

import androidx.lifecycle.SavedStateHandle;
import de.ralmetra.app.android.domain.store.GetPlacesByTextQuery;
import de.ralmetra.app.android.domain.store.GetStoresByLatLng;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.app.core.consent.ConsentController;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a MapWithStoresViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
public final class MapWithStoresViewModel_Factory implements Factory<MapWithStoresViewModel> {
  /**
   * Providers are held instead of values, so dependencies are looked up when a view model is
   * built, not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;
  private final Provider<GetStoresByLatLng> storesByLatLngProvider;
  private final Provider<GetPlacesByTextQuery> placesByTextQueryProvider;
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;
  private final Provider<CoroutineDispatcher> dispatcherProvider;
  private final Provider<ConsentController> consentControllerProvider;

  public MapWithStoresViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetStoresByLatLng> storesByLatLngProvider, Provider<GetPlacesByTextQuery> placesByTextQueryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ConsentController> consentControllerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storesByLatLngProvider = storesByLatLngProvider;
    this.placesByTextQueryProvider = placesByTextQueryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.consentControllerProvider = consentControllerProvider;
  }

  /**
   * Returns a new view model on every call, because newInstance always invokes the constructor.
   * Any sharing of dependencies between calls comes from how the providers are scoped.
   */
  @Override
  public MapWithStoresViewModel get() {
    return newInstance(savedStateHandleProvider.get(), storesByLatLngProvider.get(), placesByTextQueryProvider.get(), userProfileRepositoryProvider.get(), dispatcherProvider.get(), consentControllerProvider.get());
  }

  public static MapWithStoresViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetStoresByLatLng> storesByLatLngProvider, Provider<GetPlacesByTextQuery> placesByTextQueryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ConsentController> consentControllerProvider) {
    return new MapWithStoresViewModel_Factory(savedStateHandleProvider, storesByLatLngProvider, placesByTextQueryProvider, userProfileRepositoryProvider, dispatcherProvider, consentControllerProvider);
  }

  /**
   * The parameter order must match the view model constructor exactly. Reordering the constructor
   * means changing this call and the argument list in get as well.
   */
  public static MapWithStoresViewModel newInstance(SavedStateHandle savedStateHandle, GetStoresByLatLng storesByLatLng, GetPlacesByTextQuery placesByTextQuery, UserProfileRepository userProfileRepository, CoroutineDispatcher dispatcher, ConsentController consentController) {
    return new MapWithStoresViewModel(savedStateHandle, storesByLatLng, placesByTextQuery, userProfileRepository, dispatcher, consentController);
  }
}
