/*
 * Navigation directions out of the shopping-list fragment. toStorePicker returns a ToStorePicker
 * action with action id R.id.to_store_picker. Its arguments live in a map that setSelectedStore
 * fills. getArguments turns that map into a Bundle and writes both keys even when they are unset.
 */
package de.ralmetra.app.android.ui.shopping;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.models.store.Store;

import java.io.Serializable;
import java.util.HashMap;

public class ShoppingListFragmentDirections {


  public static class ToStorePicker implements NavDirections {
    /**
     * The map is empty until a setter runs. The shown setter fills only selected_store, so getDan
     * returns null unless dan is put into this public map directly.
     */
    public final HashMap arguments = new HashMap();

    public final String getDan() {
      return (String) arguments.get("dan");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final int getActionId() {
      return R.id.to_store_picker;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selected_store")) {
        Store selectedStore = (Store) arguments.get("selected_store");
        // A null store is written as a null Parcelable, whatever the Store type. A non-null store
        // goes in as a Parcelable when Store implements it, otherwise as a Serializable. A Store
        // type implementing neither throws.
        if (Parcelable.class.isAssignableFrom(Store.class) || selectedStore == null) {
          __result.putParcelable("selected_store", (Parcelable) Parcelable.class.cast(selectedStore));
        } else if (Serializable.class.isAssignableFrom(Store.class)) {
          __result.putSerializable("selected_store", (Serializable) Serializable.class.cast(selectedStore));
        } else {
          throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset store still writes the key, mapped to null, so the resulting Bundle contains
        // selected_store in every case.
        __result.putSerializable("selected_store", null);
      }
      if (arguments.containsKey("dan")) {
        String dan = (String) arguments.get("dan");
        __result.putString("dan", dan);
      } else {
        // The same holds for dan: a missing value is written as a null String.
        __result.putString("dan", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public final ToStorePicker setSelectedStore(Store selectedStore) {
      this.arguments.put("selected_store", selectedStore);
      return this;
    }

    @SuppressWarnings("unchecked")
    public final Store getSelectedStore() {
      return (Store) arguments.get("selected_store");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToStorePicker that = (ToStorePicker) object;
      if (arguments.containsKey("selected_store") != that.arguments.containsKey("selected_store")) {
        return false;
      }
      if (getSelectedStore() != null ? !getSelectedStore().equals(that.getSelectedStore()) : that.getSelectedStore() != null) {
        return false;
      }
      if (arguments.containsKey("dan") != that.arguments.containsKey("dan")) {
        return false;
      }
      if (getDan() != null ? !getDan().equals(that.getDan()) : that.getDan() != null) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // Mixes store, dan and the action id with factor 31; with both values null, the result is
      // 29791 plus the action id.
      return (((getSelectedStore() != null ? getSelectedStore().hashCode() : 0) + 31) * 31 + (getDan() != null ? getDan().hashCode() : 0)) * 31 + getActionId();
    }

    @Override
    public final String toString() {
      return "ToStorePicker(actionId=" + getActionId() + "){"
          + "selectedStore=" + getSelectedStore()
          + ", dan=" + getDan()
          + "}";
    }
  }

  public static ToStorePicker toStorePicker() {
    return new ToStorePicker();
  }
}
