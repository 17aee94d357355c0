/*
 * Reads the content screen's required displayModel argument from a navigation Bundle and keeps it
 * in a map. fromBundle throws if the key is missing, the value is null or the item type is neither
 * Parcelable nor Serializable; the getter, equals, hashCode and toString all read the stored item.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BabyweltContentFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; fromBundle stores the content item under displayModel,
     * the same key ToBabyweltContent writes.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static BabyweltContentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BabyweltContentFragmentArgs __result = new BabyweltContentFragmentArgs();
        // Sets the class loader before any read so the stored content item can be rebuilt with the
        // app's classes.
        bundle.setClassLoader(BabyweltContentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("displayModel")) {
            if ((!Parcelable.class.isAssignableFrom(BabyweltContentListItem.class) && !Serializable.class.isAssignableFrom(BabyweltContentListItem.class))) {
                throw new UnsupportedOperationException(BabyweltContentListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            BabyweltContentListItem displayModel = (BabyweltContentListItem) bundle.get("displayModel");
            if (displayModel == null) {
                throw new IllegalArgumentException("Argument \"displayModel\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("displayModel", displayModel);
        } else {
            throw new IllegalArgumentException("Required argument \"displayModel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final BabyweltContentListItem getDisplayModel() {
        // Returns null for an instance whose map lacks the key, such as one created without
        // fromBundle.
        return (BabyweltContentListItem) values.get("displayModel");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BabyweltContentFragmentArgs that = (BabyweltContentFragmentArgs) object;
        if (this.values.containsKey("displayModel") != that.values.containsKey("displayModel")) {
            return false;
        }
        // Two instances without an item are equal; otherwise the item's equals decides.
        if (getDisplayModel() != null ? !getDisplayModel().equals(that.getDisplayModel()) : that.getDisplayModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // The result is 31 plus the item's hash, for example 31 + 7 = 38, or 31 when there is no
        // item.
        result = 31 * result + (getDisplayModel() != null ? getDisplayModel().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "BabyweltContentFragmentArgs{"
                + "displayModel=" + getDisplayModel()
                + "}";
    }

    public static final class Builder {
    }
}
