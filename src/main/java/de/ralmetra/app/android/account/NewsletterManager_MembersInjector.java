/*
 * Member injector whose injectMembers does nothing; NewsletterManager fills its own fields in its
 * constructor.
 */
package de.ralmetra.app.android.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsletterManager_MembersInjector implements MembersInjector<NewsletterManager> {
  @Override
  public void injectMembers(NewsletterManager instance) {
  }
}
