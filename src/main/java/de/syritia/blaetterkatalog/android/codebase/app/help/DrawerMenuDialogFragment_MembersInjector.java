/*
 * Dagger MembersInjector for DrawerMenuDialogFragment whose injectMembers leaves the instance
 * unchanged.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import dagger.MembersInjector;

public final class DrawerMenuDialogFragment_MembersInjector
        implements MembersInjector<DrawerMenuDialogFragment> {
  @Override
  public void injectMembers(DrawerMenuDialogFragment instance) {
  }
}
