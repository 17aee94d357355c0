package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding registered in the graph for the ScannerManager type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScannerManager_Factory implements Factory<ScannerManager> {
    @Override
    public final ScannerManager get() {
        throw null;
    }
}
