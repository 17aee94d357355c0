package de.ralmetra.app.android.ui.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.android.business.promotion.PromotionManager;
import de.ralmetra.app.android.business.promotion.PromotionShoppingDelegate;
import de.ralmetra.app.android.business.shopping.ShoppingManager;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.coupon.CouponDisruptorStateHelperFactory;
import de.ralmetra.app.business.repository.SearchDataRepository;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import de.ralmetra.tracking.Tracking;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingPresenter_Factory implements Factory<ShoppingPresenter> {
  @Override
  public final ShoppingPresenter get() {
    throw null;
  }

  /**
   * Each call builds a new ShoppingPresenter. The twelve dependencies are passed positionally, so
   * their order must match the constructor's exactly.
   */
  public static ShoppingPresenter newInstance(ShoppingManager shoppingManager,
      PromotionManager promotionManager, WalletManager walletManager,
      CouponDisplayModelFactory couponDisplayModelFactory,
      PromotionShoppingDelegate promotionShoppingDelegate,
      SearchDataRepository searchDataRepository, KeyValueStore kvs,
      ShoppingPresenterHelper shoppingPresenterHelper, ProfileManager profileManager,
      Tracking tracking, CouponDisruptorStateHelperFactory couponDisruptorStateHelperFactory,
      UserProfileRepository userProfileRepository) {
    return new ShoppingPresenter(shoppingManager, promotionManager, walletManager, couponDisplayModelFactory, promotionShoppingDelegate, searchDataRepository, kvs, shoppingPresenterHelper, profileManager, tracking, couponDisruptorStateHelperFactory, userProfileRepository);
  }
}
