package de.ralmetra.app.android.ui.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CampaignsViewModel_Factory implements Factory<CampaignsViewModel> {
   @Override
   public CampaignsViewModel get() {
      throw null;
   }
}
