package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding registered in the graph for the CouponManager type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponManager_Factory implements Factory<CouponManager> {
    @Override
    public final CouponManager get() {
        throw null;
    }
}
