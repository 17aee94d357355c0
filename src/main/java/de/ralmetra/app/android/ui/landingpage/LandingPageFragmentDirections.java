/*
 * Builds the navigation action from the landing page to the product search result.
 * ToProductSearchResult collects its arguments in a map, filled by the constructor and setter.
 * getArguments turns the map into a Bundle, filling defaults for keys that were never put. equals,
 * hashCode and toString go through the typed getters, and hashCode also mixes in the action id.
 * The static factory at the end just calls the constructor.
 */
package de.ralmetra.app.android.ui.landingpage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.search.SearchOption;
import de.ralmetra.tracking.models.SearchContext;

import java.io.Serializable;
import java.util.HashMap;

public class LandingPageFragmentDirections {

    public static class ToProductSearchResult implements NavDirections {

        /**
         * Argument name to value. searchOption and trackingSearchContext are present after
         * construction, and hideNavigationIcons only after setHideNavigationIcons. The other keys
         * read in getArguments fall back to defaults when absent.
         */
        public final HashMap arguments = new HashMap();

        public ToProductSearchResult(SearchOption.EanList eanList, SearchContext searchContext) {
            HashMap map = this.arguments;
            // eanList is stored without a null check, unlike searchContext below, so the key
            // exists even when its value is null.
            map.put("searchOption", eanList);
            if (searchContext == null) {
                throw new IllegalArgumentException("Argument \"trackingSearchContext\" is marked as non-null but was passed a null value.");
            }
            map.put("trackingSearchContext", searchContext);
        }

        /**
         * Returns this so the call can be chained after the factory, as in
         * toProductSearchResult(list, context).setHideNavigationIcons(true).
         */
        public final ToProductSearchResult setHideNavigationIcons(boolean hideNavigationIcons) {
            this.arguments.put("hideNavigationIcons", Boolean.valueOf(hideNavigationIcons));
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            HashMap map = this.arguments;
            // The tracking path is always written: the stored String if the key exists, otherwise
            // a fixed default search path.
            if (map.containsKey("tracking_nav_arg_bloomreach_path")) {
                bundle.putString("tracking_nav_arg_bloomreach_path", (String) map.get("tracking_nav_arg_bloomreach_path"));
            } else {
                bundle.putString("tracking_nav_arg_bloomreach_path", "https://shop.example/search");
            }
            // Both boolean flags default to false when their keys are absent, so the Bundle always
            // carries them.
            if (map.containsKey("hideNavigationIcons")) {
                bundle.putBoolean("hideNavigationIcons", ((Boolean) map.get("hideNavigationIcons")).booleanValue());
            } else {
                bundle.putBoolean("hideNavigationIcons", false);
            }
            if (map.containsKey("hideCouponDisruptor")) {
                bundle.putBoolean("hideCouponDisruptor", ((Boolean) map.get("hideCouponDisruptor")).booleanValue());
            } else {
                bundle.putBoolean("hideCouponDisruptor", false);
            }
            // searchOption is written as Parcelable when SearchOption implements Parcelable or the
            // value is null. Otherwise SearchOption must be Serializable, or an
            // UnsupportedOperationException is thrown here rather than at construction.
            if (map.containsKey("searchOption")) {
                SearchOption searchOption = (SearchOption) map.get("searchOption");
                if (Parcelable.class.isAssignableFrom(SearchOption.class) || searchOption == null) {
                    bundle.putParcelable("searchOption", (Parcelable) Parcelable.class.cast(searchOption));
                } else {
                    if (!Serializable.class.isAssignableFrom(SearchOption.class)) {
                        throw new UnsupportedOperationException(SearchOption.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                    bundle.putSerializable("searchOption", (Serializable) Serializable.class.cast(searchOption));
                }
            }
            // trackingSearchContext follows the same Parcelable-then-Serializable choice as
            // searchOption.
            if (map.containsKey("trackingSearchContext")) {
                SearchContext searchContext = (SearchContext) map.get("trackingSearchContext");
                if (Parcelable.class.isAssignableFrom(SearchContext.class) || searchContext == null) {
                    bundle.putParcelable("trackingSearchContext", (Parcelable) Parcelable.class.cast(searchContext));
                } else {
                    if (!Serializable.class.isAssignableFrom(SearchContext.class)) {
                        throw new UnsupportedOperationException(SearchContext.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                    bundle.putSerializable("trackingSearchContext", (Serializable) Serializable.class.cast(searchContext));
                }
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            // Identifies the navigation action; hashCode also folds this id in.
            return R.id.to_product_search_result;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToProductSearchResult toProductSearchResult = (ToProductSearchResult) obj;
            HashMap map = this.arguments;
            HashMap otherMap = toProductSearchResult.arguments;
            // Each key is compared first by presence and then by value, so an absent key differs
            // from a present key holding null or false.
            if (map.containsKey("tracking_nav_arg_bloomreach_path") != otherMap.containsKey("tracking_nav_arg_bloomreach_path")) {
                return false;
            }
            if (getTrackingNavArgBloomreachPath() == null ? toProductSearchResult.getTrackingNavArgBloomreachPath() != null : !getTrackingNavArgBloomreachPath().equals(toProductSearchResult.getTrackingNavArgBloomreachPath())) {
                return false;
            }
            if (map.containsKey("hideNavigationIcons") != otherMap.containsKey("hideNavigationIcons")) {
                return false;
            }
            // Booleans compare through getters that treat a missing key as false, but the presence
            // check above already separates absent from false.
            if (getHideNavigationIcons() != toProductSearchResult.getHideNavigationIcons()) {
                return false;
            }
            if (map.containsKey("hideCouponDisruptor") != otherMap.containsKey("hideCouponDisruptor")) {
                return false;
            }
            if (getHideCouponDisruptor() != toProductSearchResult.getHideCouponDisruptor()) {
                return false;
            }
            if (map.containsKey("searchOption") != otherMap.containsKey("searchOption")) {
                return false;
            }
            if (getSearchOption() == null ? toProductSearchResult.getSearchOption() != null : !getSearchOption().equals(toProductSearchResult.getSearchOption())) {
                return false;
            }
            if (map.containsKey("trackingSearchContext") != otherMap.containsKey("trackingSearchContext")) {
                return false;
            }
            // The last comparison returns directly, and trackingSearchContext equality relies on
            // SearchContext.equals.
            return getTrackingSearchContext() == null ? toProductSearchResult.getTrackingSearchContext() == null : getTrackingSearchContext().equals(toProductSearchResult.getTrackingSearchContext());
        }

        /**
         * Returns the stored Boolean, or false when the key is not present in arguments.
         */
        public final boolean getHideCouponDisruptor() {
            return Boolean.TRUE.equals(this.arguments.get("hideCouponDisruptor"));
        }

        /**
         * True only when the stored value is Boolean.TRUE; an absent key or a null value gives
         * false.
         */
        public final boolean getHideNavigationIcons() {
            return Boolean.TRUE.equals(this.arguments.get("hideNavigationIcons"));
        }

        /**
         * Unchecked cast: the constructor stores a SearchOption.EanList here, which is read back
         * as SearchOption.
         */
        public final SearchOption getSearchOption() {
            return (SearchOption) this.arguments.get("searchOption");
        }

        public final String getTrackingNavArgBloomreachPath() {
            return (String) this.arguments.get("tracking_nav_arg_bloomreach_path");
        }

        public final SearchContext getTrackingSearchContext() {
            return (SearchContext) this.arguments.get("trackingSearchContext");
        }

        @Override
        public final int hashCode() {
            // Folds the path, both flags, searchOption and trackingSearchContext with multiplier
            // 31, counting nulls and false as 0, then adds the action id. With every value null or
            // false, result is 961, result1 is 29791 and result2 is 28629151. Larger values wrap
            // on int overflow.
            int result = ((getTrackingNavArgBloomreachPath() != null ? getTrackingNavArgBloomreachPath().hashCode() : 0) + 31) * 31;
            int result1 = ((getHideNavigationIcons() ? 1 : 0) + result) * 31;
            int result2 = (((getHideCouponDisruptor() ? 1 : 0) + result1) * 31
                    + (getSearchOption() != null ? getSearchOption().hashCode() : 0)) * 31
                    + (getTrackingSearchContext() != null ? getTrackingSearchContext().hashCode() : 0);
            return 31 * result2 + R.id.to_product_search_result;
        }

        @Override
        public final String toString() {
            return "ToProductSearchResult(actionId=R.id.landingPage_to_productSearchResult){trackingNavArgBloomreachPath=" + getTrackingNavArgBloomreachPath() + ", hideNavigationIcons=" + getHideNavigationIcons() + ", hideCouponDisruptor=" + getHideCouponDisruptor() + ", searchOption=" + getSearchOption() + ", trackingSearchContext=" + getTrackingSearchContext() + "}";
        }
    }

  /**
   * The constructor throws IllegalArgumentException when searchContext is null; eanList may be
   * null.
   */
  public static ToProductSearchResult toProductSearchResult(SearchOption.EanList eanList, SearchContext searchContext) {
    return new ToProductSearchResult(eanList, searchContext);
  }
}
