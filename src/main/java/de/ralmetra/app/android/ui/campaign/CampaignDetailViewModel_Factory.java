package de.ralmetra.app.android.ui.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CampaignDetailViewModel_Factory implements Factory<CampaignDetailViewModel> {
   @Override
   public CampaignDetailViewModel get() {
      throw null;
   }
}
