/*
 * Dagger factory that builds CampaignsViewModel from seven dependencies: the campaign and content
 * repositories, the collection-campaigns use case, a banner view controller factory, the user
 * profile repository, a Context and an image loader. get pulls one value from each provider in
 * constructor order and hands them to newInstance. Nothing is cached, so each get call constructs
 * a new view model. create and newInstance are static entry points for callers that already hold
 * either the providers or the resolved values.
 */
package de.ralmetra.app.android.ui.campaign;

import android.content.Context;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.CampaignRepository;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.domain.campaign.GetCollectionCampaigns;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.business.repository.ContentRepositoryImpl;
import de.ralmetra.app.business.repository.UserProfileRepository;
import javax.inject.Provider;

/**
 * The only qualifier recorded is ApplicationContext, and Context is the only input it can apply
 * to. So contextProvider supplies the application context, not an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CampaignsViewModel_Factory implements Factory<CampaignsViewModel> {
  private final Provider<CampaignRepository> campaignRepositoryProvider;

  // The content repository is requested as the concrete ContentRepositoryImpl, so a binding must
  // exist for that class itself and not only for an interface it implements.
  private final Provider<ContentRepositoryImpl> contentRepositoryProvider;

  private final Provider<GetCollectionCampaigns> getCollectionCampaignsProvider;

  private final Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  public CampaignsViewModel_Factory(Provider<CampaignRepository> campaignRepositoryProvider, Provider<ContentRepositoryImpl> contentRepositoryProvider, Provider<GetCollectionCampaigns> getCollectionCampaignsProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<Context> contextProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.getCollectionCampaignsProvider = getCollectionCampaignsProvider;
    this.bannerViewControllerFactoryProvider = bannerViewControllerFactoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.contextProvider = contextProvider;
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  @Override
  public CampaignsViewModel get() {
    // Java evaluates these arguments left to right, so providers are called in constructor order.
    // If one throws, no view model is built and the later providers are not called.
    return newInstance(campaignRepositoryProvider.get(), contentRepositoryProvider.get(), getCollectionCampaignsProvider.get(), bannerViewControllerFactoryProvider.get(), userProfileRepositoryProvider.get(), contextProvider.get(), imageLoaderWithCoilProvider.get());
  }

  public static CampaignsViewModel_Factory create(Provider<CampaignRepository> campaignRepositoryProvider, Provider<ContentRepositoryImpl> contentRepositoryProvider, Provider<GetCollectionCampaigns> getCollectionCampaignsProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<Context> contextProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    return new CampaignsViewModel_Factory(campaignRepositoryProvider, contentRepositoryProvider, getCollectionCampaignsProvider, bannerViewControllerFactoryProvider, userProfileRepositoryProvider, contextProvider, imageLoaderWithCoilProvider);
  }

  // The argument order must match the CampaignsViewModel constructor exactly: campaign repository,
  // content repository, use case, banner factory, profile repository, context, image loader.
  public static CampaignsViewModel newInstance(CampaignRepository campaignRepository, ContentRepositoryImpl contentRepository, GetCollectionCampaigns getCollectionCampaigns, BannerViewControllerFactory bannerViewControllerFactory, UserProfileRepository userProfileRepository, Context context, ImageLoaderWithCoil imageLoaderWithCoil) {
    return new CampaignsViewModel(campaignRepository, contentRepository, getCollectionCampaigns, bannerViewControllerFactory, userProfileRepository, context, imageLoaderWithCoil);
  }
}
