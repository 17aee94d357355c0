/*
 * Reads the category screen's navigation argument from a Bundle and holds it in a map under the
 * key filterItem. fromBundle throws on a missing key, a null value or an item type that is neither
 * Parcelable nor Serializable, so an instance it returns holds a non-null item.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BabyweltCategoryFragmentArgs implements NavArgs {

    public final HashMap values = new HashMap();

    @NonNull
    public static BabyweltCategoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        de.ralmetra.app.android.ui.babywelt.BabyweltCategoryFragmentArgs __result = new de.ralmetra.app.android.ui.babywelt.BabyweltCategoryFragmentArgs();
        // The class loader lets the Bundle rebuild a filter item stored as Parcelable or
        // Serializable with the app's own classes.
        bundle.setClassLoader(de.ralmetra.app.android.ui.babywelt.BabyweltCategoryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("filterItem")) {
            // The type check runs before the value is read, so an unsupported type fails even when
            // a value is present.
            if (!Parcelable.class.isAssignableFrom(BabyweltFilterItem.class) && !Serializable.class.isAssignableFrom(BabyweltFilterItem.class)) {
                throw new UnsupportedOperationException(BabyweltFilterItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            BabyweltFilterItem filterItem = (BabyweltFilterItem) bundle.get("filterItem");
            if (filterItem == null) {
                throw new IllegalArgumentException("Argument \"filterItem\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("filterItem", filterItem);
        } else {
            throw new IllegalArgumentException("Required argument \"filterItem\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final BabyweltFilterItem getFilterItem() {
        return (BabyweltFilterItem) values.get("filterItem");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BabyweltCategoryFragmentArgs that = (BabyweltCategoryFragmentArgs) object;
        // Key presence is compared first, so an empty instance never equals one that holds an
        // item.
        if (values.containsKey("filterItem") != that.values.containsKey("filterItem")) {
            return false;
        }
        return getFilterItem() == null ? that.getFilterItem() == null : getFilterItem().equals(that.getFilterItem());
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // With an item whose hashCode is 5, the result is 31 * 1 + 5 = 36; without an item it is
        // 31.
        result = 31 * result + (getFilterItem() != null ? getFilterItem().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "BabyweltCategoryFragmentArgs{"
                + "filterItem=" + getFilterItem()
                + "}";
    }

    public static final class Builder {
    }
}
