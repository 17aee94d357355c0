/*
 * Reads the required trackingSearchContext argument of the filter dialog from a navigation Bundle
 * and keeps it in a map under that same key. fromBundle() checks presence, type support and
 * non-null in that order; getTrackingSearchContext() reads the value back, and the equality, hash
 * and string methods all use it.
 */
package de.ralmetra.app.android.ui.search.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import de.ralmetra.tracking.models.SearchContext;

import java.io.Serializable;
import java.util.HashMap;

public class ProductsFilterDialogFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ProductsFilterDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProductsFilterDialogFragmentArgs productsFilterDialogFragmentArgs = new ProductsFilterDialogFragmentArgs();
        // Presence is checked first, so a bundle without the key fails with
        // IllegalArgumentException before any type test.
        if (!MiscUtils.bundleContainsKey(bundle, ProductsFilterDialogFragmentArgs.class, "trackingSearchContext")) {
            throw new IllegalArgumentException("Required argument \"trackingSearchContext\" is missing and does not have an android:defaultValue");
        }
        // Parcelable and Serializable values are both fetched through Bundle.get, so one read path
        // serves either kind.
        if (Parcelable.class.isAssignableFrom(SearchContext.class) || Serializable.class.isAssignableFrom(SearchContext.class)) {
            SearchContext searchContext = (SearchContext) bundle.get("trackingSearchContext");
            // A key present with a null value is rejected like a missing one, so a returned
            // instance always holds a non-null context.
            if (searchContext == null) {
                throw new IllegalArgumentException("Argument \"trackingSearchContext\" is marked as non-null but was passed a null value.");
            }
            productsFilterDialogFragmentArgs.arguments.put("trackingSearchContext", searchContext);
            return productsFilterDialogFragmentArgs;
        }
        throw new UnsupportedOperationException(SearchContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    public final SearchContext getTrackingSearchContext() {
        return (SearchContext) this.arguments.get("trackingSearchContext");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProductsFilterDialogFragmentArgs productsFilterDialogFragmentArgs = (ProductsFilterDialogFragmentArgs) obj;
        if (this.arguments.containsKey("trackingSearchContext") != productsFilterDialogFragmentArgs.arguments.containsKey("trackingSearchContext")) {
            return false;
        }
        // The containsKey test above keeps an instance without the key from equaling one that maps
        // the key to null.
        return getTrackingSearchContext() == null ? productsFilterDialogFragmentArgs.getTrackingSearchContext() == null : getTrackingSearchContext().equals(productsFilterDialogFragmentArgs.getTrackingSearchContext());
    }

    @Override
    public final int hashCode() {
        // Gives 31 plus the context's hash: with a hash of 10 the result is 41, and 31 when the
        // value is absent.
        return 31 + (getTrackingSearchContext() != null ? getTrackingSearchContext().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProductsFilterDialogFragmentArgs{trackingSearchContext=" + getTrackingSearchContext() + "}";
    }

    public static final class Builder {
    }
}
