/*
 * Dagger members injector for ShoppingHistoryPresenter, whose injectMembers sets nothing on the
 * given instance.
 */
package de.ralmetra.app.android.shopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ShoppingHistoryPresenter_MembersInjector implements MembersInjector<ShoppingHistoryPresenter> {
  @Override
  public void injectMembers(ShoppingHistoryPresenter instance) {
  }
}
