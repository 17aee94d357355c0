package de.ralmetra.app.android.business.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no static inject methods, so no field is set from here.
 */
@DaggerGenerated
@QualifierMetadata
public final class SyncManager_MembersInjector implements MembersInjector<SyncManager> {
    /** The class has no injected members; nothing is set. */
    @Override
    public void injectMembers(SyncManager instance) {
    }
}
