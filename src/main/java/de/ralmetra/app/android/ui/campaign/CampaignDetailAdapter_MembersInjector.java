/*
 * Injector for CampaignDetailAdapter whose injectMembers does nothing, so no field of the adapter
 * is set here.
 */
package de.ralmetra.app.android.ui.campaign;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CampaignDetailAdapter_MembersInjector implements MembersInjector<CampaignDetailAdapter> {
  @Override
  public void injectMembers(CampaignDetailAdapter instance) {
  }
}
