/*
 * Dagger member injector for StoresActivity: it keeps a StoreManager provider, and each
 * injectMembers call takes one StoreManager from it and assigns it to the activity's storeManager
 * field.
 */
package de.ralmetra.app.android.ui.profile.store;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.profile.store.StoreManager;
import javax.inject.Provider;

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
public final class StoresActivity_MembersInjector implements MembersInjector<StoresActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  public StoresActivity_MembersInjector(Provider<StoreManager> storeManagerProvider) {
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public void injectMembers(StoresActivity instance) {
    injectStoreManager(instance, storeManagerProvider.get());
  }

  // Static factory that does the same as the constructor; the provider is only read later, in
  // injectMembers.
  public static MembersInjector<StoresActivity> create(Provider<StoreManager> storeManagerProvider) {
    return new StoresActivity_MembersInjector(storeManagerProvider);
  }

  // Assigns the given manager directly, with no null check, so a null from the provider ends up in
  // the field.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.store.StoresActivity.storeManager")
  public static void injectStoreManager(StoresActivity instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }
}
