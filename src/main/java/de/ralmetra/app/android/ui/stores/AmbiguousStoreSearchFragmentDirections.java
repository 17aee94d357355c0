/*
 * Supplies the navigation action from the ambiguous store search screen to the map with stores
 * screen; toMapWithStoresFragment returns a new action object whose action id is
 * R.id.toMapWithStoresFragment.
 */
package de.ralmetra.app.android.ui.stores;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;

public class AmbiguousStoreSearchFragmentDirections {

  // Holds no argument state, so every member except the action id fails.
  public static class ToMapWithStoresFragment implements NavDirections {

    @Override
    public final int getActionId() {
      return R.id.toMapWithStoresFragment;
    }

      @Override
      public final int hashCode() {
          throw null;
      }

      @Override
    public final String toString() {
      throw null;
    }

      @Override
      public final boolean equals(Object object) {
          if (this == object) {
              return true;
          }
          // These checks run before the throw, so comparing with null or with an object of another
          // class returns false without failing.
          if (object == null || getClass() != object.getClass()) {
              return false;
          }
          throw null;
      }

    @Override
    public final Bundle getArguments() {
      new Bundle();
      throw null;
    }
  }

  /**
   * Each call creates a separate instance, which carries no arguments.
   */
  public static ToMapWithStoresFragment toMapWithStoresFragment() {
    return new ToMapWithStoresFragment();
  }
}
