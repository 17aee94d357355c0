package de.ralmetra.app.android.ui.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.shopping.ShoppingManager;
import de.ralmetra.app.android.ui.coupon.CouponDisruptorStateHelperFactory;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.tracking.Tracking;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingHistoryPresenter_Factory implements Factory<ShoppingHistoryPresenter> {
  @Override
  public final ShoppingHistoryPresenter get() {
    throw null;
  }

  /**
   * Builds a new presenter on every call. Arguments pass straight through in constructor order, so
   * any constructor change must be mirrored here.
   */
  public static ShoppingHistoryPresenter newInstance(ShoppingManager shoppingManager,
      CouponDisruptorStateHelperFactory couponDisruptorStateHelperFactory, Tracking tracking,
      UserProfileRepository userProfileRepository) {
    return new ShoppingHistoryPresenter(shoppingManager, couponDisruptorStateHelperFactory, tracking, userProfileRepository);
  }
}
