/*
 * Dagger members injector for LanguageSelectionFragment; with no injected fields, injectMembers
 * does nothing.
 */
package de.syritia.blaetterkatalog.android.codebase.app.view;

import dagger.MembersInjector;

public final class LanguageSelectionFragment_MembersInjector implements MembersInjector<LanguageSelectionFragment> {
  @Override
  public void injectMembers(LanguageSelectionFragment instance) {}

}
