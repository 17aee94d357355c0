package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponsDisplayController_Factory implements Factory<CouponsDisplayController> {
  @Override
  public final CouponsDisplayController get() {
    return new CouponsDisplayController();
  }

  public static final class InstanceHolder {
  }
}
