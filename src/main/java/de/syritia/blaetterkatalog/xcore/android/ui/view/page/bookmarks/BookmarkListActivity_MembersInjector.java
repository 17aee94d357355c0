/*
 * A Dagger members injector for BookmarkListActivity. It keeps a provider of the application
 * component's ResourceProvider, and on each injectMembers call it takes an instance from that
 * provider and stores it in the activity's resourceProvider field.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import dagger.MembersInjector;

import de.syritia.blaetterkatalog.android.codebase.app.injection.component.ResourceProvider;

import javax.inject.Provider;

public final class BookmarkListActivity_MembersInjector implements MembersInjector<BookmarkListActivity> {
  private final Provider<ResourceProvider> resourceProvider;

  public BookmarkListActivity_MembersInjector(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<BookmarkListActivity> create(Provider<ResourceProvider> resourceProvider) {
    return new BookmarkListActivity_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(BookmarkListActivity instance) {
    // Calls get() once per injection. Whether repeated calls return the same instance depends on
    // how the provider is bound.
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectResourceProvider(BookmarkListActivity instance, ResourceProvider resourceProvider) {
    // The field is assigned directly, so it has to be visible within this package.
    instance.resourceProvider = resourceProvider;
  }
}
