/*
 * Describes the move from the product search result screen to the products filter screen, with one
 * SearchContext argument. The static toProductsFilter builds a ToProductsFilter, whose constructor
 * rejects null and stores the context in the arguments map. getArguments copies that entry into a
 * Bundle, and getActionId names the navigation action. equals, hashCode and toString all read the
 * same map, so two instances built from equal contexts compare equal.
 */
package de.ralmetra.app.android.ui.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.tracking.models.SearchContext;

import java.io.Serializable;
import java.util.HashMap;

public class ProductSearchResultFragmentDirections {
    public static class ToProductsFilter implements NavDirections {
        /**
         * Holds only the key "trackingSearchContext". The constructor, getArguments, the getter
         * and equals all look it up by that exact string, so a renamed key must change in every
         * one of them.
         */
        public final HashMap arguments = new HashMap();

        public ToProductsFilter(final SearchContext trackingSearchContext) {
            if (trackingSearchContext == null) {
                throw new IllegalArgumentException("Argument \"trackingSearchContext\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("trackingSearchContext", trackingSearchContext);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Bundle getArguments() {
            // Picks the Bundle writer from the static type of SearchContext. It uses putParcelable
            // when the type is Parcelable, and a null value also takes that branch. Otherwise it
            // uses putSerializable, and if the type is neither, it throws
            // UnsupportedOperationException instead of dropping the argument.
            final Bundle __result = new Bundle();
            if (this.arguments.containsKey("trackingSearchContext")) {
                final SearchContext trackingSearchContext = (SearchContext) this.arguments.get("trackingSearchContext");
                if (Parcelable.class.isAssignableFrom(SearchContext.class) || trackingSearchContext == null) {
                    __result.putParcelable("trackingSearchContext", Parcelable.class.cast(trackingSearchContext));
                } else if (Serializable.class.isAssignableFrom(SearchContext.class)) {
                    __result.putSerializable("trackingSearchContext", Serializable.class.cast(trackingSearchContext));
                } else {
                    throw new UnsupportedOperationException(SearchContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final int getActionId() {
            return R.id.to_products_filter;
        }

        @SuppressWarnings("unchecked")
        public final SearchContext getTrackingSearchContext() {
            return (SearchContext) arguments.get("trackingSearchContext");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToProductsFilter that = (ToProductsFilter) object;
            if (arguments.containsKey("trackingSearchContext") != that.arguments.containsKey("trackingSearchContext")) {
                return false;
            }
            if (getTrackingSearchContext() != null ? !getTrackingSearchContext().equals(that.getTrackingSearchContext()) : that.getTrackingSearchContext() != null) {
                return false;
            }
            return true;
        }

        /**
         * Example: a context with hashCode 5 and action id A gives (31 + 5) * 31 + A = 1116 + A. A
         * null context counts as 0, giving 961 + A.
         */
        @Override
        public final int hashCode() {
            // combines the argument hash with the action id
            return ((31) + (getTrackingSearchContext() != null ? getTrackingSearchContext().hashCode() : 0)) * 31 + getActionId();
        }

        @Override
        public final String toString() {
            return "ToProductsFilter(actionId=" + getActionId() + "){"
                    + "trackingSearchContext=" + getTrackingSearchContext()
                    + "}";
        }
    }

  /**
   * Callers use this instead of the constructor. A null context throws IllegalArgumentException
   * here, before any navigation starts.
   */
  public static ToProductsFilter toProductsFilter(final SearchContext trackingSearchContext) {
    return new ToProductsFilter(trackingSearchContext);
  }
}
