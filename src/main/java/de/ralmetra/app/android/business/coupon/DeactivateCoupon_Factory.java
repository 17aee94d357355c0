package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding registered in the graph for the DeactivateCoupon type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeactivateCoupon_Factory implements Factory<DeactivateCoupon> {
    @Override
    public final DeactivateCoupon get() {
        throw null;
    }
}
