/*
 * Dagger members injector for TargetGroupSelectionFragment; with no injected fields, injectMembers
 * does nothing.
 */
package de.syritia.blaetterkatalog.android.codebase.app.view;

import dagger.MembersInjector;

public final class TargetGroupSelectionFragment_MembersInjector
    implements MembersInjector<TargetGroupSelectionFragment> {
  @Override
  public void injectMembers(TargetGroupSelectionFragment instance) {}

}
