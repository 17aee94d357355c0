/*
 * Injects nothing, because injectMembers has an empty body; the constructor gets Picasso through
 * the app component instead.
 */
package de.ralmetra.app.android.campaign;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CampaignListItemView_MembersInjector implements MembersInjector<CampaignListItemView> {
  @Override
  public void injectMembers(CampaignListItemView instance) {
  }
}
