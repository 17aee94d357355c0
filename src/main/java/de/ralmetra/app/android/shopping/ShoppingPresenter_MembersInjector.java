package de.ralmetra.app.android.shopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ShoppingPresenter_MembersInjector implements MembersInjector<ShoppingPresenter> {

  /**
   * Leaves every field untouched, so calling it never re-injects or replaces a presenter's
   * dependencies.
   */
  @Override
  public void injectMembers(ShoppingPresenter instance) {
    // The presenter is injected through the app component in its constructor
  }
}
