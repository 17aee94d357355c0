/*
 * Reads BlaetterkatalogFragment's navigation arguments from a Bundle into a map and exposes them
 * through typed getters. fromBundle stores all three keys every time and fills defaults for
 * missing ones: the screen name falls back to catalog, while page id and catalog URL fall back to
 * null. equals, hashCode and toString all work through the getters, so two instances read from
 * Bundles with equal values compare equal.
 */
package de.ralmetra.app.android.ui.promotion;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BlaetterkatalogFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; fromBundle fills all three keys, and the getters cast the
   * values back to String.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static BlaetterkatalogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BlaetterkatalogFragmentArgs __result = new BlaetterkatalogFragmentArgs();
    if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, BlaetterkatalogFragmentArgs.class,
        "tracking_nav_arg_screen_name")) {
      String trackingNavArgScreenName;
      trackingNavArgScreenName = bundle.getString("tracking_nav_arg_screen_name");
      // The screen name is declared non-null, so an explicit null in the Bundle is rejected
      // instead of being replaced by the default.
      if (trackingNavArgScreenName == null) {
        throw new IllegalArgumentException("Argument \"tracking_nav_arg_screen_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tracking_nav_arg_screen_name", trackingNavArgScreenName);
    } else {
      // A missing screen name takes the default; an empty Bundle, for example, yields catalog,
      // null and null.
      __result.arguments.put("tracking_nav_arg_screen_name", "catalog");
    }
    if (bundle.containsKey("page_id")) {
      String pageId;
      pageId = bundle.getString("page_id");
      __result.arguments.put("page_id", pageId);
    } else {
      // Storing null instead of skipping the key keeps it present, so equals sees the same three
      // keys on every instance from fromBundle.
      __result.arguments.put("page_id", null);
    }
    if (bundle.containsKey("catalog_url")) {
      String catalogUrl;
      catalogUrl = bundle.getString("catalog_url");
      __result.arguments.put("catalog_url", catalogUrl);
    } else {
      __result.arguments.put("catalog_url", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getTrackingNavArgScreenName() {
    return (String) arguments.get("tracking_nav_arg_screen_name");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getPageId() {
    return (String) arguments.get("page_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getCatalogUrl() {
    return (String) arguments.get("catalog_url");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BlaetterkatalogFragmentArgs that = (BlaetterkatalogFragmentArgs) object;
    // Key presence is compared before each value, so an absent key and a stored null are told
    // apart.
    if (arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
      return false;
    }
    if (getTrackingNavArgScreenName() != null ? !getTrackingNavArgScreenName().equals(that.getTrackingNavArgScreenName()) : that.getTrackingNavArgScreenName() != null) {
      return false;
    }
    if (arguments.containsKey("page_id") != that.arguments.containsKey("page_id")) {
      return false;
    }
    if (getPageId() != null ? !getPageId().equals(that.getPageId()) : that.getPageId() != null) {
      return false;
    }
    if (arguments.containsKey("catalog_url") != that.arguments.containsKey("catalog_url")) {
      return false;
    }
    if (getCatalogUrl() != null ? !getCatalogUrl().equals(that.getCatalogUrl()) : that.getCatalogUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the three fields with multiplier 31, and null fields add 0; an all-null instance gives
    // 1 → 31 → 961 → 29791.
    result = 31 * result + (getTrackingNavArgScreenName() != null ? getTrackingNavArgScreenName().hashCode() : 0);
    result = 31 * result + (getPageId() != null ? getPageId().hashCode() : 0);
    result = 31 * result + (getCatalogUrl() != null ? getCatalogUrl().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "BlaetterkatalogFragmentArgs{"
        + "trackingNavArgScreenName=" + getTrackingNavArgScreenName()
        + ", pageId=" + getPageId()
        + ", catalogUrl=" + getCatalogUrl()
        + "}";
  }

  /**
   * Declares no members, so it offers no way to set arguments.
   */
  public static final class Builder {
  }
}
