/*
 * Dagger-generated injector for the feedback holder with an empty injectMembers, leaving injection
 * to the constructor.
 */
package de.ralmetra.app.android.babyworld;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BabyworldFeedbackViewHolder_MembersInjector implements MembersInjector<BabyworldFeedbackViewHolder> {
  @Override
  public void injectMembers(BabyworldFeedbackViewHolder instance) {
  }

}
