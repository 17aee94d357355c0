/*
 * Fills the dependency fields of CampaignAdapter, and also exposes static setters that reach
 * fields of CampaignFragment and CampaignListItemView. An instance holds two providers.
 * injectMembers asks each provider for a value once per call and passes the values to the matching
 * static setters, Picasso first and then TimeProvider. Each static setter only assigns one
 * package-visible field, so it can be called on its own without building an injector.
 */
package de.ralmetra.app.android.campaign;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.banner.BannerRepository;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.coupon.CouponManager;

@DaggerGenerated
public final class CampaignAdapter_MembersInjector implements MembersInjector<CampaignAdapter> {
  /**
   * The provider is only stored here. Its get() is first called in injectMembers, so the
   * dependency is resolved when injection runs, not when the injector is built.
   */
  private final Provider<Picasso> picassoProvider;
  private final Provider<TimeProvider> timeProviderProvider;

  public CampaignAdapter_MembersInjector(Provider<Picasso> picassoProvider, Provider<TimeProvider> timeProviderProvider) {
    this.picassoProvider = picassoProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  /**
   * Does the same as calling the constructor and adds no caching, so each call yields a separate
   * injector.
   */
  public static MembersInjector<CampaignAdapter> create(Provider<Picasso> picassoProvider, Provider<TimeProvider> timeProviderProvider) {
    return new CampaignAdapter_MembersInjector(picassoProvider, timeProviderProvider);
  }

  @Override
  public void injectMembers(CampaignAdapter instance) {
    // Only the adapter's two fields are set here. The setters for the fragment and item view below
    // are not reached through injectMembers.
    injectPicasso(instance, picassoProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
  }
  @InjectedFieldSignature("de.ralmetra.app.android.campaign.CampaignFragment.bannerRepository")
  public static void injectBannerRepository(CampaignFragment instance, BannerRepository bannerRepository) {
    instance.bannerRepository = bannerRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.campaign.CampaignFragment.campaignRepository")
  public static void injectCampaignRepository(CampaignFragment instance, CampaignRepository campaignRepository) {
    instance.campaignRepository = campaignRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.campaign.CampaignFragment.couponManager")
  public static void injectCouponManager(CampaignFragment instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  /**
   * Overloaded with the CampaignListItemView version below. The compile-time type of the first
   * argument picks which class's field is written.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.campaign.CampaignAdapter.picasso")
  public static void injectPicasso(CampaignAdapter instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.campaign.CampaignListItemView.picasso")
  public static void injectPicasso(CampaignListItemView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.campaign.CampaignFragment.profileManager")
  public static void injectProfileManager(CampaignFragment instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.campaign.CampaignFragment.syncManager")
  public static void injectSyncManager(CampaignFragment instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.campaign.CampaignAdapter.timeProvider")
  public static void injectTimeProvider(CampaignAdapter instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  /**
   * Does the same assignment as the CampaignListItemView overload of injectPicasso, under its own
   * name and without the field signature annotation.
   */
  public static void injectItemViewPicasso(de.ralmetra.app.android.campaign.CampaignListItemView instance, com.squareup.picasso.Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Does the same assignment as the CampaignAdapter overload of injectPicasso, under its own name
   * and without the field signature annotation.
   */
  public static void injectAdapterPicasso(de.ralmetra.app.android.campaign.CampaignAdapter instance, com.squareup.picasso.Picasso picasso) {
    instance.picasso = picasso;
  }
}
