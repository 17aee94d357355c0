/*
 * A Dagger members injector for AdditionalContentActivity. It keeps a provider of the application
 * component's ResourceProvider, and on each injectMembers call it takes an instance from that
 * provider and stores it in the activity's resourceProvider field.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent;

import dagger.MembersInjector;

import de.syritia.blaetterkatalog.android.codebase.app.injection.component.ResourceProvider;

import javax.inject.Provider;

public final class AdditionalContentActivity_MembersInjector implements MembersInjector<AdditionalContentActivity> {
  private final Provider<ResourceProvider> resourceProvider;

  public AdditionalContentActivity_MembersInjector(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<AdditionalContentActivity> create(Provider<ResourceProvider> resourceProvider) {
    return new AdditionalContentActivity_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(AdditionalContentActivity instance) {
    // Calls get() once per injection. Whether repeated calls return the same instance depends on
    // how the provider is bound.
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectResourceProvider(AdditionalContentActivity instance, ResourceProvider resourceProvider) {
    // The field is assigned directly, so it has to be visible within this package. It stays unset
    // until injection runs.
    instance.resourceProvider = resourceProvider;
  }
}
