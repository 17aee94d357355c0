/*
 * Builds the tracking user adapter on demand: get() pulls one value from each of the four
 * providers and hands them, with the module, to the static provideTrackingUserAdapter, which calls
 * the module's method and rejects a null result. Nothing is cached here, so each get() asks the
 * module again and may return a new adapter; create() is how callers obtain the factory with its
 * providers wired in.
 */
package de.ralmetra.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.core.account.Account;
import de.ralmetra.app.core.consent.ConsentController;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import de.ralmetra.tracking.bloomreach.Bloomreach;
import javax.inject.Provider;

/**
 * Dagger factory for the TrackingUserAdapter binding, unscoped and unqualified.
 */
@ScopeMetadata()
@QualifierMetadata()
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingModule_ProvideTrackingUserAdapterFactory implements Factory<TrackingUserAdapter> {
  private final TrackingModule module;

  // The providers are only queried inside get(), not at construction, so building the factory
  // resolves none of the dependencies.
  private final Provider<Account> accountProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<Bloomreach> bloomreachProvider;
  private final Provider<ConsentController> consentControllerProvider;

  public TrackingModule_ProvideTrackingUserAdapterFactory(TrackingModule module, Provider<Account> accountProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<Bloomreach> bloomreachProvider, Provider<ConsentController> consentControllerProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.bloomreachProvider = bloomreachProvider;
    this.consentControllerProvider = consentControllerProvider;
  }

  @Override
  public TrackingUserAdapter get() {
    // The argument order must match the module method: account, key-value store, Bloomreach,
    // consent controller.
    return provideTrackingUserAdapter(module, accountProvider.get(), keyValueStoreProvider.get(), bloomreachProvider.get(), consentControllerProvider.get());
  }

  public static TrackingModule_ProvideTrackingUserAdapterFactory create(TrackingModule module, Provider<Account> accountProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<Bloomreach> bloomreachProvider, Provider<ConsentController> consentControllerProvider) {
    return new TrackingModule_ProvideTrackingUserAdapterFactory(module, accountProvider, keyValueStoreProvider, bloomreachProvider, consentControllerProvider);
  }

  // Static, so callers that already hold resolved dependencies can build the adapter without a
  // factory instance.
  public static TrackingUserAdapter provideTrackingUserAdapter(TrackingModule instance, Account account, KeyValueStore keyValueStore, Bloomreach bloomreach, ConsentController consentController) {
    // checkNotNullFromProvides throws when the module method returns null, so get() never hands
    // out null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingUserAdapter(account, keyValueStore, bloomreach, consentController));
  }
}
