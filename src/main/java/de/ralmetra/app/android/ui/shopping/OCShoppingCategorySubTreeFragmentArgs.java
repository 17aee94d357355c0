/*
 * Rebuilds the category sub-tree screen's inputs from a Bundle and exposes them through typed
 * getters. fromBundle checks each key in turn and fills the shared arguments map. It throws on a
 * missing required key and on a null where nulls are not allowed. The getters, equals, hashCode
 * and toString all read that map. Four of the five entries are required; only fallbackHeaderImage
 * may be absent or null.
 */
package de.ralmetra.app.android.ui.shopping;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.ralmetra.app.android.models.shopping.ShoppingCategory;

import java.io.Serializable;
import java.util.HashMap;

public class OCShoppingCategorySubTreeFragmentArgs implements NavArgs {
  /**
   * Keyed by the same strings as the Bundle. Values are boxed, so level is held as an Integer that
   * getLevel unboxes.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static OCShoppingCategorySubTreeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OCShoppingCategorySubTreeFragmentArgs __result = new OCShoppingCategorySubTreeFragmentArgs();
    // Whether category is present is decided by MiscUtils.bundleContainsKey, while every later key
    // uses Bundle.containsKey. A negative answer ends in the IllegalArgumentException at the
    // bottom of this branch.
    if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, OCShoppingCategorySubTreeFragmentArgs.class, "category")) {
      // This tests the ShoppingCategory class, not the stored value. If that class is neither
      // Parcelable nor Serializable, the method throws UnsupportedOperationException whatever the
      // bundle holds.
      if (Parcelable.class.isAssignableFrom(ShoppingCategory.class) || Serializable.class.isAssignableFrom(ShoppingCategory.class)) {
        // bundle.get returns Object, so a value of another type under this key fails here with
        // ClassCastException.
        ShoppingCategory category = (ShoppingCategory) bundle.get("category");
        if (category == null) {
          throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("category", category);
      } else {
        throw new UnsupportedOperationException(ShoppingCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
    }
    // Keys are checked in a fixed order, and the first missing or null required key stops parsing
    // with its own message, so later keys are never examined.
    if (bundle.containsKey("tracking_nav_arg_bloomreach_path")) {
      String trackingNavArgBloomreachPath;
      trackingNavArgBloomreachPath = bundle.getString("tracking_nav_arg_bloomreach_path");
      if (trackingNavArgBloomreachPath == null) {
        throw new IllegalArgumentException("Argument \"tracking_nav_arg_bloomreach_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tracking_nav_arg_bloomreach_path", trackingNavArgBloomreachPath);
    } else {
      throw new IllegalArgumentException("Required argument \"tracking_nav_arg_bloomreach_path\" is missing and does not have an android:defaultValue");
    }
    // This is the only optional entry. An absent key and a stored null both end as a null value in
    // the map, so after fromBundle the key is always present.
    if (bundle.containsKey("fallbackHeaderImage")) {
      String fallbackHeaderImage;
      fallbackHeaderImage = bundle.getString("fallbackHeaderImage");
      __result.arguments.put("fallbackHeaderImage", fallbackHeaderImage);
    } else {
      __result.arguments.put("fallbackHeaderImage", null);
    }
    if (bundle.containsKey("level")) {
      int level;
      // getInt is reached only when the key exists, so its fallback for a missing key does not
      // apply here.
      level = bundle.getInt("level");
      __result.arguments.put("level", level);
    } else {
      throw new IllegalArgumentException("Required argument \"level\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("trackingCategoryPath")) {
      String trackingCategoryPath;
      trackingCategoryPath = bundle.getString("trackingCategoryPath");
      if (trackingCategoryPath == null) {
        throw new IllegalArgumentException("Argument \"trackingCategoryPath\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("trackingCategoryPath", trackingCategoryPath);
    } else {
      throw new IllegalArgumentException("Required argument \"trackingCategoryPath\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final ShoppingCategory getCategory() {
    return (ShoppingCategory) arguments.get("category");
  }

  @SuppressWarnings("unchecked")
  public final String getTrackingNavArgBloomreachPath() {
    return (String) arguments.get("tracking_nav_arg_bloomreach_path");
  }

  @SuppressWarnings("unchecked")
  public final String getFallbackHeaderImage() {
    return (String) arguments.get("fallbackHeaderImage");
  }

  @SuppressWarnings("unchecked")
  public final int getLevel() {
    // Unboxes the Integer stored by fromBundle. If level were taken out of the public map, this
    // cast would throw NullPointerException, and equals, hashCode and toString all call it.
    return (int) arguments.get("level");
  }

  @SuppressWarnings("unchecked")
  public final String getTrackingCategoryPath() {
    return (String) arguments.get("trackingCategoryPath");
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
    OCShoppingCategorySubTreeFragmentArgs that = (OCShoppingCategorySubTreeFragmentArgs) object;
    // For each entry, the two maps must first agree on whether the key is present, and then the
    // values must be equal, with null matching null. getClass rather than instanceof keeps
    // subclasses unequal.
    if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
      return false;
    }
    if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
      return false;
    }
    if (arguments.containsKey("tracking_nav_arg_bloomreach_path") != that.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
      return false;
    }
    if (getTrackingNavArgBloomreachPath() != null ? !getTrackingNavArgBloomreachPath().equals(that.getTrackingNavArgBloomreachPath()) : that.getTrackingNavArgBloomreachPath() != null) {
      return false;
    }
    if (arguments.containsKey("fallbackHeaderImage") != that.arguments.containsKey("fallbackHeaderImage")) {
      return false;
    }
    if (getFallbackHeaderImage() != null ? !getFallbackHeaderImage().equals(that.getFallbackHeaderImage()) : that.getFallbackHeaderImage() != null) {
      return false;
    }
    if (arguments.containsKey("level") != that.arguments.containsKey("level")) {
      return false;
    }
    if (getLevel() != that.getLevel()) {
      return false;
    }
    if (arguments.containsKey("trackingCategoryPath") != that.arguments.containsKey("trackingCategoryPath")) {
      return false;
    }
    if (getTrackingCategoryPath() != null ? !getTrackingCategoryPath().equals(that.getTrackingCategoryPath()) : that.getTrackingCategoryPath() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the five values with multiplier 31 in declaration order, counting a null as 0; no
    // action id is mixed in. For example, with all objects null and level 2 the steps are 31, 961,
    // 29791, 923523 and 28629213.
    int result = 1;
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    result = 31 * result + (getTrackingNavArgBloomreachPath() != null ? getTrackingNavArgBloomreachPath().hashCode() : 0);
    result = 31 * result + (getFallbackHeaderImage() != null ? getFallbackHeaderImage().hashCode() : 0);
    result = 31 * result + getLevel();
    result = 31 * result + (getTrackingCategoryPath() != null ? getTrackingCategoryPath().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "OCShoppingCategorySubTreeFragmentArgs{"
        + "category=" + getCategory()
        + ", trackingNavArgBloomreachPath=" + getTrackingNavArgBloomreachPath()
        + ", fallbackHeaderImage=" + getFallbackHeaderImage()
        + ", level=" + getLevel()
        + ", trackingCategoryPath=" + getTrackingCategoryPath()
        + "}";
  }

  /**
   * Builder has no members, so instances come only from fromBundle or the implicit constructor.
   */
  public static final class Builder {
  }
}
