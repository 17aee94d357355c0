/*
 * Holds the navigation arguments of the shopping-list fragment: a tracking screen name and an
 * optional custom tracking event. fromBundle copies them from a Bundle into the arguments map,
 * filling defaults so that both keys are present afterwards. The getters read the values back by
 * key, and equals, hashCode and toString work on those two values.
 */
package de.ralmetra.app.android.ui.shopping;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShoppingListFragmentArgs implements NavArgs {
  /**
   * Keys are the bundle key names and values are Strings; only the custom event may be null.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ShoppingListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShoppingListFragmentArgs __result = new ShoppingListFragmentArgs();
    // When the screen name key is found but holds null, fromBundle throws
    // IllegalArgumentException. When the check reports the key absent, the name falls back to
    // "shoppingList".
    if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, ShoppingListFragmentArgs.class, "tracking_nav_arg_screen_name")) {
      String trackingNavArgScreenName;
      trackingNavArgScreenName = bundle.getString("tracking_nav_arg_screen_name");
      if (trackingNavArgScreenName == null) {
        throw new IllegalArgumentException("Argument \"tracking_nav_arg_screen_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tracking_nav_arg_screen_name", trackingNavArgScreenName);
    } else {
      __result.arguments.put("tracking_nav_arg_screen_name", "shoppingList");
    }
    // The custom event may end up null either way: an explicit null is kept, and a missing key is
    // stored as null.
    if (bundle.containsKey("tracking_nav_arg_custom_event")) {
      String trackingNavArgCustomEvent;
      trackingNavArgCustomEvent = bundle.getString("tracking_nav_arg_custom_event");
      __result.arguments.put("tracking_nav_arg_custom_event", trackingNavArgCustomEvent);
    } else {
      __result.arguments.put("tracking_nav_arg_custom_event", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final String getScreenName() {
    return (String) arguments.get("tracking_nav_arg_screen_name");
  }

  @SuppressWarnings("unchecked")
  public final String getCustomEvent() {
    return (String) arguments.get("tracking_nav_arg_custom_event");
  }

  @Override
  public final boolean equals(@androidx.annotation.Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShoppingListFragmentArgs that = (ShoppingListFragmentArgs) object;
    // Two args objects are equal when each key is present in both or in neither and the values
    // match, with nulls matching nulls.
    if (arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
      return false;
    }
    if (getScreenName() != null ? !getScreenName().equals(that.getScreenName()) : that.getScreenName() != null) {
      return false;
    }
    if (arguments.containsKey("tracking_nav_arg_custom_event") != that.arguments.containsKey("tracking_nav_arg_custom_event")) {
      return false;
    }
    if (getCustomEvent() != null ? !getCustomEvent().equals(that.getCustomEvent()) : that.getCustomEvent() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Only the two values feed the hash, so equal objects also hash alike; whether a key is
    // present plays no part.
    int result = 1;
    result = 31 * result + (getScreenName() != null ? getScreenName().hashCode() : 0);
    result = 31 * result + (getCustomEvent() != null ? getCustomEvent().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ShoppingListFragmentArgs{"
        + "trackingNavArgScreenName=" + getScreenName()
        + ", trackingNavArgCustomEvent=" + getCustomEvent()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
  }
}
