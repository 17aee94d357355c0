package de.ralmetra.app.android.ui.campaign;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;

/**
 * Writes straight into the fragment's fields, so those fields must stay non-private for these
 * setters to compile.
 */
@QualifierMetadata
@DaggerGenerated
public final class CampaignDetailFragment_MembersInjector implements MembersInjector<CampaignDetailFragment> {
   public static void injectImageLoader(CampaignDetailFragment fragment, ImageLoaderWithCoil imageLoader) {
      fragment.imageLoader = imageLoader;
   }

   /**
    * Takes no provider argument, so the field always receives the shared SystemTimeProvider
    * instance.
    */
   public static void injectTimeProvider(CampaignDetailFragment fragment) {
      fragment.systemTimeProvider = SystemTimeProvider.INSTANCE;
   }

   public static void injectWorld(CampaignDetailFragment fragment, World world) {
      fragment.world = world;
   }
}
