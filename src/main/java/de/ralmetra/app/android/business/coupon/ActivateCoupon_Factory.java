package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding registered in the graph for the ActivateCoupon type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivateCoupon_Factory implements Factory<ActivateCoupon> {
    @Override
    public final ActivateCoupon get() {
        throw null;
    }
}
