/*
 * Builds the two navigation actions that leave the filter root screen, each carrying one non-null
 * facet under the key "facet". That is the same key the categories and facet Args classes read in
 * fromBundle(). The static toCategories() and toFacet() methods construct the action objects, and
 * NavDirections callers then read getActionId() and getArguments(). The two nested classes differ
 * only in their action id, which also enters hashCode() and toString().
 */
package de.ralmetra.app.android.ui.search.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.models.search.ProductsSearchResult;

import java.io.Serializable;
import java.util.HashMap;

public class ProductsFilterRootFragmentDirections {

    /**
     * Action to the categories screen; its public arguments map is filled once by the constructor
     * and read by every other method.
     */
    public static class ToCategories implements NavDirections {
        public final HashMap arguments;

        public ToCategories(ProductsSearchResult.Facet facet) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Null is rejected when the action is built, so the null branch in getArguments() is reached only
            // if the public arguments map is changed afterwards.
            if (facet == null) {
                throw new IllegalArgumentException("Argument \"facet\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("facet", facet);
        }

        @Override // androidx.navigation.NavDirections
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // If the key has been removed from the map, an empty Bundle is returned, which
            // fromBundle() on the receiving side rejects.
            if (this.arguments.containsKey("facet")) {
                ProductsSearchResult.Facet facet = (ProductsSearchResult.Facet) this.arguments.get("facet");
                // The null test sends a null value down the Parcelable path, where casting null
                // succeeds and null is stored. A non-null facet takes whichever branch its type
                // supports, the same one on every call.
                if (Parcelable.class.isAssignableFrom(ProductsSearchResult.Facet.class) || facet == null) {
                    bundle.putParcelable("facet", (Parcelable) Parcelable.class.cast(facet));
                } else if (Serializable.class.isAssignableFrom(ProductsSearchResult.Facet.class)) {
                    bundle.putSerializable("facet", (Serializable) Serializable.class.cast(facet));
                } else {
                    throw new UnsupportedOperationException(ProductsSearchResult.Facet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            return R.id.to_categories;
        }

        public final ProductsSearchResult.Facet getFacet() {
            return (ProductsSearchResult.Facet) this.arguments.get("facet");
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The action id is not compared, but the getClass() test already keeps the two action
            // types apart.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToCategories toCategories = (ToCategories) obj;
            if (this.arguments.containsKey("facet") != toCategories.arguments.containsKey("facet")) {
                return false;
            }
            return getFacet() == null ? toCategories.getFacet() == null : getFacet().equals(toCategories.getFacet());
        }

        @Override
        public final int hashCode() {
            // Combines the facet hash and the action id: a facet hash of 5 gives (31 + 5) * 31 =
            // 1116, plus the id.
            return ((31) + (getFacet() != null ? getFacet().hashCode() : 0)) * 31 + R.id.to_categories;
        }

        @Override
        public final String toString() {
            return "ToCategories(actionId=" + R.id.to_categories + "){facet=" + getFacet() + "}";
        }
    }

    /**
     * Action to the facet screen, with the same structure as ToCategories.
     */
    public static class ToFacet implements NavDirections {
        public final HashMap arguments;

        public ToFacet(ProductsSearchResult.Facet facet) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (facet == null) {
                throw new IllegalArgumentException("Argument \"facet\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("facet", facet);
        }

        @Override // androidx.navigation.NavDirections
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Returns an empty Bundle when the key is absent, as in ToCategories.
            if (this.arguments.containsKey("facet")) {
                ProductsSearchResult.Facet facet = (ProductsSearchResult.Facet) this.arguments.get("facet");
                if (Parcelable.class.isAssignableFrom(ProductsSearchResult.Facet.class) || facet == null) {
                    bundle.putParcelable("facet", (Parcelable) Parcelable.class.cast(facet));
                } else if (Serializable.class.isAssignableFrom(ProductsSearchResult.Facet.class)) {
                    bundle.putSerializable("facet", (Serializable) Serializable.class.cast(facet));
                } else {
                    throw new UnsupportedOperationException(ProductsSearchResult.Facet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            return R.id.to_facet;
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
            ToFacet toFacet = (ToFacet) obj;
            if (this.arguments.containsKey("facet") != toFacet.arguments.containsKey("facet")) {
                return false;
            }
            return getFacet() == null ? toFacet.getFacet() == null : getFacet().equals(toFacet.getFacet());
        }

        @Override
        public final int hashCode() {
            // Same formula as ToCategories with R.id.to_facet as the added term; with no facet the
            // first part is 31 * 31 = 961, plus the id.
            return ((31) + (getFacet() != null ? getFacet().hashCode() : 0)) * 31 + R.id.to_facet;
        }

        @Override
        public final String toString() {
            return "ToFacet(actionId=" + R.id.to_facet + "){facet=" + getFacet() + "}";
        }
    }

    /**
     * Throws IllegalArgumentException for a null facet, through the ToCategories constructor.
     */
    public static ToCategories toCategories(ProductsSearchResult.Facet facet) {
        return new ToCategories(facet);
    }

    /**
     * Same null rule as toCategories(), applied by the ToFacet constructor.
     */
    public static ToFacet toFacet(ProductsSearchResult.Facet facet) {
        return new ToFacet(facet);
    }
}
