/*
 * Members injector for RalmetraApplication; injectMembers leaves the given instance unchanged.
 */
package de.ralmetra.app.android.core;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RalmetraApplication_MembersInjector implements MembersInjector<RalmetraApplication> {
  @Override
  public void injectMembers(RalmetraApplication instance) {
  }
}
