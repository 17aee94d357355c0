/*
 * Supplies CouponsDisplayController, which takes no constructor arguments. get delegates to
 * newInstance, which constructs a new controller each time. The Singleton scope metadata mirrors
 * the class's own annotation, so keeping one instance is up to the component, not this factory.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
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
public final class CouponsDisplayController_Factory implements Factory<CouponsDisplayController> {
  @Override
  public CouponsDisplayController get() {
    return newInstance();
  }

  public static CouponsDisplayController_Factory create() {
    // The holder class creates the single factory instance only when create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static CouponsDisplayController newInstance() {
    return new CouponsDisplayController();
  }

  private static final class InstanceHolder {
    static final CouponsDisplayController_Factory INSTANCE = new CouponsDisplayController_Factory();
  }
}
