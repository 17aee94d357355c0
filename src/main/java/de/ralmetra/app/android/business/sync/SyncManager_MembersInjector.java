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
}
