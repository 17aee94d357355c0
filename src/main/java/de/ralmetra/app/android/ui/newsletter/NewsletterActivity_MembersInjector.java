/*
 * Dagger members injector that fills NewsletterActivity's systemTimeProvider field. injectMembers
 * asks the provider for a value on each call and passes it to the static setter.
 */
package de.ralmetra.app.android.ui.newsletter;

import de.ralmetra.toolbox.datetime.TimeProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of NewsletterActivity.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NewsletterActivity_MembersInjector implements MembersInjector<NewsletterActivity> {
  // Asked on every injectMembers call; whether it hands out a new or a shared TimeProvider depends
  // on how TimeProvider is bound.
  private final Provider<TimeProvider> systemTimeProviderProvider;

  public NewsletterActivity_MembersInjector(Provider<TimeProvider> systemTimeProviderProvider) {
    this.systemTimeProviderProvider = systemTimeProviderProvider;
  }

  public static MembersInjector<NewsletterActivity> create(Provider<TimeProvider> systemTimeProviderProvider) {
    return new NewsletterActivity_MembersInjector(systemTimeProviderProvider);
  }

  @Override
  public void injectMembers(NewsletterActivity instance) {
    injectSystemTimeProvider(instance, systemTimeProviderProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.newsletter.NewsletterActivity.systemTimeProvider")
  public static void injectSystemTimeProvider(NewsletterActivity instance, TimeProvider systemTimeProvider) {
    instance.systemTimeProvider = systemTimeProvider;
  }
}
