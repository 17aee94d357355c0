/*
 * A Dagger members injector for ShareActivity. On each injectMembers call it takes a TextProvider
 * from its provider and stores it in the activity's field named resourceProvider.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.share;

import dagger.MembersInjector;

import de.syritia.blaetterkatalog.android.codebase.app.resources.text.TextProvider;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<TextProvider> resourceProvider;

  public ShareActivity_MembersInjector(Provider<TextProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<ShareActivity> create(Provider<TextProvider> resourceProvider) {
    return new ShareActivity_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    // Calls get() once per injection. Whether repeated calls return the same instance depends on
    // how the provider is bound.
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectResourceProvider(ShareActivity instance, TextProvider resourceProvider) {
    // The field is assigned directly, so it has to be visible within this package.
    instance.resourceProvider = resourceProvider;
  }
}
