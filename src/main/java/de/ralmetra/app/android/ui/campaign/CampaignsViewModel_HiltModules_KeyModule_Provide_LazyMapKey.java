/*
 * Holds the lazy class key of the KeyModule provide binding as a class-name string, with a typed
 * field tying it to CampaignsViewModel.
 */
package de.ralmetra.app.android.ui.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CampaignsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CampaignsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.campaign.CampaignsViewModel";
}
