/*
 * Dagger members injector for ShoppingListView whose injectMembers leaves the instance unchanged.
 */
package de.ralmetra.app.android.shopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ShoppingListView_MembersInjector implements MembersInjector<ShoppingListView> {
  @Override
  public void injectMembers(ShoppingListView instance) {

  }
}
