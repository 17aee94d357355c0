/*
 * Describes the single navigation action from the product-group dialog to the product search
 * result screen. The static factory builds a ToProductSearchResult from an EAN-list search option
 * and a tracking search context. Optional setters add more keys to the arguments map. getArguments
 * turns the map into the Bundle handed to navigation and fills defaults for unset keys. The action
 * id together with the map's contents defines equality and hash.
 */
package de.ralmetra.app.android.ui.promotion;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.search.SearchOption;
import de.ralmetra.tracking.models.SearchContext;

import java.io.Serializable;
import java.util.HashMap;

public class ProductGroupDialogFragmentDirections {

    public static class ToProductSearchResult implements NavDirections {
        @NonNull
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ToProductSearchResult(
                @NonNull SearchOption.EanList searchOption,
                @NonNull SearchContext trackingSearchContext
        ) {
            // searchOption is stored without a null check, unlike trackingSearchContext below. A
            // null option is therefore kept and later written to the Bundle as a null Parcelable.
            this.arguments.put("searchOption", searchOption);
            if (trackingSearchContext == null) {
                throw new IllegalArgumentException("Argument \"trackingSearchContext\" is marked"
                        + " as non-null but was passed a null value.");
            }
            this.arguments.put("trackingSearchContext", trackingSearchContext);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle result = new Bundle();
            // Unset keys get defaults here: a fixed path string for the tracking path and false
            // for both flags. The Bundle therefore always carries these three keys, even when the
            // map lacks them.
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                String trackingNavArgBloomreachPath = (String) arguments.get(
                        "tracking_nav_arg_bloomreach_path");
                result.putString("tracking_nav_arg_bloomreach_path", trackingNavArgBloomreachPath);
            } else {
                result.putString("tracking_nav_arg_bloomreach_path", "https://shop.example/search");
            }
            if (arguments.containsKey("hideNavigationIcons")) {
                boolean hideNavigationIcons = (boolean) arguments.get("hideNavigationIcons");
                result.putBoolean("hideNavigationIcons", hideNavigationIcons);
            } else {
                result.putBoolean("hideNavigationIcons", false);
            }
            if (arguments.containsKey("hideCouponDisruptor")) {
                boolean hideCouponDisruptor = (boolean) arguments.get("hideCouponDisruptor");
                result.putBoolean("hideCouponDisruptor", hideCouponDisruptor);
            } else {
                result.putBoolean("hideCouponDisruptor", false);
            }
            if (arguments.containsKey("searchOption")) {
                SearchOption searchOption = (SearchOption) arguments.get("searchOption");
                // The branch depends on SearchOption's declared class, not the runtime value. If
                // the class is Parcelable, every value takes putParcelable, and a null value takes
                // it too. Otherwise a Serializable class takes putSerializable, and a class that
                // is neither throws UnsupportedOperationException as soon as the Bundle is built.
                if (Parcelable.class.isAssignableFrom(SearchOption.class)
                        || searchOption == null) {
                    result.putParcelable("searchOption", Parcelable.class.cast(searchOption));
                } else if (Serializable.class.isAssignableFrom(SearchOption.class)) {
                    result.putSerializable("searchOption",
                            Serializable.class.cast(searchOption));
                } else {
                    throw new UnsupportedOperationException(
                            SearchOption.class.getName()
                                    + " must implement Parcelable or Serializable or must"
                                    + " be an Enum.");
                }
            }
            if (arguments.containsKey("trackingSearchContext")) {
                SearchContext trackingSearchContext = (SearchContext) arguments.get(
                        "trackingSearchContext");
                // Same choice as for searchOption, made on SearchContext's declared class.
                if (Parcelable.class.isAssignableFrom(SearchContext.class)
                        || trackingSearchContext == null) {
                    result.putParcelable("trackingSearchContext",
                            Parcelable.class.cast(trackingSearchContext));
                } else if (Serializable.class.isAssignableFrom(SearchContext.class)) {
                    result.putSerializable("trackingSearchContext",
                            Serializable.class.cast(trackingSearchContext));
                } else {
                    throw new UnsupportedOperationException(
                            SearchContext.class.getName()
                                    + " must implement Parcelable or Serializable or must"
                                    + " be an Enum.");
                }
            }
            return result;
        }

        @Override
        public final int getActionId() {
            // Navigation resolves the destination from this id; it is also folded into hashCode
            // and printed by toString.
            return R.id.to_product_search_result;
        }

        /**
         * The getters read the map directly, without the defaults from getArguments. An unset key
         * yields null, and false for the boolean getters.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public final ToProductSearchResult setHideNavigationIcons(boolean hideNavigationIcons) {
            // Boxes the flag into the map and returns this, so the call can be chained after
            // toProductSearchResult.
            this.arguments.put("hideNavigationIcons", hideNavigationIcons);
            return this;
        }

        @NonNull
        public final String getTrackingNavArgBloomreachPath() {
            return (String) arguments.get("tracking_nav_arg_bloomreach_path");
        }

        @SuppressWarnings("unchecked")
        public final boolean getHideNavigationIcons() {
            // Comparing against Boolean.TRUE avoids unboxing, so a missing or null entry cannot
            // throw here.
            return Boolean.TRUE.equals(arguments.get("hideNavigationIcons"));
        }

        @SuppressWarnings("unchecked")
        public final boolean getHideCouponDisruptor() {
            return Boolean.TRUE.equals(arguments.get("hideCouponDisruptor"));
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final SearchOption getSearchOption() {
            return (SearchOption) arguments.get("searchOption");
        }

        @SuppressWarnings("unchecked")
        @NonNull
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
            ToProductSearchResult that = (ToProductSearchResult) object;
            // Each key is checked twice, first for presence in both maps and then for its value.
            // So an unset flag and a flag explicitly set to false are unequal, even though both
            // getters return false.
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path")
                    != that.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                return false;
            }
            if (getTrackingNavArgBloomreachPath() != null
                    ? !getTrackingNavArgBloomreachPath().equals(that.getTrackingNavArgBloomreachPath())
                    : that.getTrackingNavArgBloomreachPath() != null) {
                return false;
            }
            if (arguments.containsKey("hideNavigationIcons")
                    != that.arguments.containsKey("hideNavigationIcons")) {
                return false;
            }
            if (getHideNavigationIcons() != that.getHideNavigationIcons()) {
                return false;
            }
            if (arguments.containsKey("hideCouponDisruptor")
                    != that.arguments.containsKey("hideCouponDisruptor")) {
                return false;
            }
            if (getHideCouponDisruptor() != that.getHideCouponDisruptor()) {
                return false;
            }
            if (arguments.containsKey("searchOption")
                    != that.arguments.containsKey("searchOption")) {
                return false;
            }
            if (getSearchOption() != null
                    ? !getSearchOption().equals(that.getSearchOption())
                    : that.getSearchOption() != null) {
                return false;
            }
            if (arguments.containsKey("trackingSearchContext")
                    != that.arguments.containsKey("trackingSearchContext")) {
                return false;
            }
            if (getTrackingSearchContext() != null
                    ? !getTrackingSearchContext().equals(that.getTrackingSearchContext())
                    : that.getTrackingSearchContext() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Worked example: with the path and both flags unset, the running value is 31, then
            // 961, then 29791 before the search option's hash is added. Key presence is not
            // hashed, so the unequal unset and set-to-false cases share a hash, which the equals
            // contract allows.
            result = 31 * result + (getTrackingNavArgBloomreachPath() != null
                    ? getTrackingNavArgBloomreachPath().hashCode() : 0);
            result = 31 * result + (getHideNavigationIcons() ? 1 : 0);
            result = 31 * result + (getHideCouponDisruptor() ? 1 : 0);
            result = 31 * result + (getSearchOption() != null
                    ? getSearchOption().hashCode() : 0);
            result = 31 * result + (getTrackingSearchContext() != null
                    ? getTrackingSearchContext().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // toString reads through the getters, so unset flags print as false and unset objects
            // as null. It does not show the defaults getArguments would write.
            return "ToProductSearchResult(actionId=" + getActionId() + "){"
                    + "trackingNavArgBloomreachPath=" + getTrackingNavArgBloomreachPath()
                    + ", hideNavigationIcons=" + getHideNavigationIcons()
                    + ", hideCouponDisruptor=" + getHideCouponDisruptor()
                    + ", searchOption=" + getSearchOption()
                    + ", trackingSearchContext=" + getTrackingSearchContext()
                    + "}";
        }
    }

  /**
   * Factory used in place of the constructor. Both arguments are required, but only the context is
   * checked for null.
   */
  public static ToProductSearchResult toProductSearchResult(@NonNull SearchOption.EanList searchOption,
                @NonNull SearchContext trackingSearchContext) {
    return new ToProductSearchResult(searchOption, trackingSearchContext);
  }
}
