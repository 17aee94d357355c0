/*
 * Entry point installed in the fragment component through which a CouponDetailsFragment gets its
 * fields injected, by way of its single method.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CouponDetailsFragment.class
)
@GeneratedEntryPoint
public interface CouponDetailsFragment_GeneratedInjector {
    void injectCouponDetailsFragment(
        CouponDetailsFragment couponDetailsFragment);

}
