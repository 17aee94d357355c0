package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.factory.CouponFactory;
import de.ralmetra.app.persistence.dao.CouponDao;
import javax.annotation.processing.Generated;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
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
public final class CouponDisruptorStateHelper_Factory {
  private final Provider<CouponDao> couponDaoProvider;

  private final Provider<CouponFactory> couponFactoryProvider;

  private CouponDisruptorStateHelper_Factory(Provider<CouponDao> couponDaoProvider,
      Provider<CouponFactory> couponFactoryProvider) {
    this.couponDaoProvider = couponDaoProvider;
    this.couponFactoryProvider = couponFactoryProvider;
  }

  public CouponDisruptorStateHelper get(CoroutineScope scope) {
    return newInstance(couponDaoProvider.get(), couponFactoryProvider.get(), scope);
  }

  public static CouponDisruptorStateHelper_Factory create(Provider<CouponDao> couponDaoProvider,
      Provider<CouponFactory> couponFactoryProvider) {
    return new CouponDisruptorStateHelper_Factory(couponDaoProvider, couponFactoryProvider);
  }

  public static CouponDisruptorStateHelper newInstance(CouponDao couponDao,
      CouponFactory couponFactory, CoroutineScope scope) {
    return new CouponDisruptorStateHelper(couponDao, couponFactory, scope);
  }
}
