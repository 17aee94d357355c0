package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding registered in the graph for the WalletDataStorage type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletDataStorage_Factory implements Factory<WalletDataStorage> {
    @Override
    public final WalletDataStorage get() {
        throw null;
    }
}
