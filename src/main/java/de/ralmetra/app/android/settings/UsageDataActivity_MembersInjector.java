/*
 * Dagger-generated injector for UsageDataActivity; there are no injected fields, so injecting does
 * nothing.
 */
package de.ralmetra.app.android.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UsageDataActivity_MembersInjector implements MembersInjector<UsageDataActivity> {

  @Override
  public void injectMembers(UsageDataActivity instance) {
  }
}
