/*
 * Reads the shopping screen's two string inputs from a Bundle, supplying defaults for missing
 * keys, and exposes them through getters, equals, hashCode and toString over a shared map. Neither
 * argument is required, but a key that is present must hold a non-null string.
 */
package de.ralmetra.app.android.ui.shopping;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OCShoppingFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static OCShoppingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OCShoppingFragmentArgs __result = new OCShoppingFragmentArgs();
    // Whether the screen name is present is decided by MiscUtils.bundleContainsKey. If absent,
    // "shopping" is stored; if present with a null value, the method throws.
    if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, OCShoppingFragmentArgs.class, "tracking_nav_arg_screen_name")) {
      String trackingNavArgScreenName;
      trackingNavArgScreenName = bundle.getString("tracking_nav_arg_screen_name");
      if (trackingNavArgScreenName == null) {
        throw new IllegalArgumentException("Argument \"tracking_nav_arg_screen_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tracking_nav_arg_screen_name", trackingNavArgScreenName);
    } else {
      __result.arguments.put("tracking_nav_arg_screen_name", "shopping");
    }
    // categoryId falls back to the literal "NONE" rather than null. So getCategoryId returns
    // non-null after fromBundle unless the public map is changed.
    if (bundle.containsKey("categoryId")) {
      String categoryId;
      categoryId = bundle.getString("categoryId");
      if (categoryId == null) {
        throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("categoryId", categoryId);
    } else {
      __result.arguments.put("categoryId", "NONE");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final String getTrackingNavArgScreenName() {
    return (String) arguments.get("tracking_nav_arg_screen_name");
  }

  @SuppressWarnings("unchecked")
  public final String getCategoryId() {
    return (String) arguments.get("categoryId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OCShoppingFragmentArgs that = (OCShoppingFragmentArgs) object;
    if (arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
      return false;
    }
    if (getTrackingNavArgScreenName() != null ? !getTrackingNavArgScreenName().equals(that.getTrackingNavArgScreenName()) : that.getTrackingNavArgScreenName() != null) {
      return false;
    }
    if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
      return false;
    }
    if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Two-step fold with multiplier 31. With both values null the steps are 31 and then 961; after
    // fromBundle both are non-null, so each string's hash contributes.
    int result = 1;
    result = 31 * result + (getTrackingNavArgScreenName() != null ? getTrackingNavArgScreenName().hashCode() : 0);
    result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "OCShoppingFragmentArgs{"
        + "trackingNavArgScreenName=" + getTrackingNavArgScreenName()
        + ", categoryId=" + getCategoryId()
        + "}";
  }

  /**
   * Builder is empty, so besides fromBundle the map can only be filled by writing the public
   * arguments field.
   */
  public static final class Builder {
  }
}
