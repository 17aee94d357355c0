package de.ralmetra.app.android.ui.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.toolbox.datetime.SystemTimeProvider;

/**
 * Fills RemoteConfigActivity's injected field. timeProvider is always set to the
 * SystemTimeProvider singleton.
 */
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigActivity_MembersInjector implements MembersInjector<RemoteConfigActivity> {
    public static void injectTimeProvider(RemoteConfigActivity remoteConfigActivity) {
        remoteConfigActivity.timeProvider = SystemTimeProvider.INSTANCE;
    }

    @Override
    public final void injectMembers(RemoteConfigActivity remoteConfigActivity) {
        injectTimeProvider(remoteConfigActivity);
    }
}
