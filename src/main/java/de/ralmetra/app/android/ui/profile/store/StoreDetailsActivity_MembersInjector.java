package de.ralmetra.app.android.ui.profile.store;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.account.ProfileManager;

@DaggerGenerated
@QualifierMetadata
public final class StoreDetailsActivity_MembersInjector implements MembersInjector<StoreDetailsActivity> {
  /**
   * Assigns profileManager directly on the instance. The field is package-visible so this static
   * setter can reach it.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.store.StoreDetailsActivity.profileManager")
  public static void injectProfileManager(StoreDetailsActivity instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
