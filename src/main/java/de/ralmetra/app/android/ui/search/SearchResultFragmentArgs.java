/*
 * Reads the four navigation arguments of SearchResultFragment from a Bundle into a string-keyed
 * map and exposes them through typed getters. The query is required: if it is missing or null,
 * fromBundle throws IllegalArgumentException. The screen name defaults to "search_result", the
 * path to a fixed string and the selected tab to Tab.COUPONS. A tracking string or tab that is
 * present but null is rejected. A Bundle from SearchFragmentDirections.ToSearchResult.getArguments
 * carries every key read here.
 */
package de.ralmetra.app.android.ui.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * SafeArgs class for {@link SearchResultFragment}.
 */
public class SearchResultFragmentArgs implements NavArgs {
    /**
     * Map keys are the same strings as the Bundle keys. The getters cast without checking, so a
     * wrong-typed value put into this public map fails only when it is read.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Reads the keys in this order: screen name, path, query, selected tab. The first failure
     * throws, and the partly filled result is discarded.
     */
    public @NonNull
    static SearchResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchResultFragmentArgs __result = new SearchResultFragmentArgs();
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, SearchResultFragmentArgs.class, "tracking_nav_arg_screen_name")) {
            String tracking_nav_arg_screen_name;
            tracking_nav_arg_screen_name = bundle.getString("tracking_nav_arg_screen_name");
            // A present key with a null value is refused. The default applies only when the key is
            // absent.
            if (tracking_nav_arg_screen_name == null) {
                throw new IllegalArgumentException("Argument \"tracking_nav_arg_screen_name\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tracking_nav_arg_screen_name", tracking_nav_arg_screen_name);
        } else {
            __result.arguments.put("tracking_nav_arg_screen_name", "search_result");
        }
        if (bundle.containsKey("tracking_nav_arg_bloomreach_path")) {
            String tracking_nav_arg_bloomreach_path;
            tracking_nav_arg_bloomreach_path = bundle.getString("tracking_nav_arg_bloomreach_path");
            // Same rule as the screen name: a null value is refused, and only an absent key falls
            // back to the default path.
            if (tracking_nav_arg_bloomreach_path == null) {
                throw new IllegalArgumentException("Argument \"tracking_nav_arg_bloomreach_path\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tracking_nav_arg_bloomreach_path", tracking_nav_arg_bloomreach_path);
        } else {
            __result.arguments.put("tracking_nav_arg_bloomreach_path", "https://shop.example/search");
        }
        // The only argument with no default. Example: a Bundle holding only selectedTab gets both
        // tracking defaults, then fails here with the "Required argument" message.
        if (bundle.containsKey("query")) {
            String query;
            query = bundle.getString("query");
            if (query == null) {
                throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("query", query);
        } else {
            throw new IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue");
        }
        // selectedTab defaults to Tab.COUPONS
        if (bundle.containsKey("selectedTab")) {
            // Guards the cast below: a Tab type that is neither Parcelable nor Serializable cannot
            // be stored in a Bundle, so it fails before the value is read.
            if (!Parcelable.class.isAssignableFrom(Tab.class) &&
                    !Serializable.class.isAssignableFrom(Tab.class)) {
                throw new UnsupportedOperationException(Tab.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The untyped get accepts the value whether it was stored as Parcelable or
            // Serializable. A value of another type fails the cast.
            Tab selectedTab = (Tab) bundle.get("selectedTab");
            if (selectedTab == null) {
                throw new IllegalArgumentException("Argument \"selectedTab\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectedTab", selectedTab);
        } else {
            __result.arguments.put("selectedTab", Tab.COUPONS);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final String getTrackingNavArgScreenName() {
        return (String) arguments.get("tracking_nav_arg_screen_name");
    }

    @SuppressWarnings("unchecked")
    public final String getTrackingNavArgBloomreachPath() {
        return (String) arguments.get("tracking_nav_arg_bloomreach_path");
    }

    @SuppressWarnings("unchecked")
    public final @NonNull
    String getQuery() {
        return (String) arguments.get("query");
    }

    @SuppressWarnings("unchecked")
    public final @NonNull
    Tab getSelectedTab() {
        return (Tab) arguments.get("selectedTab");
    }

    /**
     * Compares screen name, path, query and tab in that order. For each key, presence in both maps
     * is checked first, then the values, with null equal only to null.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SearchResultFragmentArgs that = (SearchResultFragmentArgs) object;
        if (arguments.containsKey("tracking_nav_arg_screen_name") !=
                that.arguments.containsKey("tracking_nav_arg_screen_name")) {
            return false;
        }
        if (getTrackingNavArgScreenName() != null ?
                !getTrackingNavArgScreenName().equals(that.getTrackingNavArgScreenName()) :
                that.getTrackingNavArgScreenName() != null) {
            return false;
        }
        if (arguments.containsKey("tracking_nav_arg_bloomreach_path") !=
                that.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
            return false;
        }
        if (getTrackingNavArgBloomreachPath() != null ?
                !getTrackingNavArgBloomreachPath().equals(that.getTrackingNavArgBloomreachPath()) :
                that.getTrackingNavArgBloomreachPath() != null) {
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
     * Folds 1 with 31 per value in getter order, counting null as 0. Example: value hashes 1, 2, 3
     * and 4 give ((((31 + 1) * 31 + 2) * 31 + 3) * 31 + 4) = 955331. The action id is not added,
     * so this differs from ToSearchResult.hashCode for the same values.
     */
    @Override
    public final int hashCode() {
        int __result = 1;
        __result = 31 * __result + (getTrackingNavArgScreenName() != null ? getTrackingNavArgScreenName().hashCode() : 0);
        __result = 31 * __result + (getTrackingNavArgBloomreachPath() != null ? getTrackingNavArgBloomreachPath().hashCode() : 0);
        __result = 31 * __result + (getQuery() != null ? getQuery().hashCode() : 0);
        __result = 31 * __result + (getSelectedTab() != null ? getSelectedTab().hashCode() : 0);
        return __result;
    }

    @Override
    public final String toString() {
        return "SearchResultFragmentArgs{"
                + "trackingNavArgScreenName=" + getTrackingNavArgScreenName()
                + ", trackingNavArgBloomreachPath=" + getTrackingNavArgBloomreachPath()
                + ", query=" + getQuery()
                + ", selectedTab=" + getSelectedTab()
                + "}";
    }

    public static final class Builder {
    }
}
