/*
 * Navigation directions from the home page. toSearchResult builds a ToSearchResult whose arguments
 * live in a string-keyed map. Its getArguments turns that map into a Bundle, filling defaults for
 * the two tracking keys and the selected tab. equals, hashCode and toString read the same map
 * through the getters, so they see only values that were set explicitly. toProductSearchResult
 * returns a ToProductSearchResult with its own fixed action id.
 */
package de.ralmetra.app.android.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.search.Tab;

import java.io.Serializable;
import java.util.HashMap;

public class HomepageFragmentDirections {
    /**
     * Only the query is required. It is checked for null in the ToSearchResult constructor.
     */
    public static ToSearchResult toSearchResult(String query) {
        return new ToSearchResult(query);
    }

    /**
     * Has no fields. Its action id is fixed at R.id.to_product_search_result.
     */
    public static class ToProductSearchResult implements NavDirections {
        @Override
        public final int getActionId() {
            return R.id.to_product_search_result;
        }

        @NonNull
        @Override
        public final Bundle getArguments() {
            new Bundle();
            throw null;
        }

        @Override
        public final boolean equals(Object that) {
            if (this == that) {
                return true;
            } else if (that == null || getClass() != that.getClass()) {
                return false;
            } else {
                throw null;
            }
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            throw null;
        }
    }

    public static class ToSearchResult implements NavDirections {
        /**
         * Holds only explicitly set arguments, keyed by their Bundle key. Keys that are absent get
         * defaults in getArguments but read as null through the getters.
         */
        public final HashMap arguments = new HashMap();

        public ToSearchResult(@NonNull String query) {
            // Rejecting null keeps "query" always present, so getQuery returns a non-null value
            // for every constructed object.
            if (query == null) {
                throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("query", query);
            }
        }

        @NonNull
        public final String getQuery() {
            return (String) this.arguments.get("query");
        }

        @Override
        public final int getActionId() {
            return R.id.to_search_result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The screen name and path fall back to fixed strings when unset. This class has no
            // setter for them, so unless the public map is changed directly, the defaults are
            // used.
            if (this.arguments.containsKey("tracking_nav_arg_screen_name")) {
                bundle.putString("tracking_nav_arg_screen_name", (String) this.arguments.get("tracking_nav_arg_screen_name"));
            } else {
                bundle.putString("tracking_nav_arg_screen_name", "search_result");
            }

            if (this.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                bundle.putString("tracking_nav_arg_bloomreach_path", (String) this.arguments.get("tracking_nav_arg_bloomreach_path"));
            } else {
                bundle.putString("tracking_nav_arg_bloomreach_path", "https://shop.example/search");
            }

            if (this.arguments.containsKey("query")) {
                bundle.putString("query", (String) this.arguments.get("query"));
            }

            if (this.arguments.containsKey("selectedTab")) {
                Tab selectedTab = (Tab) this.arguments.get("selectedTab");
                // Tabs enter the map only through setSelectedTab, which rejects null. The
                // Parcelable test checks the Tab class itself. A non-Parcelable Tab is stored as
                // Serializable, and a Tab that is neither causes UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Tab.class) || selectedTab == null) {
                    bundle.putParcelable("selectedTab", (Parcelable) Parcelable.class.cast(selectedTab));
                } else {
                    if (!Serializable.class.isAssignableFrom(Tab.class)) {
                        throw new UnsupportedOperationException(Tab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("selectedTab", (Serializable) Serializable.class.cast(selectedTab));
                }
            } else {
                // Without an explicit tab the bundle gets Tab.COUPONS, although getSelectedTab
                // still returns null.
                bundle.putSerializable("selectedTab", Tab.COUPONS);
            }
            return bundle;
        }

        public final String getTrackingNavArgScreenName() {
            return (String) this.arguments.get("tracking_nav_arg_screen_name");
        }

        public final String getTrackingNavArgBloomreachPath() {
            return (String) this.arguments.get("tracking_nav_arg_bloomreach_path");
        }

        public final Tab getSelectedTab() {
            return (Tab) this.arguments.get("selectedTab");
        }

        @Override
        public final boolean equals(Object that) {
            if (this == that) {
                return true;
            } else if (that == null || this.getClass() != that.getClass()) {
                return false;
            } else {
                ToSearchResult thatObj = (ToSearchResult) that;
                // Equality compares each key's presence and then its value, using only the stored
                // map. An object with no tab and one with Tab.COUPONS set are unequal, even though
                // their getArguments bundles match.
                if (this.arguments.containsKey("tracking_nav_arg_screen_name") != thatObj.arguments.containsKey("tracking_nav_arg_screen_name")) {
                    return false;
                }
                if (this.getTrackingNavArgScreenName() != null ? !this.getTrackingNavArgScreenName().equals(thatObj.getTrackingNavArgScreenName()) : thatObj.getTrackingNavArgScreenName() != null) {
                    return false;
                }
                if (this.arguments.containsKey("tracking_nav_arg_bloomreach_path") != thatObj.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                    return false;
                }
                if (this.getTrackingNavArgBloomreachPath() != null ? !this.getTrackingNavArgBloomreachPath().equals(thatObj.getTrackingNavArgBloomreachPath()) : thatObj.getTrackingNavArgBloomreachPath() != null) {
                    return false;
                }
                if (this.arguments.containsKey("query") != thatObj.arguments.containsKey("query")) {
                    return false;
                }
                if (this.getQuery() != null ? !this.getQuery().equals(thatObj.getQuery()) : thatObj.getQuery() != null) {
                    return false;
                }
                if (this.arguments.containsKey("selectedTab") != thatObj.arguments.containsKey("selectedTab")) {
                    return false;
                }
                if (this.getSelectedTab() != null ? !this.getSelectedTab().equals(thatObj.getSelectedTab()) : thatObj.getSelectedTab() != null) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // Worked case: with only query q set, the result goes 1, 31, 961, 29791 + hash(q),
            // then 923521 + 31·hash(q), and finally 28629151 + 961·hash(q) + actionId, with int
            // overflow wrapping.
            int result = 1;
            result = 31 * result + (this.getTrackingNavArgScreenName() != null ?
                    this.getTrackingNavArgScreenName().hashCode() : 0);
            result = 31 * result + (this.getTrackingNavArgBloomreachPath() != null ?
                    this.getTrackingNavArgBloomreachPath().hashCode() : 0);
            result = 31 * result + (this.getQuery() != null ? this.getQuery().hashCode() : 0);
            result = 31 * result + (this.getSelectedTab() != null ? this.getSelectedTab().hashCode() : 0);
            // The action id enters the hash although equals skips it. This is harmless for
            // equality, because every instance of this class returns the same id.
            return 31 * result + this.getActionId();
        }

        @NonNull
        public final ToSearchResult setSelectedTab(@NonNull Tab selectedTab) {
            if (selectedTab == null) {
                throw new IllegalArgumentException("Argument \"selectedTab\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("selectedTab", selectedTab);
            }
            return this;
        }

        @Override
        public final String toString() {
            // Uses the getters, so unset tracking values and the tab print as null rather than as
            // their defaults.
            return "ToSearchResult(actionId=" + this.getActionId() + "){trackingNavArgScreenName=" +
                    this.getTrackingNavArgScreenName() + ", trackingNavArgBloomreachPath=" +
                    this.getTrackingNavArgBloomreachPath() + ", query=" + this.getQuery() +
                    ", selectedTab=" + this.getSelectedTab() + "}";
        }
    }

  /**
   * Returns a new object on each call.
   */
  public static ToProductSearchResult toProductSearchResult() {
    return new ToProductSearchResult();
  }
}
