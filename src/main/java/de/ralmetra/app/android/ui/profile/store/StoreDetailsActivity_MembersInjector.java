/*
 * Fills the single injected field of StoreDetailsActivity, profileManager, from the provider given
 * to the constructor or create; injectMembers queries the provider once per call.
 */
package de.ralmetra.app.android.ui.profile.store;

import de.ralmetra.app.android.business.account.ProfileManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of StoreDetailsActivity.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StoreDetailsActivity_MembersInjector implements MembersInjector<StoreDetailsActivity> {
  private final Provider<ProfileManager> profileManagerProvider;

  public StoreDetailsActivity_MembersInjector(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  public static MembersInjector<StoreDetailsActivity> create(Provider<ProfileManager> profileManagerProvider) {
    return new StoreDetailsActivity_MembersInjector(profileManagerProvider);
  }

  @Override
  public void injectMembers(StoreDetailsActivity instance) {
    // Must run before the activity builds its store stream, which passes profileManager to the
    // loading function.
    injectProfileManager(instance, profileManagerProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.store.StoreDetailsActivity.profileManager")
  public static void injectProfileManager(StoreDetailsActivity instance, ProfileManager profileManager) {
    // Writes the package-private field directly, which the language allows only because this class
    // sits in the activity's package.
    instance.profileManager = profileManager;
  }
}
