/*
 * Reads the required facet argument of the categories filter screen from a navigation Bundle and
 * holds it in a map keyed by the argument name. fromBundle() is the only shown way to fill the
 * map; getFacet() reads it back, and equals, hashCode and toString all go through getFacet().
 */
package de.ralmetra.app.android.ui.search.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import de.ralmetra.app.android.models.search.ProductsSearchResult;

import java.io.Serializable;
import java.util.HashMap;

public class ProductsFilterCategoriesFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ProductsFilterCategoriesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProductsFilterCategoriesFragmentArgs productsFilterCategoriesFragmentArgs = new ProductsFilterCategoriesFragmentArgs();
        // Checked before the type test, so a missing key fails with IllegalArgumentException even
        // when the type test would also fail.
        if (!MiscUtils.bundleContainsKey(bundle, ProductsFilterCategoriesFragmentArgs.class, "facet")) {
            throw new IllegalArgumentException("Required argument \"facet\" is missing and does not have an android:defaultValue");
        }
        // The class test has the same result on every call, so for a given Facet type either every
        // bundle is read here or every call ends in UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ProductsSearchResult.Facet.class) || Serializable.class.isAssignableFrom(ProductsSearchResult.Facet.class)) {
            // A stored value of another type fails this cast with ClassCastException.
            ProductsSearchResult.Facet facet = (ProductsSearchResult.Facet) bundle.get("facet");
            if (facet == null) {
                throw new IllegalArgumentException("Argument \"facet\" is marked as non-null but was passed a null value.");
            }
            productsFilterCategoriesFragmentArgs.arguments.put("facet", facet);
            return productsFilterCategoriesFragmentArgs;
        }
        throw new UnsupportedOperationException(ProductsSearchResult.Facet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    public final ProductsSearchResult.Facet getFacet() {
        return (ProductsSearchResult.Facet) this.arguments.get("facet");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProductsFilterCategoriesFragmentArgs productsFilterCategoriesFragmentArgs = (ProductsFilterCategoriesFragmentArgs) obj;
        if (this.arguments.containsKey("facet") != productsFilterCategoriesFragmentArgs.arguments.containsKey("facet")) {
            return false;
        }
        // Two instances are equal when both hold the key and their facets are equal, or when
        // neither holds it.
        return getFacet() == null ? productsFilterCategoriesFragmentArgs.getFacet() == null : getFacet().equals(productsFilterCategoriesFragmentArgs.getFacet());
    }

    @Override
    public final int hashCode() {
        // For example, a facet whose hashCode is 5 gives 36; a missing facet gives 31.
        return 31 + (getFacet() != null ? getFacet().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProductsFilterCategoriesFragmentArgs{facet=" + getFacet() + "}";
    }

    public static final class Builder {
    }
}
