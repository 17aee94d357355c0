package de.ralmetra.app.android.ui.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class CampaignDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   /**
    * The class holds nothing but this constant, which is always 0.
    */
   public static final int key = 0;
}
