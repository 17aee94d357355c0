/*
 * Injects nothing into a CampaignFragment, because injectMembers has an empty body.
 */
package de.ralmetra.app.android.campaign;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CampaignFragment_MembersInjector implements MembersInjector<CampaignFragment> {
  @Override
  public void injectMembers(CampaignFragment instance) {
  }
}
