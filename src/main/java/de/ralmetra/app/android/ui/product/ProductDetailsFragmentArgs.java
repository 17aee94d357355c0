/*
 * Reads the navigation arguments of the product details screen from a Bundle and exposes them
 * through typed getters. fromBundle checks each key and throws for a missing required key or for a
 * null string where a value is required. It stores the values in the arguments map under the same
 * keys, and each getter casts its value back. equals, hashCode and toString all go through those
 * getters, so two instances compare by their argument values.
 */
package de.ralmetra.app.android.ui.product;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import java.io.Serializable;
import java.util.HashMap;

public class ProductDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument key to value. Every getter casts from it, so a value stored under the
   * wrong type surfaces as a ClassCastException on read.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  public static ProductDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProductDetailsFragmentArgs __result = new ProductDetailsFragmentArgs();
    // Required. A missing key or a null string both throw IllegalArgumentException, so fromBundle
    // only ever stores a non-null ean.
    if (MiscUtils.bundleContainsKey(bundle, ProductDetailsFragmentArgs.class, "ean")) {
      String ean;
      ean = bundle.getString("ean");
      if (ean == null) {
        throw new IllegalArgumentException("Argument \"ean\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ean", ean);
    } else {
      throw new IllegalArgumentException("Required argument \"ean\" is missing and does not have an android:defaultValue");
    }
    // Same rule as ean: the key must exist and hold a non-null string.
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
    if (bundle.containsKey("scrollToCoupons")) {
      boolean scrollToCoupons;
      // Bundle.getBoolean yields false when the key maps to something that is not a boolean, so
      // such a bundle reads as false instead of failing.
      scrollToCoupons = bundle.getBoolean("scrollToCoupons");
      __result.arguments.put("scrollToCoupons", scrollToCoupons);
    } else {
      throw new IllegalArgumentException("Required argument \"scrollToCoupons\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("scrollToTextTag")) {
      TextTagRef scrollToTextTag;
      // Both checks test the TextTagRef class itself, so every call takes the same branch. The
      // value read from the bundle may still be null.
      if (Parcelable.class.isAssignableFrom(TextTagRef.class) || Serializable.class.isAssignableFrom(TextTagRef.class)) {
        scrollToTextTag = (TextTagRef) bundle.get("scrollToTextTag");
      } else {
        throw new UnsupportedOperationException(TextTagRef.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("scrollToTextTag", scrollToTextTag);
    } else {
      // Optional. An absent key stores null, so getScrollToTextTag returns null instead of
      // throwing.
      __result.arguments.put("scrollToTextTag", null);
    }
    if (bundle.containsKey("trackingToken")) {
      String trackingToken;
      // The key is required, but unlike ean its value is not null-checked, so trackingToken may be
      // null.
      trackingToken = bundle.getString("trackingToken");
      __result.arguments.put("trackingToken", trackingToken);
    } else {
      throw new IllegalArgumentException("Required argument \"trackingToken\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public final String getEan() {
    return (String) arguments.get("ean");
  }

  public final String getTrackingNavArgBloomreachPath() {
    return (String) arguments.get("tracking_nav_arg_bloomreach_path");
  }

  /**
   * Casting to boolean unboxes the stored value. This relies on the key being present, as
   * fromBundle guarantees; a missing entry would throw NullPointerException.
   */
  public final boolean getScrollToCoupons() {
    return (boolean) arguments.get("scrollToCoupons");
  }

  public final TextTagRef getScrollToTextTag() {
    return (TextTagRef) arguments.get("scrollToTextTag");
  }

  public final String getTrackingToken() {
    return (String) arguments.get("trackingToken");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProductDetailsFragmentArgs that = (ProductDetailsFragmentArgs) object;
    // For each argument, the presence of the key is compared first, then the value with a
    // null-aware equals.
    if (arguments.containsKey("ean") != that.arguments.containsKey("ean")) {
      return false;
    }
    if (getEan() != null ? !getEan().equals(that.getEan()) : that.getEan() != null) {
      return false;
    }
    if (arguments.containsKey("tracking_nav_arg_bloomreach_path") != that.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
      return false;
    }
    if (getTrackingNavArgBloomreachPath() != null ? !getTrackingNavArgBloomreachPath().equals(that.getTrackingNavArgBloomreachPath()) : that.getTrackingNavArgBloomreachPath() != null) {
      return false;
    }
    if (arguments.containsKey("scrollToCoupons") != that.arguments.containsKey("scrollToCoupons")) {
      return false;
    }
    if (getScrollToCoupons() != that.getScrollToCoupons()) {
      return false;
    }
    if (arguments.containsKey("scrollToTextTag") != that.arguments.containsKey("scrollToTextTag")) {
      return false;
    }
    if (getScrollToTextTag() != null ? !getScrollToTextTag().equals(that.getScrollToTextTag()) : that.getScrollToTextTag() != null) {
      return false;
    }
    if (arguments.containsKey("trackingToken") != that.arguments.containsKey("trackingToken")) {
      return false;
    }
    if (getTrackingToken() != null ? !getTrackingToken().equals(that.getTrackingToken()) : that.getTrackingToken() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the five values in getter order with the multiplier 31. With every object null and
    // scrollToCoupons false, the result is 31^5 = 28629151. Setting scrollToCoupons to true adds
    // 31^2 = 961, giving 28630112.
    int result = 1;
    result = 31 * result + (getEan() != null ? getEan().hashCode() : 0);
    result = 31 * result + (getTrackingNavArgBloomreachPath() != null ? getTrackingNavArgBloomreachPath().hashCode() : 0);
    result = 31 * result + (getScrollToCoupons() ? 1 : 0);
    result = 31 * result + (getScrollToTextTag() != null ? getScrollToTextTag().hashCode() : 0);
    result = 31 * result + (getTrackingToken() != null ? getTrackingToken().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ProductDetailsFragmentArgs{"
        + "ean=" + getEan()
        + ", trackingNavArgBloomreachPath=" + getTrackingNavArgBloomreachPath()
        + ", scrollToCoupons=" + getScrollToCoupons()
        + ", scrollToTextTag=" + getScrollToTextTag()
        + ", trackingToken=" + getTrackingToken()
        + "}";
  }

  public static final class Builder {
  }
}
