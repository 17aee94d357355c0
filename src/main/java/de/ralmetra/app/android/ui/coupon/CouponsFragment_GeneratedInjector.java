/*
 * Hilt entry point installed in the FragmentComponent; injectCouponsFragment fills the injected
 * fields of a CouponsFragment.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CouponsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CouponsFragment_GeneratedInjector {
  void injectCouponsFragment(CouponsFragment couponsFragment);
}
