/*
 * Implements Dagger's MembersInjector for UsageDataActivity with no providers and an empty
 * injectMembers, so injection changes nothing on the activity.
 */
package de.ralmetra.app.android.ui.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the injected fields of UsageDataActivity.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UsageDataActivity_MembersInjector implements MembersInjector<UsageDataActivity> {

  public UsageDataActivity_MembersInjector() {
  }

  // Builds a fresh stateless injector on each call; callers may keep or discard it freely.
  public static MembersInjector<UsageDataActivity> create() {
    return new UsageDataActivity_MembersInjector();
  }

  @Override
  public void injectMembers(UsageDataActivity instance) {
  }
}
