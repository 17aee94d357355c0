/*
 * A Dagger members injector for TocActivity. On each injectMembers call it takes the
 * resources.text ResourceProvider, which wraps a TextProvider, and stores it in the activity's
 * resourceProvider field.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

import dagger.MembersInjector;

import de.syritia.blaetterkatalog.android.codebase.app.resources.text.ResourceProvider;

import javax.inject.Provider;

public final class TocActivity_MembersInjector implements MembersInjector<TocActivity> {
  private final Provider<ResourceProvider> resourceProvider;

  public TocActivity_MembersInjector(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<TocActivity> create(Provider<ResourceProvider> resourceProvider) {
    return new TocActivity_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(TocActivity instance) {
    // Calls get() once per injection. Whether repeated calls return the same instance depends on
    // how the provider is bound.
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectResourceProvider(TocActivity instance, ResourceProvider resourceProvider) {
    // The field is assigned directly, so it has to be visible within this package.
    instance.resourceProvider = resourceProvider;
  }
}
