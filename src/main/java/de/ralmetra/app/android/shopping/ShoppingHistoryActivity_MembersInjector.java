/*
 * Dagger members injector for ShoppingHistoryActivity, whose injectMembers sets nothing because
 * the activity has no @Inject fields.
 */
package de.ralmetra.app.android.shopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ShoppingHistoryActivity_MembersInjector implements MembersInjector<ShoppingHistoryActivity> {
  @Override
  public void injectMembers(ShoppingHistoryActivity instance) {
  }
}
