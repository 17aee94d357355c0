/*
 * Describes the navigation action from the coupon details screen to product search results.
 * ToProductSearchResult gathers the action's arguments in a map, from the constructor and the
 * chainable setters, and getArguments turns them into a Bundle, writing defaults for optional keys
 * that were never set. toProductSearchResult is the entry point that builds the action. equals,
 * hashCode and toString read the same map as the getters.
 */
package de.ralmetra.app.android.ui.coupon;

import android.os.Bundle;

import androidx.annotation.NonNull;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.search.SearchOption;
import de.ralmetra.tracking.models.SearchContext;

import java.io.Serializable;
import java.util.HashMap;

public class CouponDetailsFragmentDirections {

    public static class ToProductSearchResult implements NavDirections {
        /**
         * Holds only the values given so far; defaults are not put here but added when
         * getArguments builds the Bundle.
         */
        public final HashMap args = new HashMap();

        /**
         * searchOption is stored even when null, while trackingSearchContext is rejected if null,
         * so a built action always carries a search context.
         */
        public ToProductSearchResult(SearchOption.EanList searchOption, SearchContext trackingSearchContext) {
            args.put("searchOption", searchOption);
            if (trackingSearchContext == null) {
                throw new IllegalArgumentException("Argument \"trackingSearchContext\" is marked as non-null but was passed a null value.");
            }
            args.put("trackingSearchContext", trackingSearchContext);
        }

        /**
         * Both setters return this, so they can be chained after toProductSearchResult before the
         * action is handed to navigation.
         */
        @NonNull
        public final ToProductSearchResult setHideNavigationIcons(boolean hideNavigationIcons) {
            this.args.put("hideNavigationIcons", hideNavigationIcons);
            return this;
        }

        @NonNull
        public final ToProductSearchResult setHideCouponDisruptor(boolean hideCouponDisruptor) {
            this.args.put("hideCouponDisruptor", hideCouponDisruptor);
            return this;
        }

        /**
         * Builds a new Bundle on each call from the current map. The tracking path and both hide
         * flags always get a value, falling back to a default, while searchOption and
         * trackingSearchContext are written only if their keys are in the map.
         */
        @Override
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.args.containsKey("tracking_nav_arg_bloomreach_path")) {
                String trackingNavArgBloomreachPath = (String) this.args.get("tracking_nav_arg_bloomreach_path");
                __result.putString("tracking_nav_arg_bloomreach_path", trackingNavArgBloomreachPath);
            } else {
                // Nothing in this class puts the tracking path key into args, so unless other code
                // writes it into the public map, this default is the value that ends up in the
                // Bundle.
                __result.putString("tracking_nav_arg_bloomreach_path", "https://app.example/search");
            }

            if (this.args.containsKey("hideNavigationIcons")) {
                boolean hideNavigationIcons = (Boolean) this.args.get("hideNavigationIcons");
                __result.putBoolean("hideNavigationIcons", hideNavigationIcons);
            } else {
                __result.putBoolean("hideNavigationIcons", false);
            }

            if (this.args.containsKey("hideCouponDisruptor")) {
                boolean hideCouponDisruptor = (Boolean) this.args.get("hideCouponDisruptor");
                __result.putBoolean("hideCouponDisruptor", hideCouponDisruptor);
            } else {
                __result.putBoolean("hideCouponDisruptor", false);
            }

            // The value goes in with putParcelable when SearchOption is Parcelable or the value is
            // null, and with putSerializable otherwise; if the type is neither, this throws
            // UnsupportedOperationException.
            if (this.args.containsKey("searchOption")) {
                SearchOption searchOption = (SearchOption) this.args.get("searchOption");
                if (Parcelable.class.isAssignableFrom(SearchOption.class) || searchOption == null) {
                    __result.putParcelable("searchOption", (Parcelable) Parcelable.class.cast(searchOption));
                } else {
                    if (!Serializable.class.isAssignableFrom(SearchOption.class)) {
                        throw new UnsupportedOperationException(SearchOption.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("searchOption", (Serializable) Serializable.class.cast(searchOption));
                }
            }

            if (this.args.containsKey("trackingSearchContext")) {
                SearchContext trackingSearchContext = (SearchContext) this.args.get("trackingSearchContext");
                // Same choice as for searchOption: a Parcelable type or a null value goes in with
                // putParcelable, a Serializable type with putSerializable.
                if (Parcelable.class.isAssignableFrom(SearchContext.class) || trackingSearchContext == null) {
                    __result.putParcelable("trackingSearchContext", (Parcelable) Parcelable.class.cast(trackingSearchContext));
                } else {
                    if (!Serializable.class.isAssignableFrom(SearchContext.class)) {
                        throw new UnsupportedOperationException(SearchContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("trackingSearchContext", (Serializable) Serializable.class.cast(trackingSearchContext));
                }
            }

            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.couponDetails_to_productSearchResult;
        }

        /**
         * Unlike getArguments, this returns null rather than the default when the key was never
         * set.
         */
        public final String getTrackingNavArgBloomreachPath() {
            return (String) this.args.get("tracking_nav_arg_bloomreach_path");
        }

        /**
         * Returns the stored value, or false when the key was never put into args.
         */
        public final boolean getHideNavigationIcons() {
            return Boolean.TRUE.equals(this.args.get("hideNavigationIcons"));
        }

        public final boolean getHideCouponDisruptor() {
            return Boolean.TRUE.equals(this.args.get("hideCouponDisruptor"));
        }

        public final SearchOption getSearchOption() {
            return (SearchOption) this.args.get("searchOption");
        }

        public final SearchContext getTrackingSearchContext() {
            return (SearchContext) this.args.get("trackingSearchContext");
        }

        /**
         * Walks the arguments in a fixed order, comparing key presence and then value, and stops
         * at the first mismatch. A flag set to false is not equal to one never set, although both
         * getters return false.
         */
        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                CouponDetailsFragmentDirections.ToProductSearchResult that = (CouponDetailsFragmentDirections.ToProductSearchResult) object;
                if (this.args.containsKey("tracking_nav_arg_bloomreach_path") != that.args.containsKey("tracking_nav_arg_bloomreach_path")) {
                    return false;
                } else if (this.getTrackingNavArgBloomreachPath() != null ? !this.getTrackingNavArgBloomreachPath().equals(that.getTrackingNavArgBloomreachPath()) : that.getTrackingNavArgBloomreachPath() != null) {
                    return false;
                } else if (this.args.containsKey("hideNavigationIcons") != that.args.containsKey("hideNavigationIcons")) {
                    return false;
                } else if (this.getHideNavigationIcons() != that.getHideNavigationIcons()) {
                    return false;
                } else if (this.args.containsKey("hideCouponDisruptor") != that.args.containsKey("hideCouponDisruptor")) {
                    return false;
                } else if (this.getHideCouponDisruptor() != that.getHideCouponDisruptor()) {
                    return false;
                } else if (this.args.containsKey("searchOption") != that.args.containsKey("searchOption")) {
                    return false;
                } else if (this.getSearchOption() != null ? !this.getSearchOption().equals(that.getSearchOption()) : that.getSearchOption() != null) {
                    return false;
                } else if (this.args.containsKey("trackingSearchContext") != that.args.containsKey("trackingSearchContext")) {
                    return false;
                } else {
                    return this.getTrackingSearchContext() != null ? this.getTrackingSearchContext().equals(that.getTrackingSearchContext()) : that.getTrackingSearchContext() == null;
                }
            } else {
                return false;
            }
        }

        /**
         * Combines the five values in the order equals uses them, then folds in the action ID, so
         * the hash changes if the action ID changes.
         */
        @Override
        public final int hashCode() {
            int __result = 1;
            __result = 31 * __result + (getTrackingNavArgBloomreachPath() != null ? getTrackingNavArgBloomreachPath().hashCode() : 0);
            __result = 31 * __result + (getHideNavigationIcons() ? 1 : 0);
            __result = 31 * __result + (getHideCouponDisruptor() ? 1 : 0);
            __result = 31 * __result + (getSearchOption() != null ? getSearchOption().hashCode() : 0);
            return (31 * __result + (getTrackingSearchContext() != null ? getTrackingSearchContext().hashCode() : 0)) * 31 + R.id.couponDetails_to_productSearchResult;
        }

        @Override
        public final String toString() {
            return "ToProductSearchResult(actionId=R.id.couponDetails_to_productSearchResult){trackingNavArgBloomreachPath=" + getTrackingNavArgBloomreachPath() + ", hideNavigationIcons=" + getHideNavigationIcons() + ", hideCouponDisruptor=" + getHideCouponDisruptor() + ", searchOption=" + getSearchOption() + ", trackingSearchContext=" + getTrackingSearchContext() + "}";
        }
    }

  /**
   * Delegates to the constructor, so a null trackingSearchContext throws IllegalArgumentException
   * here as well.
   */
  public static ToProductSearchResult toProductSearchResult(SearchOption.EanList searchOption, SearchContext trackingSearchContext) {
    return new ToProductSearchResult(searchOption, trackingSearchContext);
  }
}
