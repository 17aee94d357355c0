/*
 * Dagger MembersInjector for HelpFragment whose injectMembers leaves the instance unchanged.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import dagger.MembersInjector;

public final class HelpFragment_MembersInjector
        implements MembersInjector<HelpFragment> {
  @Override
  public void injectMembers(HelpFragment instance) {
  }
}
