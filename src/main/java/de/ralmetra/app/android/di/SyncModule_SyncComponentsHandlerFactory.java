package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SyncModule_SyncComponentsHandlerFactory implements Factory<de.ralmetra.app.android.business.sync.SyncComponentsHandler> {
  private final de.ralmetra.app.android.di.SyncModule module;

  private final Provider<de.ralmetra.app.android.business.account.PhantomTokenRepository> phantomTokenRepositoryProvider;

  private final Provider<de.ralmetra.app.android.business.coupon.WalletManager> walletManagerProvider;

  private final Provider<de.ralmetra.app.android.business.coupon.CouponManager> couponManagerProvider;

  private final Provider<de.ralmetra.app.android.business.account.ProfileManager> profileManagerProvider;

  private final Provider<de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager> legalNoteManagerProvider;

  private final Provider<de.ralmetra.app.business.repository.SavingsRepository> savingsRepositoryProvider;

  private final Provider<de.ralmetra.app.android.business.promotion.PromotionManager> promotionManagerProvider;

  private final Provider<de.ralmetra.app.business.repository.ContentRepository> contentRepositoryProvider;

  private final Provider<de.ralmetra.app.business.repository.SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<de.ralmetra.app.android.business.lottery.LotteryManager> lotteryManagerProvider;

  private final Provider<de.ralmetra.app.android.business.CampaignRepository> campaignRepositoryProvider;

  private final Provider<de.ralmetra.app.android.business.shopping.ShoppingCategoryTreeRepository> shoppingCategoryTreeRepositoryProvider;

  private final Provider<de.ralmetra.app.business.repository.CartRepository> cartRepositoryProvider;

  private SyncModule_SyncComponentsHandlerFactory(de.ralmetra.app.android.di.SyncModule module, Provider<de.ralmetra.app.android.business.account.PhantomTokenRepository> phantomTokenRepositoryProvider, Provider<de.ralmetra.app.android.business.coupon.WalletManager> walletManagerProvider, Provider<de.ralmetra.app.android.business.coupon.CouponManager> couponManagerProvider, Provider<de.ralmetra.app.android.business.account.ProfileManager> profileManagerProvider, Provider<de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager> legalNoteManagerProvider, Provider<de.ralmetra.app.business.repository.SavingsRepository> savingsRepositoryProvider, Provider<de.ralmetra.app.android.business.promotion.PromotionManager> promotionManagerProvider, Provider<de.ralmetra.app.business.repository.ContentRepository> contentRepositoryProvider, Provider<de.ralmetra.app.business.repository.SearchDataRepository> searchDataRepositoryProvider, Provider<de.ralmetra.app.android.business.lottery.LotteryManager> lotteryManagerProvider, Provider<de.ralmetra.app.android.business.CampaignRepository> campaignRepositoryProvider, Provider<de.ralmetra.app.android.business.shopping.ShoppingCategoryTreeRepository> shoppingCategoryTreeRepositoryProvider, Provider<de.ralmetra.app.business.repository.CartRepository> cartRepositoryProvider) {
    this.module = module;
    this.phantomTokenRepositoryProvider = phantomTokenRepositoryProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.promotionManagerProvider = promotionManagerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.lotteryManagerProvider = lotteryManagerProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.shoppingCategoryTreeRepositoryProvider = shoppingCategoryTreeRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public de.ralmetra.app.android.business.sync.SyncComponentsHandler get() {
    return syncComponentsHandler(module, phantomTokenRepositoryProvider.get(), walletManagerProvider.get(), couponManagerProvider.get(), profileManagerProvider.get(), legalNoteManagerProvider.get(), savingsRepositoryProvider.get(), promotionManagerProvider.get(), contentRepositoryProvider.get(), searchDataRepositoryProvider.get(), lotteryManagerProvider.get(), campaignRepositoryProvider.get(), shoppingCategoryTreeRepositoryProvider.get(), cartRepositoryProvider.get());
  }

  public static SyncModule_SyncComponentsHandlerFactory create(de.ralmetra.app.android.di.SyncModule module, Provider<de.ralmetra.app.android.business.account.PhantomTokenRepository> phantomTokenRepositoryProvider, Provider<de.ralmetra.app.android.business.coupon.WalletManager> walletManagerProvider, Provider<de.ralmetra.app.android.business.coupon.CouponManager> couponManagerProvider, Provider<de.ralmetra.app.android.business.account.ProfileManager> profileManagerProvider, Provider<de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager> legalNoteManagerProvider, Provider<de.ralmetra.app.business.repository.SavingsRepository> savingsRepositoryProvider, Provider<de.ralmetra.app.android.business.promotion.PromotionManager> promotionManagerProvider, Provider<de.ralmetra.app.business.repository.ContentRepository> contentRepositoryProvider, Provider<de.ralmetra.app.business.repository.SearchDataRepository> searchDataRepositoryProvider, Provider<de.ralmetra.app.android.business.lottery.LotteryManager> lotteryManagerProvider, Provider<de.ralmetra.app.android.business.CampaignRepository> campaignRepositoryProvider, Provider<de.ralmetra.app.android.business.shopping.ShoppingCategoryTreeRepository> shoppingCategoryTreeRepositoryProvider, Provider<de.ralmetra.app.business.repository.CartRepository> cartRepositoryProvider) {
    return new SyncModule_SyncComponentsHandlerFactory(module, phantomTokenRepositoryProvider, walletManagerProvider, couponManagerProvider, profileManagerProvider, legalNoteManagerProvider, savingsRepositoryProvider, promotionManagerProvider, contentRepositoryProvider, searchDataRepositoryProvider, lotteryManagerProvider, campaignRepositoryProvider, shoppingCategoryTreeRepositoryProvider, cartRepositoryProvider);
  }

  public static de.ralmetra.app.android.business.sync.SyncComponentsHandler syncComponentsHandler(de.ralmetra.app.android.di.SyncModule instance, de.ralmetra.app.android.business.account.PhantomTokenRepository phantomTokenRepository, de.ralmetra.app.android.business.coupon.WalletManager walletManager, de.ralmetra.app.android.business.coupon.CouponManager couponManager, de.ralmetra.app.android.business.account.ProfileManager profileManager, de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager legalNoteManager, de.ralmetra.app.business.repository.SavingsRepository savingsRepository, de.ralmetra.app.android.business.promotion.PromotionManager promotionManager, de.ralmetra.app.business.repository.ContentRepository contentRepository, de.ralmetra.app.business.repository.SearchDataRepository searchDataRepository, de.ralmetra.app.android.business.lottery.LotteryManager lotteryManager, de.ralmetra.app.android.business.CampaignRepository campaignRepository, de.ralmetra.app.android.business.shopping.ShoppingCategoryTreeRepository shoppingCategoryTreeRepository, de.ralmetra.app.business.repository.CartRepository cartRepository) {
    return Preconditions.checkNotNullFromProvides(instance.syncComponentsHandler(phantomTokenRepository, walletManager, couponManager, profileManager, legalNoteManager, savingsRepository, promotionManager, contentRepository, searchDataRepository, lotteryManager, campaignRepository, shoppingCategoryTreeRepository, cartRepository));
  }
}
