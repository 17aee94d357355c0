/*
 * Dagger members injector for ShoppingAdapter whose injectMembers sets no field.
 */
package de.ralmetra.app.android.shopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ShoppingAdapter_MembersInjector implements MembersInjector<ShoppingAdapter> {
  @Override
  public void injectMembers(ShoppingAdapter instance) {
  }
}
