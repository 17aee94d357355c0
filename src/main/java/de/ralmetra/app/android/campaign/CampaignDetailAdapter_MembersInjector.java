/*
 * Injects nothing into a CampaignDetailAdapter, because injectMembers has an empty body.
 */
package de.ralmetra.app.android.campaign;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CampaignDetailAdapter_MembersInjector implements MembersInjector<CampaignDetailAdapter> {
  @Override
  public void injectMembers(CampaignDetailAdapter instance) {
  }
}
