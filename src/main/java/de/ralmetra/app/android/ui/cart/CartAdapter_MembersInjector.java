/*
 * Injector for CartAdapter with an empty injectMembers, so injecting through it leaves every field
 * as it was.
 */
package de.ralmetra.app.android.ui.cart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CartAdapter_MembersInjector implements MembersInjector<CartAdapter> {
  @Override
  public void injectMembers(CartAdapter instance) {
  }
}
