/*
 * Reads the search-for-store screen's navigation arguments out of a Bundle into a map keyed by
 * Bundle key and exposes them through typed getters. fromBundle always stores both keys, using
 * null for any the Bundle lacks. As a result, equals finds both keys present on each instance it
 * builds.
 */
package de.ralmetra.app.android.ui.stores;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.ralmetra.app.android.models.store.Store;

import java.io.Serializable;
import java.util.HashMap;

public class SearchForStoreFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("all")
    @NonNull
    public static SearchForStoreFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchForStoreFragmentArgs __result = new SearchForStoreFragmentArgs();
        // The class loader is set before reading, so that Store, an app class, can be rebuilt when
        // bundle.get unparcels it.
        bundle.setClassLoader(SearchForStoreFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selected_store")) {
            Store selectedStore;
            // The check is on the Store type, not the value. For a Parcelable or Serializable
            // Store, any stored value, null included, is read through the generic get and cast,
            // and a value of another type under the key throws ClassCastException.
            if (Parcelable.class.isAssignableFrom(Store.class) || Serializable.class.isAssignableFrom(Store.class)) {
                selectedStore = (Store) bundle.get("selected_store");
            } else {
                throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("selected_store", selectedStore);
        } else {
            __result.arguments.put("selected_store", null);
        }
        if (bundle.containsKey("dan")) {
            String dan;
            // Bundle.getString gives null when the stored value is not a String, so a mistyped dan
            // arrives as null rather than failing.
            dan = bundle.getString("dan");
            __result.arguments.put("dan", dan);
        } else {
            __result.arguments.put("dan", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Store getSelectedStore() {
        return (Store) arguments.get("selected_store");
    }

    @SuppressWarnings("unchecked")
    public String getDan() {
        return (String) arguments.get("dan");
    }

    /**
     * Key presence is compared before values, but instances from fromBundle always hold both keys,
     * so in practice only the values decide.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SearchForStoreFragmentArgs that = (SearchForStoreFragmentArgs) object;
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

    /**
     * Starts at 1 and multiplies by 31 per argument. With both arguments null the result is
     * 31*(31*1+0)+0 = 961.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getSelectedStore() != null ? getSelectedStore().hashCode() : 0);
        result = 31 * result + (getDan() != null ? getDan().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchForStoreFragmentArgs{"
                + "selectedStore=" + getSelectedStore()
                + ", dan=" + getDan()
                + "}";
    }

    @SuppressWarnings("all")
    public static final class Builder {
    }
}
