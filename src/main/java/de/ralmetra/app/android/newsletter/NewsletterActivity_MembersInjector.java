/*
 * Dagger injector that sets NewsletterActivity's viewModelFactory field from a provider; the
 * activity has it run through the app component at the start of onCreate.
 */
package de.ralmetra.app.android.newsletter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import de.ralmetra.app.android.core.ViewModelFactory;

@DaggerGenerated
public final class NewsletterActivity_MembersInjector implements MembersInjector<NewsletterActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public NewsletterActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewsletterActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new NewsletterActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewsletterActivity instance) {
    // Asks the provider for a factory on every call, so whether instances are shared is decided by
    // the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.newsletter.NewsletterActivity.viewModelFactory")
  public static void injectViewModelFactory(NewsletterActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
