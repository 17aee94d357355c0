/*
 * Reads the coupon-details screen's navigation arguments out of a Bundle into a key-value map and
 * exposes each one through a typed getter. fromBundle puts every key into the map, using a default
 * when the bundle lacks it. The getters, equals, hashCode and toString all read that map, so two
 * instances built from bundles with the same values compare equal.
 */
package de.ralmetra.app.android.ui.coupon;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CouponDetailsFragmentArgs implements NavArgs {
    /**
     * Keyed by the argument names used in the bundle. fromBundle fills all seven keys, while a
     * bare new instance starts empty.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static CouponDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CouponDetailsFragmentArgs __result = new CouponDetailsFragmentArgs();
        // A screen name that is present must be non-null; when the key is absent, a fixed default
        // name is stored instead.
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, CouponDetailsFragmentArgs.class,
                "tracking_nav_arg_screen_name")) {
            String trackingNavArgScreenName = bundle.getString("tracking_nav_arg_screen_name");
            if (trackingNavArgScreenName == null) {
                throw new IllegalArgumentException("Argument \"tracking_nav_arg_screen_name\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("tracking_nav_arg_screen_name", trackingNavArgScreenName);
        } else {
            __result.values.put("tracking_nav_arg_screen_name", "cds");
        }
        // The id, ean and altLabel keys have no default: an absent key is stored as null, and a
        // present key is stored as whatever getString returns, null included.
        if (bundle.containsKey("id")) {
            String id = bundle.getString("id");
            __result.values.put("id", id);
        } else {
            __result.values.put("id", null);
        }
        if (bundle.containsKey("ean")) {
            String ean = bundle.getString("ean");
            __result.values.put("ean", ean);
        } else {
            __result.values.put("ean", null);
        }
        if (bundle.containsKey("altLabel")) {
            String altLabel = bundle.getString("altLabel");
            __result.values.put("altLabel", altLabel);
        } else {
            __result.values.put("altLabel", null);
        }
        // Both flags default to true when absent. For example, a bundle holding only
        // showButton=false gives getShowButton() false and getNewBadgeEnabled() true.
        if (bundle.containsKey("showButton")) {
            boolean showButton = bundle.getBoolean("showButton");
            __result.values.put("showButton", Boolean.valueOf(showButton));
        } else {
            __result.values.put("showButton", Boolean.valueOf(true));
        }
        if (bundle.containsKey("newBadgeEnabled")) {
            boolean newBadgeEnabled = bundle.getBoolean("newBadgeEnabled");
            __result.values.put("newBadgeEnabled", Boolean.valueOf(newBadgeEnabled));
        } else {
            __result.values.put("newBadgeEnabled", Boolean.valueOf(true));
        }
        // The coupon is read with a plain get and cast to Parcelable, so a value of another type
        // in the bundle fails here with a ClassCastException.
        if (bundle.containsKey("coupon")) {
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
                Parcelable coupon = (Parcelable) bundle.get("coupon");
                __result.values.put("coupon", coupon);
            } else {
                throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.values.put("coupon", null);
        }
        return __result;
    }

    public final String getTrackingNavArgScreenName() {
        return (String) this.values.get("tracking_nav_arg_screen_name");
    }

    public final String getId() {
        return (String) this.values.get("id");
    }

    public final String getEan() {
        return (String) this.values.get("ean");
    }

    public final String getAltLabel() {
        return (String) this.values.get("altLabel");
    }

    /**
     * Unboxes the stored Boolean, so the key must be in the map; fromBundle always puts it, but on
     * an instance made with the no-arg constructor this throws a NullPointerException.
     */
    public final boolean getShowButton() {
        return ((Boolean) this.values.get("showButton")).booleanValue();
    }

    public final boolean getNewBadgeEnabled() {
        return ((Boolean) this.values.get("newBadgeEnabled")).booleanValue();
    }

    public final Parcelable getCoupon() {
        return (Parcelable) this.values.get("coupon");
    }

    /**
     * Compares key presence first and then the value for each argument in turn, returning false at
     * the first difference, so an explicit null and a key missing from the map count as different.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CouponDetailsFragmentArgs that = (CouponDetailsFragmentArgs) object;
        if (this.values.containsKey("tracking_nav_arg_screen_name") != that.values.containsKey("tracking_nav_arg_screen_name")) {
            return false;
        }
        if (getTrackingNavArgScreenName() != null ? !getTrackingNavArgScreenName().equals(that.getTrackingNavArgScreenName()) : that.getTrackingNavArgScreenName() != null) {
            return false;
        }
        if (this.values.containsKey("id") != that.values.containsKey("id")) {
            return false;
        }
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
            return false;
        }
        if (this.values.containsKey("ean") != that.values.containsKey("ean")) {
            return false;
        }
        if (getEan() != null ? !getEan().equals(that.getEan()) : that.getEan() != null) {
            return false;
        }
        if (this.values.containsKey("altLabel") != that.values.containsKey("altLabel")) {
            return false;
        }
        if (getAltLabel() != null ? !getAltLabel().equals(that.getAltLabel()) : that.getAltLabel() != null) {
            return false;
        }
        if (this.values.containsKey("showButton") != that.values.containsKey("showButton")) {
            return false;
        }
        if (getShowButton() != that.getShowButton()) {
            return false;
        }
        if (this.values.containsKey("newBadgeEnabled") != that.values.containsKey("newBadgeEnabled")) {
            return false;
        }
        if (getNewBadgeEnabled() != that.getNewBadgeEnabled()) {
            return false;
        }
        if (this.values.containsKey("coupon") != that.values.containsKey("coupon")) {
            return false;
        }
        if (getCoupon() != null ? !getCoupon().equals(that.getCoupon()) : that.getCoupon() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the seven values in the same order as equals with the usual 31 multiplier, null
     * counting as 0 and true as 1, so equal instances produce equal hashes.
     */
    @Override
    public final int hashCode() {
        int result = 1;
        result = (31 * result) + (getTrackingNavArgScreenName() != null ? getTrackingNavArgScreenName().hashCode() : 0);
        result = (31 * result) + (getId() != null ? getId().hashCode() : 0);
        result = (31 * result) + (getEan() != null ? getEan().hashCode() : 0);
        result = (31 * result) + (getAltLabel() != null ? getAltLabel().hashCode() : 0);
        result = (31 * result) + (getShowButton() ? 1 : 0);
        result = (31 * result) + (getNewBadgeEnabled() ? 1 : 0);
        result = (31 * result) + (getCoupon() != null ? getCoupon().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "CouponDetailsFragmentArgs{trackingNavArgScreenName=" + getTrackingNavArgScreenName() + ", id=" + getId() + ", ean=" + getEan() + ", altLabel=" + getAltLabel() + ", showButton=" + getShowButton() + ", newBadgeEnabled=" + getNewBadgeEnabled() + ", coupon=" + getCoupon() + "}";
    }

    public static final class Builder {
    }
}
