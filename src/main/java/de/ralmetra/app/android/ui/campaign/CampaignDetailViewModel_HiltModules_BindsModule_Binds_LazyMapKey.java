/*
 * Holds the lazy class key of the BindsModule binding as a plain class-name string, with a typed
 * field tying that string to CampaignDetailViewModel.
 */
package de.ralmetra.app.android.ui.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CampaignDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CampaignDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.campaign.CampaignDetailViewModel";
}
