package de.ralmetra.app.android.ui.push;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RalmetraFirebaseMessagingService_MembersInjector implements MembersInjector<RalmetraFirebaseMessagingService> {
}
