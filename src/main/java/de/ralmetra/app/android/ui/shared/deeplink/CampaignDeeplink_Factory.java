package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CampaignDeeplink_Factory implements Factory<CampaignDeeplink> {
  @Override
  public final CampaignDeeplink get() {
    throw null;
  }
}
