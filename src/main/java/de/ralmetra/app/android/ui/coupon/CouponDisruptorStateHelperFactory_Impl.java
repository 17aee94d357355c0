package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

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
public final class CouponDisruptorStateHelperFactory_Impl implements CouponDisruptorStateHelperFactory {
  private final CouponDisruptorStateHelper_Factory delegateFactory;

  CouponDisruptorStateHelperFactory_Impl(CouponDisruptorStateHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CouponDisruptorStateHelper create(CoroutineScope scope) {
    return delegateFactory.get(scope);
  }

  public static Provider<CouponDisruptorStateHelperFactory> create(CouponDisruptorStateHelper_Factory delegateFactory) {
    return InstanceFactory.create(new CouponDisruptorStateHelperFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CouponDisruptorStateHelperFactory> createFactoryProvider(CouponDisruptorStateHelper_Factory delegateFactory) {
    return InstanceFactory.create(new CouponDisruptorStateHelperFactory_Impl(delegateFactory));
  }
}
