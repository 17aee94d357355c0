/*
 * Injector for CampaignsAdapter; its only method, injectMembers, leaves the instance unchanged and
 * offers no per-field setters.
 */
package de.ralmetra.app.android.ui.campaign;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CampaignsAdapter_MembersInjector implements MembersInjector<CampaignsAdapter> {
  @Override
  public void injectMembers(CampaignsAdapter instance) {
  }
}
