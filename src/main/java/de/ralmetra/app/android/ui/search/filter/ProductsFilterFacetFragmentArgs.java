/*
 * Reads the required facet argument of the facet filter screen from a navigation Bundle into a map
 * keyed by "facet". fromBundle() rejects a missing key, an unsupported Facet type and a null
 * value, in that order; getFacet() reads the value back for the equality, hash and string methods.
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

public class ProductsFilterFacetFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ProductsFilterFacetFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProductsFilterFacetFragmentArgs productsFilterFacetFragmentArgs = new ProductsFilterFacetFragmentArgs();
        if (!MiscUtils.bundleContainsKey(bundle, ProductsFilterFacetFragmentArgs.class, "facet")) {
            throw new IllegalArgumentException("Required argument \"facet\" is missing and does not have an android:defaultValue");
        }
        // Inverted form of the type test: the throw comes first and the read follows, with the
        // same outcome for each Facet type.
        if (!Parcelable.class.isAssignableFrom(ProductsSearchResult.Facet.class) && !Serializable.class.isAssignableFrom(ProductsSearchResult.Facet.class)) {
            throw new UnsupportedOperationException(ProductsSearchResult.Facet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Bundle.get returns either kind of stored value; a value of another type fails the cast
        // with ClassCastException.
        ProductsSearchResult.Facet facet = (ProductsSearchResult.Facet) bundle.get("facet");
        if (facet == null) {
            throw new IllegalArgumentException("Argument \"facet\" is marked as non-null but was passed a null value.");
        }
        productsFilterFacetFragmentArgs.arguments.put("facet", facet);
        return productsFilterFacetFragmentArgs;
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
        ProductsFilterFacetFragmentArgs productsFilterFacetFragmentArgs = (ProductsFilterFacetFragmentArgs) obj;
        // Differing key presence makes two instances unequal even when both getFacet() calls would
        // return null.
        if (this.arguments.containsKey("facet") != productsFilterFacetFragmentArgs.arguments.containsKey("facet")) {
            return false;
        }
        return getFacet() == null ? productsFilterFacetFragmentArgs.getFacet() == null : getFacet().equals(productsFilterFacetFragmentArgs.getFacet());
    }

    @Override
    public final int hashCode() {
        // Example: a facet hash of 7 gives 38; no facet gives 31.
        return 31 + (getFacet() != null ? getFacet().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProductsFilterFacetFragmentArgs{facet=" + getFacet() + "}";
    }

    public static final class Builder {
    }
}
