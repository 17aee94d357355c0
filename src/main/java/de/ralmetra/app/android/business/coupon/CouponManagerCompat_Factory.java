package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding registered in the graph for the CouponManagerCompat type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponManagerCompat_Factory implements Factory<CouponManagerCompat> {
    @Override
    public final CouponManagerCompat get() {
        throw null;
    }
}
