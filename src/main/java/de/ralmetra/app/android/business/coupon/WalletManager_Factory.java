package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletManager_Factory implements Factory<WalletManager> {
    @Override
    public final WalletManager get() {
        throw null;
    }
}
