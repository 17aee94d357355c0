package de.ralmetra.app.android.business.persistence;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory; every get() call builds a new DeviceTimeProvider and nothing is cached.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceTimeProvider_Factory implements Factory<DeviceTimeProvider> {

    public static final class InstanceHolder {
    }

    @Override
    public final DeviceTimeProvider get() {
        return new DeviceTimeProvider();
    }
}
