/*
 * Implements Dagger's MembersInjector for CampaignDeeplink without any providers; injectMembers is
 * empty, so injection has no effect on the deeplink.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the injected fields of CampaignDeeplink.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CampaignDeeplink_MembersInjector implements MembersInjector<CampaignDeeplink> {

  public CampaignDeeplink_MembersInjector() {
  }

  // Each call returns a new stateless injector, interchangeable with any other from this method.
  public static MembersInjector<CampaignDeeplink> create() {
    return new CampaignDeeplink_MembersInjector();
  }

  @Override
  public void injectMembers(CampaignDeeplink instance) {
  }
}
