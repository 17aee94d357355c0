package de.ralmetra.app.android.ui.campaign;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.tracking.Tracking;

/**
 * Writes straight into the fragment's fields, so those fields must stay non-private for these
 * setters to compile.
 */
@QualifierMetadata
@DaggerGenerated
public final class CampaignsFragment_MembersInjector implements MembersInjector<CampaignsFragment> {
   public static void injectBannerViewControllerFactory(CampaignsFragment fragment, BannerViewControllerFactory bannerViewControllerFactory) {
      fragment.bannerViewControllerFactory = bannerViewControllerFactory;
   }

   public static void injectImageLoader(CampaignsFragment fragment, ImageLoaderWithCoil imageLoader) {
      fragment.imageLoader = imageLoader;
   }

   /**
    * Takes no provider argument, so the field always receives the shared SystemTimeProvider
    * instance.
    */
   public static void injectTimeProvider(CampaignsFragment fragment) {
      fragment.timeProvider = SystemTimeProvider.INSTANCE;
   }

   public static void injectTracking(CampaignsFragment fragment, Tracking tracking) {
      fragment.tracking = tracking;
   }

   public static void injectWorld(CampaignsFragment fragment, World world) {
      fragment.world = world;
   }
}
