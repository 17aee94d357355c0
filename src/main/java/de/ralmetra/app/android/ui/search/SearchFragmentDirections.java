/*
 * Describes the move from the search screen to the search result screen. toSearchResult builds a
 * ToSearchResult holding the required non-null query. setSelectedTab can then add a tab and
 * returns the same object, so calls chain. getArguments turns the map into the Bundle the
 * destination reads: the two tracking strings and the tab fall back to fixed defaults when absent
 * from the map, and the query is copied when present. Its keys and defaults match what
 * SearchResultFragmentArgs.fromBundle reads back.
 */
package de.ralmetra.app.android.ui.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class SearchFragmentDirections {
    public static class ToSearchResult implements NavDirections {
        /**
         * The methods here put only "query", and "selectedTab" after setSelectedTab. The tracking
         * keys are read from the map but have no setter, so getArguments writes their defaults
         * unless the public map is filled directly.
         */
        public final HashMap arguments = new HashMap();

        /**
         * A null query throws at construction, so every ToSearchResult starts with a query in the
         * map.
         */
        public ToSearchResult(String query) {
            if (query == null) {
                throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("query", query);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Bundle getArguments() {
            // Example: new ToSearchResult("milk") with no tab set yields a Bundle with query
            // "milk", screen name "search_result", the default path string and tab Tab.COUPONS. A
            // present map entry is copied as it is, even if it is null.
            final Bundle __result = new Bundle();
            if (this.arguments.containsKey("tracking_nav_arg_screen_name")) {
                __result.putString("tracking_nav_arg_screen_name", (String) this.arguments.get("tracking_nav_arg_screen_name"));
            } else {
                __result.putString("tracking_nav_arg_screen_name", "search_result");
            }
            if (this.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                __result.putString("tracking_nav_arg_bloomreach_path", (String) this.arguments.get("tracking_nav_arg_bloomreach_path"));
            } else {
                __result.putString("tracking_nav_arg_bloomreach_path", "https://shop.example/search");
            }
            if (this.arguments.containsKey("query")) {
                __result.putString("query", (String) this.arguments.get("query"));
            }
            // Uses the same Parcelable-then-Serializable choice as ToProductsFilter. A null tab
            // can only reach this branch if it was put into the map directly, because
            // setSelectedTab refuses null.
            if (this.arguments.containsKey("selectedTab")) {
                final Tab selectedTab = (Tab) this.arguments.get("selectedTab");
                if (Parcelable.class.isAssignableFrom(Tab.class) || selectedTab == null) {
                    __result.putParcelable("selectedTab", Parcelable.class.cast(selectedTab));
                } else if (Serializable.class.isAssignableFrom(Tab.class)) {
                    __result.putSerializable("selectedTab", Serializable.class.cast(selectedTab));
                } else {
                    throw new UnsupportedOperationException(Tab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Hier wird der Default gesetzt, falls nicht in den Argumenten vorhanden.
                __result.putSerializable("selectedTab", Tab.COUPONS);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final int getActionId() {
            return R.id.to_searchResult;
        }

        /**
         * Reports the map, not the Bundle: it returns null when the key was never set, even though
         * getArguments then sends "search_result".
         */
        @SuppressWarnings("unchecked")
        public final String getTrackingNavArgScreenName() {
            return (String) arguments.get("tracking_nav_arg_screen_name");
        }

        /**
         * Returns null when the key was never set, even though getArguments then sends the default
         * path string.
         */
        @SuppressWarnings("unchecked")
        public final String getTrackingNavArgBloomreachPath() {
            return (String) arguments.get("tracking_nav_arg_bloomreach_path");
        }

        @SuppressWarnings("unchecked")
        public final String getQuery() {
            return (String) arguments.get("query");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final ToSearchResult setSelectedTab(@NonNull Tab selectedTab) {
            if (selectedTab == null) {
                throw new IllegalArgumentException("Argument \"selectedTab\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedTab", selectedTab);
            return this;
        }

        /**
         * Returns null until setSelectedTab is called, although getArguments sends Tab.COUPONS in
         * that case.
         */
        public final Tab getSelectedTab() {
            return (Tab) arguments.get("selectedTab");
        }

        /**
         * Compares screen name, path, query and tab in that order. For each, presence in both maps
         * is checked first, then the value, with null equal only to null.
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
            if (arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
                return false;
            }
            if (getTrackingNavArgScreenName() != null ? !getTrackingNavArgScreenName().equals(that.getTrackingNavArgScreenName()) : that.getTrackingNavArgScreenName() != null) {
                return false;
            }
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path") != that.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                return false;
            }
            if (getTrackingNavArgBloomreachPath() != null ? !getTrackingNavArgBloomreachPath().equals(that.getTrackingNavArgBloomreachPath()) : that.getTrackingNavArgBloomreachPath() != null) {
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
            if (getSelectedTab() != null ? !getSelectedTab().equals(that.getSelectedTab()) : that.getSelectedTab() != null) {
                return false;
            }

            return true;
        }

        /**
         * Example with only query "a" set (hash 97): 1 → 31 → 961 → 961 * 31 + 97 = 29888. Then
         * (29888 * 31 + 0) * 31 + id = 28722368 + id.
         */
        @Override
        public final int hashCode() {
            int __result = 1;
            __result = 31 * __result + (getTrackingNavArgScreenName() != null ? getTrackingNavArgScreenName().hashCode() : 0);
            __result = 31 * __result + (getTrackingNavArgBloomreachPath() != null ? getTrackingNavArgBloomreachPath().hashCode() : 0);
            __result = 31 * __result + (getQuery() != null ? getQuery().hashCode() : 0);
            // combines the selected tab hash and the action id into the result
            return ((31 * __result) + (getSelectedTab() != null ? getSelectedTab().hashCode() : 0)) * 31 + getActionId();
        }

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
     * Callers start here with a non-null query and can set the tab afterwards through
     * setSelectedTab.
     */
    public static ToSearchResult toSearchResult(String query) {
        return new ToSearchResult(query);
    }
}
