package de.ralmetra.app.android.business.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered as the provider of DeviceManager.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceManager_Factory implements Factory<DeviceManager> {

    @Override // javax.inject.Provider
    public final DeviceManager get() {
        throw null;
    }
}
