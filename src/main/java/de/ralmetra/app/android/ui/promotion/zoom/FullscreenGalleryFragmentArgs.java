/*
 * Reads the fullscreen gallery's arguments from a Bundle into a map keyed by argument name, then
 * hands them out through typed getters. fromBundle is the only method that fills the map. It
 * requires the images array and sets initialIndex to 0 when the key is absent. The getters,
 * equals, hashCode and toString all read that same map, so they see exactly what fromBundle
 * stored.
 */
package de.ralmetra.app.android.ui.promotion.zoom;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import java.util.Arrays;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class FullscreenGalleryFragmentArgs implements NavArgs {
  /**
   * Holds the parsed arguments under their bundle keys: "images" as an Image array and
   * "initialIndex" as a boxed Integer. The getters cast back to these types.
   */
  public final HashMap values = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static FullscreenGalleryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FullscreenGalleryFragmentArgs __result = new FullscreenGalleryFragmentArgs();
    // A missing images key is an error because this argument has no default value to fall back on.
    if (!MiscUtils.bundleContainsKey(bundle, FullscreenGalleryFragmentArgs.class, "images")) {
      throw new IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue");
    }
    // The bundle returns a Parcelable array, which cannot be cast to Image[] as a whole. Its
    // elements are therefore copied into a new Image array, and System.arraycopy throws
    // ArrayStoreException if an element is not an Image.
    Parcelable[] __parcelablesArray = bundle.getParcelableArray("images");
    FullscreenGalleryFragment.Image[] images = null;
    if (__parcelablesArray != null) {
      images = new FullscreenGalleryFragment.Image[__parcelablesArray.length];
      System.arraycopy(__parcelablesArray, 0, images, 0, __parcelablesArray.length);
    }
    // A key that is present but holds null also fails, since images must be non-null.
    if (images == null) {
      throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
    }
    __result.values.put("images", images);
    // Example: a bundle without initialIndex gives getInitialIndex() 0, and one holding
    // initialIndex 3 gives 3.
    if (bundle.containsKey("initialIndex")) {
      int initialIndex = bundle.getInt("initialIndex");
      __result.values.put("initialIndex", initialIndex);
    } else {
      __result.values.put("initialIndex", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final FullscreenGalleryFragment.Image[] getImages() {
    return (FullscreenGalleryFragment.Image[]) values.get("images");
  }

  @SuppressWarnings("unchecked")
  public final int getInitialIndex() {
    // Unboxes the stored Integer, which fromBundle always sets.
    return (int) values.get("initialIndex");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FullscreenGalleryFragmentArgs that = (FullscreenGalleryFragmentArgs) object;
    if (values.containsKey("images") != that.values.containsKey("images")) {
      return false;
    }
    if (getImages() != null ? !getImages().equals(that.getImages()) : that.getImages() != null) {
      return false;
    }
    if (values.containsKey("initialIndex") != that.values.containsKey("initialIndex")) {
      return false;
    }
    if (getInitialIndex() != that.getInitialIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Mixes the contents of images and the index using the multiplier 31. With an images hash h
    // and index 2, the result is 31*(31+h)+2.
    result = 31 * result + Arrays.hashCode(getImages());
    result = 31 * result + getInitialIndex();
    return result;
  }

  @Override
  public final String toString() {
    return "FullscreenGalleryFragmentArgs{"
        + "images=" + getImages()
        + ", initialIndex=" + getInitialIndex()
        + "}";
  }

  public static final class Builder {
  }
}
