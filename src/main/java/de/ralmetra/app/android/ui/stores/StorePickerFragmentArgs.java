/*
 * Reads the store picker's navigation arguments from a Bundle into a map keyed "selected_store"
 * and "dan", and exposes them through typed getters. fromBundle writes both keys, storing null for
 * any key missing from the bundle. equals, hashCode and toString work from the two getter values,
 * so instances read from bundles with equal values are equal.
 */
package de.ralmetra.app.android.ui.stores;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import de.ralmetra.app.android.models.store.Store;

import java.io.Serializable;
import java.util.HashMap;

public class StorePickerFragmentArgs implements NavArgs {
	@NonNull
	public final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	@NonNull
	public static StorePickerFragmentArgs fromBundle(@NonNull Bundle bundle) {
		StorePickerFragmentArgs __result = new StorePickerFragmentArgs();
		if (MiscUtils.bundleContainsKey(bundle, StorePickerFragmentArgs.class, "selected_store")) {
			Store selectedStore;
			// The test is on the Store class itself, so it gives the same answer on every call; it
			// throws only when the key is present and Store is neither Parcelable nor
			// Serializable.
			if (Parcelable.class.isAssignableFrom(Store.class)
					|| Serializable.class.isAssignableFrom(Store.class)) {
				selectedStore = (Store) bundle.get("selected_store");
			} else {
				throw new UnsupportedOperationException(Store.class.getName() +
						" must implement Parcelable or Serializable or must be an Enum.");
			}
			__result.arguments.put("selected_store", selectedStore);
		} else {
			__result.arguments.put("selected_store", null);
		}
		// Unlike selected_store, this key is tested with the bundle's own containsKey and read as
		// a String.
		if (bundle.containsKey("dan")) {
			String dan;
			dan = bundle.getString("dan");
			__result.arguments.put("dan", dan);
		} else {
			__result.arguments.put("dan", null);
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public Store getSelectedStore() {
		return (Store) arguments.get("selected_store");
	}

	@SuppressWarnings("unchecked")
	@Nullable
	public String getDan() {
		return (String) arguments.get("dan");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		StorePickerFragmentArgs that = (StorePickerFragmentArgs) object;
		// For instances built by fromBundle these containsKey checks always agree, since both keys
		// are always written.
		if (arguments.containsKey("selected_store") != that.arguments.containsKey("selected_store")) {
			return false;
		}
		if (getSelectedStore() != null ? !getSelectedStore().equals(that.getSelectedStore()) : that.getSelectedStore() != null) {
			return false;
		}
		if (arguments.containsKey("dan") != that.arguments.containsKey("dan")) {
			return false;
		}
		return getDan() != null ? getDan().equals(that.getDan()) : that.getDan() == null;
	}

	@Override
	public int hashCode() {
		// With both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
		int result = 1;
		result = 31 * result + (getSelectedStore() != null ? getSelectedStore().hashCode() : 0);
		result = 31 * result + (getDan() != null ? getDan().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "StorePickerFragmentArgs{"
				+ "selectedStore=" + getSelectedStore()
				+ ", dan=" + getDan()
				+ "}";
	}

	public static class Builder {
	}
}
