/*
 * Reads the navigation arguments of the coupons screen from a Bundle into a HashMap and exposes
 * them through typed getters. fromBundle always stores both keys: when absent,
 * tracking_nav_arg_screen_name defaults to "coupons" and coupon_search_settings defaults to null.
 * equals, hashCode and toString are all built on the getters, so args read from bundles with equal
 * values compare equal.
 */
package de.ralmetra.app.android.ui.coupon;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import de.ralmetra.app.android.models.coupon.CouponSearchSettings;

import java.io.Serializable;
import java.util.HashMap;

public class CouponsFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its value. After fromBundle it holds both keys, even when a value
   * is null.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  public static CouponsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CouponsFragmentArgs __result = new CouponsFragmentArgs();
    // Setting the class loader lets the Bundle unparcel CouponSearchSettings, which may not be
    // visible to the Bundle's default loader.
    bundle.setClassLoader(CouponsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tracking_nav_arg_screen_name")) {
      String trackingNavArgScreenName;
      trackingNavArgScreenName = bundle.getString("tracking_nav_arg_screen_name");
      // A key that is present with a null value is rejected rather than replaced by the default.
      // For example, putString("tracking_nav_arg_screen_name", null) makes fromBundle throw.
      if (trackingNavArgScreenName == null) {
        throw new IllegalArgumentException("Argument \"tracking_nav_arg_screen_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tracking_nav_arg_screen_name", trackingNavArgScreenName);
    } else {
      __result.arguments.put("tracking_nav_arg_screen_name", "coupons");
    }
    if (bundle.containsKey("coupon_search_settings")) {
      CouponSearchSettings couponSearchSettings;
      // The test is on the class, not the value, so for a given CouponSearchSettings type it
      // either always passes or always throws.
      if (Parcelable.class.isAssignableFrom(CouponSearchSettings.class) || Serializable.class.isAssignableFrom(CouponSearchSettings.class)) {
        // The cast throws ClassCastException if the key holds a value of another type; a stored
        // null passes through as null.
        couponSearchSettings = (CouponSearchSettings) bundle.get("coupon_search_settings");
      } else {
        throw new UnsupportedOperationException(CouponSearchSettings.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("coupon_search_settings", couponSearchSettings);
    } else {
      __result.arguments.put("coupon_search_settings", null);
    }
    return __result;
  }

  @Nullable
  public final CouponSearchSettings getCouponSearchSettings() {
    return (CouponSearchSettings) arguments.get("coupon_search_settings");
  }

  /**
   * The NonNull contract holds only for instances made by fromBundle, because a missing key gets
   * the default and a null value throws there.
   */
  @NonNull
  public final String getTrackingNavArgScreenName() {
    return (String) arguments.get("tracking_nav_arg_screen_name");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CouponsFragmentArgs that = (CouponsFragmentArgs) object;
    if (arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
      return false;
    }
    // Uses a null-safe comparison: two null values count as equal, and null never equals a
    // non-null value.
    if (getTrackingNavArgScreenName() != null ? !getTrackingNavArgScreenName().equals(that.getTrackingNavArgScreenName()) : that.getTrackingNavArgScreenName() != null) {
      return false;
    }
    if (arguments.containsKey("coupon_search_settings") != that.arguments.containsKey("coupon_search_settings")) {
      return false;
    }
    if (getCouponSearchSettings() != null ? !getCouponSearchSettings().equals(that.getCouponSearchSettings()) : that.getCouponSearchSettings() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Each value is folded in with the multiplier 31, starting from 1. For example, screen-name
    // hash h and null settings give 31 * (31 + h), computed in int arithmetic that wraps on
    // overflow.
    result = 31 * result + (getTrackingNavArgScreenName() != null ? getTrackingNavArgScreenName().hashCode() : 0);
    result = 31 * result + (getCouponSearchSettings() != null ? getCouponSearchSettings().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CouponsFragmentArgs{"
        + "trackingNavArgScreenName=" + getTrackingNavArgScreenName()
        + ", couponSearchSettings=" + getCouponSearchSettings()
        + "}";
  }

  public static final class Builder {
  }
}
