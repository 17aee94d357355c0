/*
 * Builds the navigation actions PageFragment can take: a coupon-details action from the main graph
 * and a product search result action. ToProductSearchResult keeps its arguments in a map, and
 * getArguments turns them into a Bundle, filling in defaults for the optional ones. getActionId
 * names the graph action. equals, hashCode and toString read the same map, so two actions compare
 * by their argument contents and id.
 */
package de.ralmetra.app.android.ui.page;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.MainNavDirections;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.search.SearchOption;
import de.ralmetra.tracking.models.SearchContext;

import java.io.Serializable;
import java.util.HashMap;

public class PageFragmentDirections {
    @NonNull
    public static MainNavDirections.ToCouponDetails toCouponDetails() {
        // Returns a fresh MainNavDirections action, so this screen reaches the same coupon-details
        // target as the main graph.
        return new MainNavDirections.ToCouponDetails();
    }

    @NonNull
    public static ToProductSearchResult toProductSearchResult(@NonNull SearchOption.EanListV2 searchOption,
                                                              @NonNull SearchContext trackingSearchContext) {
        return new ToProductSearchResult(searchOption, trackingSearchContext);
    }

    /**
     * Holds two constructor arguments, the search option and the tracking search context, plus
     * three optional ones that fall back to defaults when the Bundle is built.
     */
    public static class ToProductSearchResult implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ToProductSearchResult(@NonNull SearchOption.EanListV2 searchOption,
                                     @NonNull SearchContext trackingSearchContext) {
            arguments.put("searchOption", searchOption);
            // A null tracking search context is rejected here, before anything is stored for it.
            if (trackingSearchContext == null) {
                throw new IllegalArgumentException("Argument \"trackingSearchContext\" is marked as non-null but was passed a null value.");
            }
            arguments.put("trackingSearchContext", trackingSearchContext);
        }

        /**
         * Only ever sets the flag to true; without this call, getArguments writes false for it.
         */
        public final void setHideNavigationIcons() {
            this.arguments.put("hideNavigationIcons", Boolean.TRUE);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            // Builds a new Bundle on every call, writing the three optional keys with defaults and
            // the two object arguments only when their keys are present.
            Bundle __result = new Bundle();
            // No method here puts the tracking path, so the fixed default below is written unless
            // another caller adds it to the public map.
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                String trackingBloomreachPath = (String) arguments.get("tracking_nav_arg_bloomreach_path");
                __result.putString("tracking_nav_arg_bloomreach_path", trackingBloomreachPath);
            } else {
                __result.putString("tracking_nav_arg_bloomreach_path", "https://app.example/search");
            }
            if (arguments.containsKey("hideNavigationIcons")) {
                boolean hideNavigationIcons = (boolean) arguments.get("hideNavigationIcons");
                __result.putBoolean("hideNavigationIcons", hideNavigationIcons);
            } else {
                __result.putBoolean("hideNavigationIcons", false);
            }
            // The same holds for hideCouponDisruptor: nothing here sets it, so false is written
            // unless the map is changed from outside.
            if (arguments.containsKey("hideCouponDisruptor")) {
                boolean hideCouponDisruptor = (boolean) arguments.get("hideCouponDisruptor");
                __result.putBoolean("hideCouponDisruptor", hideCouponDisruptor);
            } else {
                __result.putBoolean("hideCouponDisruptor", false);
            }
            if (arguments.containsKey("searchOption")) {
                SearchOption searchOption = (SearchOption) arguments.get("searchOption");
                // The check uses the declared class, not the runtime value. A null value takes the
                // Parcelable branch, and a class that is neither Parcelable nor Serializable
                // throws UnsupportedOperationException when the Bundle is built.
                if (Parcelable.class.isAssignableFrom(SearchOption.class) || searchOption == null) {
                    __result.putParcelable("searchOption", (Parcelable) Parcelable.class.cast(searchOption));
                } else if (Serializable.class.isAssignableFrom(SearchOption.class)) {
                    __result.putSerializable("searchOption", (Serializable) Serializable.class.cast(searchOption));
                } else {
                    throw new UnsupportedOperationException(SearchOption.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("trackingSearchContext")) {
                SearchContext trackingSearchContext = (SearchContext) arguments.get("trackingSearchContext");
                // The same rule applies to the tracking search context: the declared type decides
                // between putParcelable and putSerializable.
                if (Parcelable.class.isAssignableFrom(SearchContext.class) || trackingSearchContext == null) {
                    __result.putParcelable("trackingSearchContext", (Parcelable) Parcelable.class.cast(trackingSearchContext));
                } else if (Serializable.class.isAssignableFrom(SearchContext.class)) {
                    __result.putSerializable("trackingSearchContext", (Serializable) Serializable.class.cast(trackingSearchContext));
                } else {
                    throw new UnsupportedOperationException(SearchContext.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public final int getActionId() {
            // The action id from the generated R class links this direction to its entry in the
            // navigation graph.
            return R.id.to_productSearchResult;
        }

        @SuppressWarnings("unchecked")
        public final String getTrackingBloomreachPath() {
            return (String) arguments.get("tracking_nav_arg_bloomreach_path");
        }

        public final boolean getHideNavigationIcons() {
            // Returns false both when the flag was never set and when it holds false, since only
            // Boolean.TRUE matches.
            return Boolean.TRUE.equals(arguments.get("hideNavigationIcons"));
        }

        public final boolean getHideCouponDisruptor() {
            return Boolean.TRUE.equals(arguments.get("hideCouponDisruptor"));
        }

        @SuppressWarnings("unchecked")
        public final SearchOption getSearchOption() {
            return (SearchOption) arguments.get("searchOption");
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
            ToProductSearchResult that = (ToProductSearchResult) object;
            // Each key's presence is compared before its value, so an action holding a flag as
            // false differs from one without that key, even though both getters return false.
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path") != that.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                return false;
            }
            if (getTrackingBloomreachPath() != null ? !getTrackingBloomreachPath().equals(that.getTrackingBloomreachPath()) : that.getTrackingBloomreachPath() != null) {
                return false;
            }
            if (arguments.containsKey("hideNavigationIcons") != that.arguments.containsKey("hideNavigationIcons")) {
                return false;
            }
            if (getHideNavigationIcons() != that.getHideNavigationIcons()) {
                return false;
            }
            if (arguments.containsKey("hideCouponDisruptor") != that.arguments.containsKey("hideCouponDisruptor")) {
                return false;
            }
            if (getHideCouponDisruptor() != that.getHideCouponDisruptor()) {
                return false;
            }
            if (arguments.containsKey("searchOption") != that.arguments.containsKey("searchOption")) {
                return false;
            }
            if (getSearchOption() != null ? !getSearchOption().equals(that.getSearchOption()) : that.getSearchOption() != null) {
                return false;
            }
            if (arguments.containsKey("trackingSearchContext") != that.arguments.containsKey("trackingSearchContext")) {
                return false;
            }
            if (getTrackingSearchContext() != null ? !getTrackingSearchContext().equals(that.getTrackingSearchContext()) : that.getTrackingSearchContext() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            result = 31 * result + (getTrackingBloomreachPath() != null ? getTrackingBloomreachPath().hashCode() : 0);
            result = 31 * result + (getHideNavigationIcons() ? 1 : 0);
            result = 31 * result + (getHideCouponDisruptor() ? 1 : 0);
            result = 31 * result + (getSearchOption() != null ? getSearchOption().hashCode() : 0);
            result = 31 * result + (getTrackingSearchContext() != null ? getTrackingSearchContext().hashCode() : 0);
            // The action id is folded in last, after the five arguments in fixed order. With every
            // argument null or false the result is 31^6, that is 887503681, plus the id, wrapping
            // on int overflow.
            result = 31 * result + R.id.to_productSearchResult;
            return result;
        }

        @Override
        public final String toString() {
            return "ToProductSearchResult(actionId=" + R.id.to_productSearchResult + "){"
                    + "trackingNavArgBloomreachPath=" + getTrackingBloomreachPath()
                    + ", hideNavigationIcons=" + getHideNavigationIcons()
                    + ", hideCouponDisruptor=" + getHideCouponDisruptor()
                    + ", searchOption=" + getSearchOption()
                    + ", trackingSearchContext=" + getTrackingSearchContext()
                    + "}";
        }
    }
}
