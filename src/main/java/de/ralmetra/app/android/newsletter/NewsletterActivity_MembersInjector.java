package de.ralmetra.app.android.newsletter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.core.ViewModelFactory;

/**
 * Dagger assigns viewModelFactory directly, so that field must not be private.
 */
@DaggerGenerated
public final class NewsletterActivity_MembersInjector implements MembersInjector<NewsletterActivity> {
  @InjectedFieldSignature("de.ralmetra.app.android.newsletter.NewsletterActivity.viewModelFactory")
  public static void injectViewModelFactory(NewsletterActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
