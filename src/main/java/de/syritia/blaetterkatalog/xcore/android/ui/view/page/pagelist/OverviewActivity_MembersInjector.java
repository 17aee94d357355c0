/*
 * A Dagger members injector for OverviewActivity. On each injectMembers call it takes a
 * TextProvider from its provider and stores it in the activity's field named resourceProvider.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist;

import dagger.MembersInjector;

import de.syritia.blaetterkatalog.android.codebase.app.resources.text.TextProvider;

import javax.inject.Provider;

public final class OverviewActivity_MembersInjector implements MembersInjector<OverviewActivity> {
  private final Provider<TextProvider> resourceProvider;

  public OverviewActivity_MembersInjector(Provider<TextProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<OverviewActivity> create(Provider<TextProvider> resourceProvider) {
    return new OverviewActivity_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(OverviewActivity instance) {
    // Calls get() once per injection. Whether repeated calls return the same instance depends on
    // how the provider is bound.
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectResourceProvider(OverviewActivity instance, TextProvider resourceProvider) {
    // The field is assigned directly, so it has to be visible within this package.
    instance.resourceProvider = resourceProvider;
  }
}
