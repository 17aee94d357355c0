/*
 * Meets the injection contract for BootstrapActivityFragment; injectMembers sets nothing because
 * the fragment declares no injected members.
 */
package de.syritia.blaetterkatalog.android.codebase.app.views;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BootstrapActivityFragment_MembersInjector implements MembersInjector<BootstrapActivityFragment> {
  @Override
  public void injectMembers(BootstrapActivityFragment instance) {
  }
}
