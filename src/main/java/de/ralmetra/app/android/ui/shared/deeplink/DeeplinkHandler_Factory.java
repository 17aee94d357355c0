/*
 * Supplies the DeeplinkHandler for Dagger by gathering twenty-two deeplink objects, from babywelt
 * and action through product search by EAN list or query to purchases and family-and-friends. The
 * constructor and create only keep one provider per deeplink type. get() asks each provider in
 * turn and passes all results to newInstance, which calls the DeeplinkHandler constructor.
 * Resolving the handler therefore resolves every one of these deeplinks and, with them, everything
 * those deeplinks need. The Singleton scope appears only as annotation metadata; get() itself
 * keeps no cache.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a DeeplinkHandler from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeeplinkHandler_Factory implements Factory<DeeplinkHandler> {
  /**
   * Twenty-two final provider fields, one per deeplink type, are set once in the constructor and
   * never changed; they are the factory's only state. Each type appears once, so a single get()
   * hands the handler exactly one object of each deeplink type.
   */
  private final Provider<BabyweltDeeplink> babyweltDeeplinkProvider;
  private final Provider<ActionDeeplink> actionDeeplinkProvider;
  private final Provider<MoreDeeplink> moreDeeplinkProvider;
  private final Provider<ProfileDeeplink> profileDeeplinkProvider;
  private final Provider<ScannerDeeplink> scannerDeeplinkProvider;
  private final Provider<WalletDeeplink> walletDeeplinkProvider;
  /**
   * When this provider is backed by CouponDetailsDeeplink_Factory, the deeplink it supplies
   * already has its wallet and coupon managers set by member injection before the handler receives
   * it.
   */
  private final Provider<CouponDetailsDeeplink> couponDetailsDeeplinkProvider;
  private final Provider<CouponsDeeplink> couponsDeeplinkProvider;
  private final Provider<CampaignDeeplink> campaignDeeplinkProvider;
  private final Provider<SettingsDeeplink> settingsDeeplinkProvider;
  private final Provider<ShoppingListDeeplink> shoppingListDeeplinkProvider;
  private final Provider<ProductDetailsDeeplink> productDetailsDeeplinkProvider;
  private final Provider<ShoppingDeeplink> shoppingDeeplinkProvider;
  private final Provider<CmsDeeplink> cmsDeeplinkProvider;
  private final Provider<AemDeeplink> aemDeeplinkProvider;
  private final Provider<HomeDeeplink> homeDeeplinkProvider;
  private final Provider<CartDeeplink> cartDeeplinkProvider;
  private final Provider<CatalogDeeplink> catalogDeeplinkProvider;
  /**
   * The two search deeplinks are the nested ByEanList and ByQuery types of
   * ProductSearchResultDeeplink. They are kept as separate providers, so the handler gets one
   * object of each.
   */
  private final Provider<ProductSearchResultDeeplink.ByEanList> byEanListProvider;
  private final Provider<ProductSearchResultDeeplink.ByQuery> byQueryProvider;
  private final Provider<PurchasesDeeplink> purchasesDeeplinkProvider;
  private final Provider<FamilyAndFriendsDeeplink> familyAndFriendsDeeplinkProvider;

  /**
   * Stores the providers without calling any of them, so creating the factory triggers no deeplink
   * construction; resolution waits until get().
   */
  public DeeplinkHandler_Factory(Provider<BabyweltDeeplink> babyweltDeeplinkProvider, Provider<ActionDeeplink> actionDeeplinkProvider, Provider<MoreDeeplink> moreDeeplinkProvider, Provider<ProfileDeeplink> profileDeeplinkProvider, Provider<ScannerDeeplink> scannerDeeplinkProvider, Provider<WalletDeeplink> walletDeeplinkProvider, Provider<CouponDetailsDeeplink> couponDetailsDeeplinkProvider, Provider<CouponsDeeplink> couponsDeeplinkProvider, Provider<CampaignDeeplink> campaignDeeplinkProvider, Provider<SettingsDeeplink> settingsDeeplinkProvider, Provider<ShoppingListDeeplink> shoppingListDeeplinkProvider, Provider<ProductDetailsDeeplink> productDetailsDeeplinkProvider, Provider<ShoppingDeeplink> shoppingDeeplinkProvider, Provider<CmsDeeplink> cmsDeeplinkProvider, Provider<AemDeeplink> aemDeeplinkProvider, Provider<HomeDeeplink> homeDeeplinkProvider, Provider<CartDeeplink> cartDeeplinkProvider, Provider<CatalogDeeplink> catalogDeeplinkProvider, Provider<ProductSearchResultDeeplink.ByEanList> byEanListProvider, Provider<ProductSearchResultDeeplink.ByQuery> byQueryProvider, Provider<PurchasesDeeplink> purchasesDeeplinkProvider, Provider<FamilyAndFriendsDeeplink> familyAndFriendsDeeplinkProvider) {
    this.babyweltDeeplinkProvider = babyweltDeeplinkProvider;
    this.actionDeeplinkProvider = actionDeeplinkProvider;
    this.moreDeeplinkProvider = moreDeeplinkProvider;
    this.profileDeeplinkProvider = profileDeeplinkProvider;
    this.scannerDeeplinkProvider = scannerDeeplinkProvider;
    this.walletDeeplinkProvider = walletDeeplinkProvider;
    this.couponDetailsDeeplinkProvider = couponDetailsDeeplinkProvider;
    this.couponsDeeplinkProvider = couponsDeeplinkProvider;
    this.campaignDeeplinkProvider = campaignDeeplinkProvider;
    this.settingsDeeplinkProvider = settingsDeeplinkProvider;
    this.shoppingListDeeplinkProvider = shoppingListDeeplinkProvider;
    this.productDetailsDeeplinkProvider = productDetailsDeeplinkProvider;
    this.shoppingDeeplinkProvider = shoppingDeeplinkProvider;
    this.cmsDeeplinkProvider = cmsDeeplinkProvider;
    this.aemDeeplinkProvider = aemDeeplinkProvider;
    this.homeDeeplinkProvider = homeDeeplinkProvider;
    this.cartDeeplinkProvider = cartDeeplinkProvider;
    this.catalogDeeplinkProvider = catalogDeeplinkProvider;
    this.byEanListProvider = byEanListProvider;
    this.byQueryProvider = byQueryProvider;
    this.purchasesDeeplinkProvider = purchasesDeeplinkProvider;
    this.familyAndFriendsDeeplinkProvider = familyAndFriendsDeeplinkProvider;
  }

  /**
   * Implements Factory.get, which also fulfils the Provider contract, so this factory can be
   * passed wherever a Provider of DeeplinkHandler is expected.
   */
  @Override
  public DeeplinkHandler get() {
    // One call makes 22 provider requests, evaluated left to right from babyweltDeeplinkProvider
    // to familyAndFriendsDeeplinkProvider, and passes the results in the same order as
    // DeeplinkHandler's constructor parameters. If a provider throws, the exception leaves get()
    // and no handler is built, though the providers earlier in the list have already run. Although
    // the annotation names the Singleton scope, this method builds a new handler on every call.
    return newInstance(babyweltDeeplinkProvider.get(), actionDeeplinkProvider.get(), moreDeeplinkProvider.get(), profileDeeplinkProvider.get(), scannerDeeplinkProvider.get(), walletDeeplinkProvider.get(), couponDetailsDeeplinkProvider.get(), couponsDeeplinkProvider.get(), campaignDeeplinkProvider.get(), settingsDeeplinkProvider.get(), shoppingListDeeplinkProvider.get(), productDetailsDeeplinkProvider.get(), shoppingDeeplinkProvider.get(), cmsDeeplinkProvider.get(), aemDeeplinkProvider.get(), homeDeeplinkProvider.get(), cartDeeplinkProvider.get(), catalogDeeplinkProvider.get(), byEanListProvider.get(), byQueryProvider.get(), purchasesDeeplinkProvider.get(), familyAndFriendsDeeplinkProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same 22 providers in the same order; like
   * the constructor, it resolves nothing.
   */
  public static DeeplinkHandler_Factory create(Provider<BabyweltDeeplink> babyweltDeeplinkProvider, Provider<ActionDeeplink> actionDeeplinkProvider, Provider<MoreDeeplink> moreDeeplinkProvider, Provider<ProfileDeeplink> profileDeeplinkProvider, Provider<ScannerDeeplink> scannerDeeplinkProvider, Provider<WalletDeeplink> walletDeeplinkProvider, Provider<CouponDetailsDeeplink> couponDetailsDeeplinkProvider, Provider<CouponsDeeplink> couponsDeeplinkProvider, Provider<CampaignDeeplink> campaignDeeplinkProvider, Provider<SettingsDeeplink> settingsDeeplinkProvider, Provider<ShoppingListDeeplink> shoppingListDeeplinkProvider, Provider<ProductDetailsDeeplink> productDetailsDeeplinkProvider, Provider<ShoppingDeeplink> shoppingDeeplinkProvider, Provider<CmsDeeplink> cmsDeeplinkProvider, Provider<AemDeeplink> aemDeeplinkProvider, Provider<HomeDeeplink> homeDeeplinkProvider, Provider<CartDeeplink> cartDeeplinkProvider, Provider<CatalogDeeplink> catalogDeeplinkProvider, Provider<ProductSearchResultDeeplink.ByEanList> byEanListProvider, Provider<ProductSearchResultDeeplink.ByQuery> byQueryProvider, Provider<PurchasesDeeplink> purchasesDeeplinkProvider, Provider<FamilyAndFriendsDeeplink> familyAndFriendsDeeplinkProvider) {
    return new DeeplinkHandler_Factory(babyweltDeeplinkProvider, actionDeeplinkProvider, moreDeeplinkProvider, profileDeeplinkProvider, scannerDeeplinkProvider, walletDeeplinkProvider, couponDetailsDeeplinkProvider, couponsDeeplinkProvider, campaignDeeplinkProvider, settingsDeeplinkProvider, shoppingListDeeplinkProvider, productDetailsDeeplinkProvider, shoppingDeeplinkProvider, cmsDeeplinkProvider, aemDeeplinkProvider, homeDeeplinkProvider, cartDeeplinkProvider, catalogDeeplinkProvider, byEanListProvider, byQueryProvider, purchasesDeeplinkProvider, familyAndFriendsDeeplinkProvider);
  }

  /**
   * Builds a handler from deeplinks that are already resolved, without touching the providers.
   * Every argument goes straight to the DeeplinkHandler constructor in parameter order, and no
   * argument is checked for null here.
   */
  public static DeeplinkHandler newInstance(BabyweltDeeplink babyweltDeeplink, ActionDeeplink actionDeeplink, MoreDeeplink moreDeeplink, ProfileDeeplink profileDeeplink, ScannerDeeplink scannerDeeplink, WalletDeeplink walletDeeplink, CouponDetailsDeeplink couponDetailsDeeplink, CouponsDeeplink couponsDeeplink, CampaignDeeplink campaignDeeplink, SettingsDeeplink settingsDeeplink, ShoppingListDeeplink shoppingListDeeplink, ProductDetailsDeeplink productDetailsDeeplink, ShoppingDeeplink shoppingDeeplink, CmsDeeplink cmsDeeplink, AemDeeplink aemDeeplink, HomeDeeplink homeDeeplink, CartDeeplink cartDeeplink, CatalogDeeplink catalogDeeplink, ProductSearchResultDeeplink.ByEanList byEanList, ProductSearchResultDeeplink.ByQuery byQuery, PurchasesDeeplink purchasesDeeplink, FamilyAndFriendsDeeplink familyAndFriendsDeeplink) {
    return new DeeplinkHandler(babyweltDeeplink, actionDeeplink, moreDeeplink, profileDeeplink, scannerDeeplink, walletDeeplink, couponDetailsDeeplink, couponsDeeplink, campaignDeeplink, settingsDeeplink, shoppingListDeeplink, productDetailsDeeplink, shoppingDeeplink, cmsDeeplink, aemDeeplink, homeDeeplink, cartDeeplink, catalogDeeplink, byEanList, byQuery, purchasesDeeplink, familyAndFriendsDeeplink);
  }
}
