/*
 * Supplies CouponDisplayModelFactory, which has no constructor arguments. get calls newInstance,
 * which builds a new object on every call because the binding carries no scope. create returns one
 * shared instance of this stateless factory.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CouponDisplayModelFactory_Factory implements Factory<CouponDisplayModelFactory> {
  @Override
  public CouponDisplayModelFactory get() {
    return newInstance();
  }

  public static CouponDisplayModelFactory_Factory create() {
    // The holder class delays creating that instance until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static CouponDisplayModelFactory newInstance() {
    return new CouponDisplayModelFactory();
  }

  private static final class InstanceHolder {
    static final CouponDisplayModelFactory_Factory INSTANCE = new CouponDisplayModelFactory_Factory();
  }
}
