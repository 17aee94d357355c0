package de.ralmetra.app.android.ui.coupon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt modules for CouponDetailsViewModel. Both modules are empty, so they contribute no bindings.
 */
@OriginatingElement(
    topLevelClass = CouponDetailsViewModel.class
)
public final class CouponDetailsViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
