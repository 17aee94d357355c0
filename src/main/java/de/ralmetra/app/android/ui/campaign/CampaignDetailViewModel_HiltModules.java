package de.ralmetra.app.android.ui.campaign;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both nested modules declare no members here; only their annotations are present.
 */
@OriginatingElement
public final class CampaignDetailViewModel_HiltModules {
   @dagger.Module
   @InstallIn
   public abstract static class BindsModule {
   }

   @dagger.Module
   @InstallIn
   public static final class KeyModule {
   }
}
