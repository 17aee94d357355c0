/*
 * Reads the content overview screen's required contentFilterItem argument from a navigation Bundle
 * and keeps it in a map. fromBundle checks presence, then the item type, then null, and throws on
 * each failure, so an instance it returns holds a non-null filter item.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BabyweltContentOverviewFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @NonNull
    public static BabyweltContentOverviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BabyweltContentOverviewFragmentArgs __result = new BabyweltContentOverviewFragmentArgs();
        // Must come before bundle.get so a Parcelable or Serializable filter item is rebuilt with
        // this app's classes.
        bundle.setClassLoader(BabyweltContentOverviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("contentFilterItem")) {
            // Fails with UnsupportedOperationException rather than IllegalArgumentException, since
            // the problem lies in the item type, not the passed value.
            if ((!Parcelable.class.isAssignableFrom(BabyweltContentFilterItem.class) && !Serializable.class.isAssignableFrom(BabyweltContentFilterItem.class))) {
                throw new UnsupportedOperationException(BabyweltContentFilterItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            BabyweltContentFilterItem contentFilterItem = (BabyweltContentFilterItem) bundle.get("contentFilterItem");
            if (contentFilterItem == null) {
                throw new IllegalArgumentException("Argument \"contentFilterItem\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("contentFilterItem", contentFilterItem);
        } else {
            // No default value exists for this argument, so a Bundle without the key always
            // throws.
            throw new IllegalArgumentException("Required argument \"contentFilterItem\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final BabyweltContentFilterItem getContentFilterItem() {
        // Returns null when the map lacks the key, for example on an instance not built by
        // fromBundle.
        return (BabyweltContentFilterItem) values.get("contentFilterItem");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BabyweltContentOverviewFragmentArgs that = (BabyweltContentOverviewFragmentArgs) object;
        // Presence of the key is compared before the items, so a filled instance and an empty one
        // never match.
        if (this.values.containsKey("contentFilterItem") != that.values.containsKey("contentFilterItem")) {
            return false;
        }
        return getContentFilterItem() == null ? that.getContentFilterItem() == null : getContentFilterItem().equals(that.getContentFilterItem());
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // For an item hash of 10, the result is 31 * 1 + 10 = 41.
        result = 31 * result + (getContentFilterItem() != null ? getContentFilterItem().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "BabyweltContentOverviewFragmentArgs{"
                + "contentFilterItem=" + getContentFilterItem()
                + "}";
    }

    public static final class Builder {
    }
}
