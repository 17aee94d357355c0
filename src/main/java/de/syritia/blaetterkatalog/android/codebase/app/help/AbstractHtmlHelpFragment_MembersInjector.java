/*
 * Dagger MembersInjector for AbstractHtmlHelpFragment whose injectMembers leaves the given
 * instance unchanged.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import dagger.MembersInjector;

public final class AbstractHtmlHelpFragment_MembersInjector
        implements MembersInjector<AbstractHtmlHelpFragment> {
  @Override
  public void injectMembers(AbstractHtmlHelpFragment instance) {
  }
}
