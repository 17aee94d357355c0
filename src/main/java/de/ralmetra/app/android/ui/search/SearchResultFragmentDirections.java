/*
 * Builds navigation requests from the search result screen to three destinations: the search
 * result itself, the product filter and the coupon filter. Each request class keeps its arguments
 * in a HashMap keyed by argument name, checks required arguments for null in its constructor and
 * turns the map into a Bundle in getArguments, which the navigation library reads together with
 * getActionId. A value whose declared type is Parcelable goes into the bundle as Parcelable, a
 * Serializable one as Serializable, and any other type throws. The static methods at the end only
 * call the constructors, and equals, hashCode and toString are built from the same map entries.
 */
package de.ralmetra.app.android.ui.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.models.coupon.CouponSearchSettings;
import de.ralmetra.tracking.models.SearchContext;

import java.io.Serializable;
import java.util.HashMap;

public class SearchResultFragmentDirections {
    /**
     * Request for the search result destination: the query is required, the selected tab is
     * optional and two tracking strings fall back to fixed values.
     */
    public static class ToSearchResult implements NavDirections {
        /**
         * Keys match the bundle keys; getArguments, the getters, equals and hashCode all read this
         * one map.
         */
        @NonNull
        public final HashMap arguments = new HashMap();

        /**
         * A null query is rejected at once, so the query entry exists from construction on.
         */
        public ToSearchResult(@NonNull final String query) {
            if (query == null) {
                throw new IllegalArgumentException(
                    "Argument \"query\" is marked as non-null but was passed a null value.");
            }
            arguments.put("query", query);
        }

        /**
         * Returns this so the call can be chained after the factory method; null is rejected, and
         * a second call overwrites the earlier tab.
         */
        @NonNull
        public ToSearchResult setSelectedTab(@NonNull Tab selectedTab) {
            if (selectedTab == null) {
                throw new IllegalArgumentException(
                    "Argument \"selectedTab\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedTab", selectedTab);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public final Bundle getArguments() {
            // A new Bundle is built on every call, so putting entries into the returned bundle
            // does not change the map.
            Bundle __outBundle = new Bundle();
            // Neither the constructor nor setSelectedTab stores the two tracking keys, so unless
            // the map is filled directly, both fallbacks below are written: the screen name
            // search_result and a fixed search path string.
            if (arguments.containsKey("tracking_nav_arg_screen_name")) {
                String trackingNavArgScreenName =
                    (String) arguments.get("tracking_nav_arg_screen_name");
                __outBundle.putString("tracking_nav_arg_screen_name", trackingNavArgScreenName);
            } else {
                __outBundle.putString("tracking_nav_arg_screen_name", "search_result");
            }
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                String trackingNavArgBloomreachPath =
                    (String) arguments.get("tracking_nav_arg_bloomreach_path");
                __outBundle.putString("tracking_nav_arg_bloomreach_path", trackingNavArgBloomreachPath);
            } else {
                __outBundle
                    .putString("tracking_nav_arg_bloomreach_path", "https://drugstore.example/search");
            }
            // The query is copied only when its key is present; unlike the tracking keys and the
            // tab, it has no fallback.
            if (arguments.containsKey("query")) {
                String query = (String) arguments.get("query");
                __outBundle.putString("query", query);
            }
            if (arguments.containsKey("selectedTab")) {
                Tab selectedTab = (Tab) arguments.get("selectedTab");
                // The check is on the declared class Tab, not on the value; a null value also goes
                // through putParcelable and is stored as null under the key.
                if (Parcelable.class.isAssignableFrom(Tab.class) || selectedTab == null) {
                    __outBundle.putParcelable("selectedTab", Parcelable.class.cast(selectedTab));
                } else if (Serializable.class.isAssignableFrom(Tab.class)) {
                    __outBundle.putSerializable("selectedTab", Serializable.class.cast(selectedTab));
                } else {
                    // This fails when the bundle is built, not when the request is constructed.
                    throw new UnsupportedOperationException(Tab.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Without a selected tab the destination receives Tab.COUPONS, always written with
                // putSerializable.
                __outBundle.putSerializable("selectedTab", Tab.COUPONS);
            }
            return __outBundle;
        }

        /**
         * Fixed action id of this destination; hashCode mixes it in last.
         */
        @Override
        public final int getActionId() {
            return R.id.to_search_result;
        }

        /**
         * The getters read the raw map and return null for keys never stored; they do not apply
         * the fallbacks of getArguments, so this returns null while the bundle holds
         * search_result.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public final String getTrackingNavArgScreenName() {
            return (String) arguments.get("tracking_nav_arg_screen_name");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getTrackingNavArgBloomreachPath() {
            return (String) arguments.get("tracking_nav_arg_bloomreach_path");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final String getQuery() {
            return (String) arguments.get("query");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final Tab getSelectedTab() {
            return (Tab) arguments.get("selectedTab");
        }

        /**
         * Two requests are equal when they are the same class and, for each of the four keys, both
         * or neither contain it and the values match by equals, with null matching null. The
         * presence check matters because a key stored with null and a missing key give the same
         * getter result.
         */
        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToSearchResult that = (ToSearchResult) object;

            if (arguments.containsKey("tracking_nav_arg_screen_name")
                !=
                that.arguments.containsKey("tracking_nav_arg_screen_name")) {
                return false;
            }
            if (getTrackingNavArgScreenName() != null ? !getTrackingNavArgScreenName().equals(
                that.getTrackingNavArgScreenName()) : that.getTrackingNavArgScreenName() != null) {
                return false;
            }
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path")
                !=
                that.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                return false;
            }
            if (getTrackingNavArgBloomreachPath() != null ? !getTrackingNavArgBloomreachPath().equals(
                that.getTrackingNavArgBloomreachPath()) : that.getTrackingNavArgBloomreachPath()
                != null) {
                return false;
            }
            if (arguments.containsKey("query") != that.arguments.containsKey("query")) {
                return false;
            }
            if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
                return false;
            }
            if (arguments.containsKey("selectedTab") != that.arguments.containsKey("selectedTab")) {
                return false;
            }
            if (getSelectedTab() != null ? !getSelectedTab().equals(that.getSelectedTab())
                : that.getSelectedTab() != null) {
                return false;
            }

            return true;
        }

        /**
         * Folds screen name, path, query and tab in that order, then the action id, with factor 31
         * and 0 for null. Example: with only query a (hash 97) the steps are 1, 31, 961, 29888,
         * 926528, then 28722368 plus the action id.
         */
        @Override
        public final int hashCode() {
            int result = 1;
            result =
                31 * result + (getTrackingNavArgScreenName() != null ? getTrackingNavArgScreenName()
                    .hashCode() : 0);
            result = 31 * result + (getTrackingNavArgBloomreachPath() != null ?
                getTrackingNavArgBloomreachPath().hashCode() : 0);
            result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
            result = 31 * result + (getSelectedTab() != null ? getSelectedTab().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the raw map values, so tracking keys that were never set show as null rather than
         * their bundle fallbacks.
         */
        @Override
        public final String toString() {
            return "ToSearchResult(actionId=" + getActionId() + "){"
                + "trackingNavArgScreenName=" + getTrackingNavArgScreenName()
                + ", trackingNavArgBloomreachPath=" + getTrackingNavArgBloomreachPath()
                + ", query=" + getQuery()
                + ", selectedTab=" + getSelectedTab()
                + "}";
        }
    }

    /**
     * Request for the product filter destination; its only argument is the required search context
     * used for tracking.
     */
    public static class ToProductsFilter implements NavDirections {
        @NonNull
        public final HashMap arguments = new HashMap();

        public ToProductsFilter(@NonNull final SearchContext trackingSearchContext) {
            if (trackingSearchContext == null) {
                throw new IllegalArgumentException(
                    "Argument \"trackingSearchContext\" is marked as non-null "
                        + "but was passed a null value.");
            }
            arguments.put("trackingSearchContext", trackingSearchContext);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public final Bundle getArguments() {
            // The context is written only if its key is present, which the constructor ensures;
            // there is no fallback.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("trackingSearchContext")) {
                SearchContext trackingSearchContext =
                    (SearchContext) arguments.get("trackingSearchContext");
                // Same rule as for the tab: a Parcelable type or a null value goes through
                // putParcelable, a Serializable type through putSerializable, and any other type
                // throws.
                if (Parcelable.class.isAssignableFrom(SearchContext.class)
                    || trackingSearchContext == null) {
                    __outBundle.putParcelable("trackingSearchContext",
                        Parcelable.class.cast(trackingSearchContext));
                } else if (Serializable.class.isAssignableFrom(SearchContext.class)) {
                    __outBundle
                        .putSerializable("trackingSearchContext",
                            Serializable.class.cast(trackingSearchContext));
                } else {
                    throw new UnsupportedOperationException(
                        SearchContext.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public final int getActionId() {
            return R.id.to_products_filter;
        }

        /**
         * Non-null as long as the map keeps the entry the constructor stored.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public final SearchContext getTrackingSearchContext() {
            return (SearchContext) arguments.get("trackingSearchContext");
        }

        /**
         * Equal when both are ToProductsFilter, both or neither hold the context key, and the
         * contexts match by equals.
         */
        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToProductsFilter that = (ToProductsFilter) object;

            if (arguments.containsKey("trackingSearchContext")
                != that.arguments.containsKey("trackingSearchContext")) {
                return false;
            }
            if (getTrackingSearchContext() != null ? !getTrackingSearchContext()
                .equals(that.getTrackingSearchContext()) : that.getTrackingSearchContext() != null) {
                return false;
            }

            return true;
        }

        /**
         * Example: a context with hash h gives 31 * (31 + h) plus the action id.
         */
        @Override
        public final int hashCode() {
            int result = 1;
            result = 31 * result + (getTrackingSearchContext() != null ? getTrackingSearchContext()
                .hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ToProductsFilter(actionId=" + getActionId() + "){"
                + "trackingSearchContext=" + getTrackingSearchContext()
                + "}";
        }
    }

    /**
     * Request for the coupon filter destination with two required arguments, the coupon search
     * settings and the tracking search context.
     */
    public static class ToCouponsFilter implements NavDirections {
        @NonNull
        public final HashMap arguments = new HashMap();

        /**
         * searchSettings is checked and stored before trackingSearchContext is checked, so a null
         * context still throws after the first put and no request is returned.
         */
        public ToCouponsFilter(@NonNull final CouponSearchSettings searchSettings,
                               @NonNull final SearchContext trackingSearchContext) {
            if (searchSettings == null) {
                throw new IllegalArgumentException(
                    "Argument \"searchSettings\" is marked as non-null but was passed a null value.");
            }
            arguments.put("searchSettings", searchSettings);
            if (trackingSearchContext == null) {
                throw new IllegalArgumentException(
                    "Argument \"trackingSearchContext\" is marked as non-null "
                        + "but was passed a null value.");
            }
            arguments.put("trackingSearchContext", trackingSearchContext);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public final Bundle getArguments() {
            // Writes both entries in constructor order, each with the Parcelable, then
            // Serializable, then exception rule; neither has a fallback.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("searchSettings")) {
                CouponSearchSettings searchSettings =
                    (CouponSearchSettings) arguments.get("searchSettings");
                if (Parcelable.class.isAssignableFrom(CouponSearchSettings.class)
                    || searchSettings == null) {
                    __outBundle
                        .putParcelable("searchSettings", Parcelable.class.cast(searchSettings));
                } else if (Serializable.class.isAssignableFrom(CouponSearchSettings.class)) {
                    __outBundle
                        .putSerializable("searchSettings", Serializable.class.cast(searchSettings));
                } else {
                    throw new UnsupportedOperationException(
                        CouponSearchSettings.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("trackingSearchContext")) {
                SearchContext trackingSearchContext =
                    (SearchContext) arguments.get("trackingSearchContext");
                if (Parcelable.class.isAssignableFrom(SearchContext.class)
                    || trackingSearchContext == null) {
                    __outBundle.putParcelable("trackingSearchContext",
                        Parcelable.class.cast(trackingSearchContext));
                } else if (Serializable.class.isAssignableFrom(SearchContext.class)) {
                    __outBundle
                        .putSerializable("trackingSearchContext",
                            Serializable.class.cast(trackingSearchContext));
                } else {
                    throw new UnsupportedOperationException(
                        SearchContext.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public final int getActionId() {
            return R.id.to_coupons_filter;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final CouponSearchSettings getSearchSettings() {
            return (CouponSearchSettings) arguments.get("searchSettings");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final SearchContext getTrackingSearchContext() {
            return (SearchContext) arguments.get("trackingSearchContext");
        }

        /**
         * Compares key presence and value for searchSettings first, then for
         * trackingSearchContext; the first mismatch returns false.
         */
        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToCouponsFilter that = (ToCouponsFilter) object;

            if (arguments.containsKey("searchSettings")
                != that.arguments.containsKey("searchSettings")) {
                return false;
            }
            if (getSearchSettings() != null ? !getSearchSettings()
                .equals(that.getSearchSettings()) : that.getSearchSettings() != null) {
                return false;
            }
            if (arguments.containsKey("trackingSearchContext")
                != that.arguments.containsKey("trackingSearchContext")) {
                return false;
            }
            if (getTrackingSearchContext() != null ? !getTrackingSearchContext()
                .equals(that.getTrackingSearchContext()) : that.getTrackingSearchContext() != null) {
                return false;
            }

            return true;
        }

        /**
         * Example: settings hash s and context hash c give 31 * (31 * (31 + s) + c) plus the
         * action id.
         */
        @Override
        public final int hashCode() {
            int result = 1;
            result = 31 * result + (getSearchSettings() != null ? getSearchSettings().hashCode()
                : 0);
            result =
                31 * result + (getTrackingSearchContext() != null ? getTrackingSearchContext()
                    .hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ToCouponsFilter(actionId=" + getActionId() + "){"
                + "searchSettings=" + getSearchSettings()
                + ", trackingSearchContext=" + getTrackingSearchContext()
                + "}";
        }
    }

  /**
   * Static shortcuts to the three constructors, so the same null checks apply.
   */
  public static ToSearchResult toSearchResult(@NonNull final String query) {
    return new ToSearchResult(query);
  }

  public static ToProductsFilter toProductsFilter(@NonNull final SearchContext trackingSearchContext) {
    return new ToProductsFilter(trackingSearchContext);
  }

  public static ToCouponsFilter toCouponsFilter(@NonNull final CouponSearchSettings searchSettings,
                               @NonNull final SearchContext trackingSearchContext) {
    return new ToCouponsFilter(searchSettings, trackingSearchContext);
  }
}
