/*
 * Reads the navigation arguments of the product search result screen from a Bundle into a map and
 * exposes them through typed getters. fromBundle fills five keys. The path string and the two
 * flags fall back to defaults when absent, while searchOption and trackingSearchContext are
 * required and must be non-null, otherwise an exception is thrown. equals, hashCode and toString
 * all read through the getters, so two instances compare by their stored values.
 */
package de.ralmetra.app.android.ui.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.ralmetra.tracking.models.SearchContext;

import java.io.Serializable;
import java.util.HashMap;

public class ProductSearchResultFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by the argument names used in the bundle. The getters cast its values, so each
     * key must hold the type its getter expects.
     */
    public final HashMap values = new HashMap<>();

    @NonNull
    public static ProductSearchResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Starts from an empty map; every branch below either puts its key or throws, so a
        // returned instance always has all five entries.
        ProductSearchResultFragmentArgs result = new ProductSearchResultFragmentArgs();
        // shared helper that checks the bundle for the path argument
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, ProductSearchResultFragmentArgs.class, "tracking_nav_arg_bloomreach_path")) {
            String trackingNavArgBloomreachPath;
            trackingNavArgBloomreachPath = bundle.getString("tracking_nav_arg_bloomreach_path");
            // A key that is present but holds null is rejected, unlike an absent key, which gets
            // the default below.
            if (trackingNavArgBloomreachPath == null) {
                throw new IllegalArgumentException("Argument \"tracking_nav_arg_bloomreach_path\" is marked as non-null but was passed a null value.");
            }
            result.values.put("tracking_nav_arg_bloomreach_path", trackingNavArgBloomreachPath);
        } else {
            // An absent path falls back to a fixed default string, so
            // getTrackingNavArgBloomreachPath never returns null on an instance built here.
            result.values.put("tracking_nav_arg_bloomreach_path", "https://shop.example/search");
        }
        // Both flags default to false when absent; for example, a bundle holding only
        // hideNavigationIcons=true yields hideNavigationIcons true and hideCouponDisruptor false.
        if (bundle.containsKey("hideNavigationIcons")) {
            boolean hideNavigationIcons;
            hideNavigationIcons = bundle.getBoolean("hideNavigationIcons");
            result.values.put("hideNavigationIcons", hideNavigationIcons);
        } else {
            result.values.put("hideNavigationIcons", false);
        }
        if (bundle.containsKey("hideCouponDisruptor")) {
            boolean hideCouponDisruptor;
            hideCouponDisruptor = bundle.getBoolean("hideCouponDisruptor");
            result.values.put("hideCouponDisruptor", hideCouponDisruptor);
        } else {
            result.values.put("hideCouponDisruptor", false);
        }
        // The presence check comes before the type check, so a missing key reports the missing
        // argument rather than a type problem.
        if (!bundle.containsKey("searchOption")) {
            throw new IllegalArgumentException("Required argument \"searchOption\" is missing and does not have an android:defaultValue");
        }
        // Checked on the class, not on the value, so if SearchOption implemented neither interface
        // every call would fail here even with the key present.
        if (Parcelable.class.isAssignableFrom(SearchOption.class) || Serializable.class.isAssignableFrom(SearchOption.class)) {
            // bundle.get returns an untyped object; the cast throws ClassCastException if a value
            // of another type was stored under this key.
            SearchOption searchOption = (SearchOption) bundle.get("searchOption");
            if (searchOption == null) {
                throw new IllegalArgumentException("Argument \"searchOption\" is marked as non-null but was passed a null value.");
            }
            result.values.put("searchOption", searchOption);
        } else {
            throw new UnsupportedOperationException(SearchOption.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Same rules as searchOption: a missing key and a null value each throw
        // IllegalArgumentException, so no default exists for this argument.
        if (!bundle.containsKey("trackingSearchContext")) {
            throw new IllegalArgumentException("Required argument \"trackingSearchContext\" is missing and does not have an android:defaultValue");
        }
        // Same class-level check, this time for SearchContext, before its value is read.
        if (Parcelable.class.isAssignableFrom(SearchContext.class) || Serializable.class.isAssignableFrom(SearchContext.class)) {
            SearchContext trackingSearchContext = (SearchContext) bundle.get("trackingSearchContext");
            if (trackingSearchContext == null) {
                throw new IllegalArgumentException("Argument \"trackingSearchContext\" is marked as non-null but was passed a null value.");
            }
            result.values.put("trackingSearchContext", trackingSearchContext);
        } else {
            throw new UnsupportedOperationException(SearchContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return result;
    }

    /**
     * Unboxes the stored Boolean; this throws NullPointerException if the map lacks the key, which
     * cannot happen on an instance returned by fromBundle.
     */
    public final boolean getHideCouponDisruptor() {
        return (boolean) values.get("hideCouponDisruptor");
    }

    public final boolean getHideNavigationIcons() {
        return (boolean) values.get("hideNavigationIcons");
    }

    public final SearchOption getSearchOption() {
        return (SearchOption) values.get("searchOption");
    }

    public final String getTrackingNavArgBloomreachPath() {
        return (String) values.get("tracking_nav_arg_bloomreach_path");
    }

    public final SearchContext getTrackingSearchContext() {
        return (SearchContext) values.get("trackingSearchContext");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass is never equal to this one.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProductSearchResultFragmentArgs that = (ProductSearchResultFragmentArgs) object;
        // Each field is compared in two steps: first whether both maps contain the key, then the
        // value; with maps filled by fromBundle the presence checks always agree.
        if (values.containsKey("tracking_nav_arg_bloomreach_path") != that.values.containsKey("tracking_nav_arg_bloomreach_path")) {
            return false;
        }
        // Null-safe comparison: two null paths are equal, and one null against a non-null path is
        // not.
        if (getTrackingNavArgBloomreachPath() != null ? !getTrackingNavArgBloomreachPath().equals(that.getTrackingNavArgBloomreachPath()) : that.getTrackingNavArgBloomreachPath() != null) {
            return false;
        }
        if (values.containsKey("hideNavigationIcons") != that.values.containsKey("hideNavigationIcons")) {
            return false;
        }
        // The flags compare as unboxed primitives, so this relies on both maps holding the key.
        if (getHideNavigationIcons() != that.getHideNavigationIcons()) {
            return false;
        }
        if (values.containsKey("hideCouponDisruptor") != that.values.containsKey("hideCouponDisruptor")) {
            return false;
        }
        if (getHideCouponDisruptor() != that.getHideCouponDisruptor()) {
            return false;
        }
        if (values.containsKey("searchOption") != that.values.containsKey("searchOption")) {
            return false;
        }
        if (getSearchOption() != null ? !getSearchOption().equals(that.getSearchOption()) : that.getSearchOption() != null) {
            return false;
        }
        if (values.containsKey("trackingSearchContext") != that.values.containsKey("trackingSearchContext")) {
            return false;
        }
        if (getTrackingSearchContext() != null ? !getTrackingSearchContext().equals(that.getTrackingSearchContext()) : that.getTrackingSearchContext() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in the same order equals checks them. With every
        // field null or false the result is 31^5 = 28629151, and setting only hideNavigationIcons
        // to true gives 28658942. Larger hash codes overflow and wrap as ordinary int arithmetic.
        int result = 1;
        result = 31 * result + (getTrackingNavArgBloomreachPath() != null ? getTrackingNavArgBloomreachPath().hashCode() : 0);
        result = 31 * result + (getHideNavigationIcons() ? 1 : 0);
        result = 31 * result + (getHideCouponDisruptor() ? 1 : 0);
        result = 31 * result + (getSearchOption() != null ? getSearchOption().hashCode() : 0);
        result = 31 * result + (getTrackingSearchContext() != null ? getTrackingSearchContext().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field through its getter; object fields use their own toString, and a null
        // field prints as null.
        return "ProductSearchResultFragmentArgs{"
                + "trackingNavArgBloomreachPath=" + getTrackingNavArgBloomreachPath()
                + ", hideNavigationIcons=" + getHideNavigationIcons()
                + ", hideCouponDisruptor=" + getHideCouponDisruptor()
                + ", searchOption=" + getSearchOption()
                + ", trackingSearchContext=" + getTrackingSearchContext()
                + "}";
    }

    public static final class Builder {
    }
}
