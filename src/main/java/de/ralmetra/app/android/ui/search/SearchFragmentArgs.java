/*
 * Reads the four navigation arguments of SearchFragment from a Bundle into a string-keyed map and
 * exposes them through typed getters. fromBundle puts every key into the map, even when the Bundle
 * lacks it. The custom event and the query fall back to null, the screen name to "search" and the
 * selected tab to Tab.PRODUCTS. A screen name or tab that is present but null is rejected. equals
 * and hashCode compare the four values in a fixed order, so parsing a Bundle with no screen name
 * and one with screen name "search" gives equal results.
 */
package de.ralmetra.app.android.ui.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * SafeArgs class for {@link SearchFragment}.
 */
public class SearchFragmentArgs implements NavArgs {
    /**
     * Map keys are the same strings as the Bundle keys. The getters cast without checking, so a
     * value of the wrong type put into this public map fails only when it is read.
     */
    public final HashMap arguments = new HashMap();

    public SearchFragmentArgs() {
    }

    /**
     * Reads the keys in this order: custom event, screen name, selected tab, query. Any exception
     * stops parsing, and no partial result is returned.
     */
    public @NonNull
    static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchFragmentArgs __result = new SearchFragmentArgs();
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, SearchFragmentArgs.class, "tracking_nav_arg_custom_event")) {
            __result.arguments.put("tracking_nav_arg_custom_event", bundle.getString("tracking_nav_arg_custom_event"));
        } else {
            __result.arguments.put("tracking_nav_arg_custom_event", null);
        }
        // A present key with a null value throws IllegalArgumentException. Only an absent key gets
        // the default "search".
        if (bundle.containsKey("tracking_nav_arg_screen_name")) {
            String tracking_nav_arg_screen_name;
            tracking_nav_arg_screen_name = bundle.getString("tracking_nav_arg_screen_name");
            if (tracking_nav_arg_screen_name == null) {
                throw new IllegalArgumentException("Argument \"tracking_nav_arg_screen_name\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tracking_nav_arg_screen_name", tracking_nav_arg_screen_name);
        } else {
            __result.arguments.put("tracking_nav_arg_screen_name", "search");
        }
        if (bundle.containsKey("selectedTab")) {
            // Guards the cast below: a Tab type that is neither Parcelable nor Serializable cannot
            // be stored in a Bundle, so this case fails before the value is read.
            if (!Parcelable.class.isAssignableFrom(Tab.class) &&
                    !Serializable.class.isAssignableFrom(Tab.class)) {
                throw new UnsupportedOperationException(Tab.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns Object, so a value of some other type stored under "selectedTab"
            // fails here with ClassCastException.
            Tab selectedTab = (Tab) bundle.get("selectedTab");
            if (selectedTab == null) {
                throw new IllegalArgumentException("Argument \"selectedTab\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectedTab", selectedTab);
        } else {
            __result.arguments.put("selectedTab", Tab.PRODUCTS);
        }
        // query → String → nullable: true
        if (bundle.containsKey("query")) {
            __result.arguments.put("query", bundle.getString("query"));
        } else {
            __result.arguments.put("query", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final String getTrackingNavArgCustomEvent() {
        return (String) arguments.get("tracking_nav_arg_custom_event");
    }

    @SuppressWarnings("unchecked")
    public final String getTrackingNavArgScreenName() {
        return (String) arguments.get("tracking_nav_arg_screen_name");
    }

    @SuppressWarnings("unchecked")
    public final @NonNull
    Tab getSelectedTab() {
        return (Tab) arguments.get("selectedTab");
    }

    @SuppressWarnings("unchecked")
    public final String getQuery() {
        return (String) arguments.get("query");
    }

    /**
     * For each key, first checks that both maps hold it, then compares the values, with null equal
     * only to null. A key present with a null value therefore differs from a key that is absent.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SearchFragmentArgs that = (SearchFragmentArgs) object;
        if (arguments.containsKey("tracking_nav_arg_custom_event") !=
                that.arguments.containsKey("tracking_nav_arg_custom_event")) {
            return false;
        }
        if (getTrackingNavArgCustomEvent() != null ?
                !getTrackingNavArgCustomEvent().equals(that.getTrackingNavArgCustomEvent()) :
                that.getTrackingNavArgCustomEvent() != null) {
            return false;
        }
        if (arguments.containsKey("tracking_nav_arg_screen_name") !=
                that.arguments.containsKey("tracking_nav_arg_screen_name")) {
            return false;
        }
        if (getTrackingNavArgScreenName() != null ?
                !getTrackingNavArgScreenName().equals(that.getTrackingNavArgScreenName()) :
                that.getTrackingNavArgScreenName() != null) {
            return false;
        }
        if (arguments.containsKey("selectedTab") != that.arguments.containsKey("selectedTab")) {
            return false;
        }
        if (getSelectedTab() != null ? !getSelectedTab().equals(that.getSelectedTab()) : that.getSelectedTab() != null) {
            return false;
        }
        if (arguments.containsKey("query") != that.arguments.containsKey("query")) {
            return false;
        }
        if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
            return false;
        }
        return true;
    }

    /**
     * Starts at 1 and folds in each value as 31 * result + hash, counting null as 0. With all four
     * values null: 1 → 31 → 961 → 29791 → 923521. Key presence is ignored here but checked by
     * equals, so equal objects still hash alike.
     */
    @Override
    public final int hashCode() {
        int __result = 1;
        __result = 31 * __result + (getTrackingNavArgCustomEvent() != null ? getTrackingNavArgCustomEvent().hashCode() : 0);
        __result = 31 * __result + (getTrackingNavArgScreenName() != null ? getTrackingNavArgScreenName().hashCode() : 0);
        __result = 31 * __result + (getSelectedTab() != null ? getSelectedTab().hashCode() : 0);
        __result = 31 * __result + (getQuery() != null ? getQuery().hashCode() : 0);
        return __result;
    }

    @Override
    public final String toString() {
        return "SearchFragmentArgs{"
                + "trackingNavArgCustomEvent=" + getTrackingNavArgCustomEvent()
                + ", trackingNavArgScreenName=" + getTrackingNavArgScreenName()
                + ", selectedTab=" + getSelectedTab()
                + ", query=" + getQuery()
                + "}";
    }

    public static final class Builder {
    }
}
