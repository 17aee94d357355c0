package de.syritia.blaetterkatalog.android.codebase.app.services;

import dagger.MembersInjector;

/**
 * Dagger members injector for BootstrapService; injectMembers assigns no fields.
 */
public final class BootstrapService_MembersInjector
implements MembersInjector<BootstrapService>
{
  public void injectMembers(BootstrapService instance) {}
}
