/*
 * Copies an AccountInfo, a SharedPreferences and a KeyValueStore from three providers into the
 * matching fields of a StorageMigrationInitializer. The constructor and create only store the
 * providers; no value is fetched until injectMembers runs. injectMembers calls get once on each
 * provider, in a fixed order, and hands each value to a static setter. Those setters can also be
 * called on their own to fill a single field without any provider.
 */
package de.ralmetra.app.android.ui.startup;

import android.content.SharedPreferences;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of StorageMigrationInitializer.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StorageMigrationInitializer_MembersInjector implements MembersInjector<StorageMigrationInitializer> {
  // Providers are kept instead of values, so each injectMembers call asks them again for the
  // object to inject.
  private final Provider<AccountInfo> accountInfoProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<KeyValueStore> kvsProvider;

  public StorageMigrationInitializer_MembersInjector(Provider<AccountInfo> accountInfoProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<KeyValueStore> kvsProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.kvsProvider = kvsProvider;
  }

  public static MembersInjector<StorageMigrationInitializer> create(Provider<AccountInfo> accountInfoProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<KeyValueStore> kvsProvider) {
    return new StorageMigrationInitializer_MembersInjector(accountInfoProvider, sharedPreferencesProvider, kvsProvider);
  }

  @Override
  public void injectMembers(StorageMigrationInitializer instance) {
    // Order is account info, then shared preferences, then key-value store; if a get throws, the
    // fields after it stay unset.
    injectAccountInfo(instance, accountInfoProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectKvs(instance, kvsProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.startup.StorageMigrationInitializer.accountInfo")
  public static void injectAccountInfo(StorageMigrationInitializer instance, AccountInfo accountInfo) {
    // The direct field write needs the target field to be visible from this package; the
    // annotation names the field that this setter fills.
    instance.accountInfo = accountInfo;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.startup.StorageMigrationInitializer.sharedPreferences")
  public static void injectSharedPreferences(StorageMigrationInitializer instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.startup.StorageMigrationInitializer.kvs")
  public static void injectKvs(StorageMigrationInitializer instance, KeyValueStore kvs) {
    instance.kvs = kvs;
  }
}
