/*
 * Reads the arguments of the variant selection screen from a Bundle: a required array of
 * VariantModel values and a required selected variant. fromBundle validates both keys and stores
 * the values in the arguments map, and the getters cast them back.
 */
package de.ralmetra.app.android.ui.product;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import de.ralmetra.app.android.models.product.VariantModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class ProductVariantSelectionFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  public static ProductVariantSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProductVariantSelectionFragmentArgs __result = new ProductVariantSelectionFragmentArgs();
    if (MiscUtils.bundleContainsKey(bundle, ProductVariantSelectionFragmentArgs.class, "variants")) {
      VariantModel[] variants;
      // The Bundle returns a Parcelable[], which cannot be cast to VariantModel[], so the elements
      // are copied into a new array of the right type.
      Parcelable[] __array = bundle.getParcelableArray("variants");
      if(__array != null) {
        variants = new VariantModel[__array.length] ;
        // arraycopy checks every element, so any element that is not a VariantModel raises
        // ArrayStoreException. An empty array copies nothing and is accepted.
        System.arraycopy(__array, 0, variants, 0, __array.length);
      } else {
        variants = null;
      }
      // A key that is present but holds null ends up here and is rejected.
      if (variants == null) {
        throw new IllegalArgumentException("Argument \"variants\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("variants", variants);
    } else {
      throw new IllegalArgumentException("Required argument \"variants\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedVariant")) {
      VariantModel selectedVariant;
      if (Parcelable.class.isAssignableFrom(VariantModel.class) || Serializable.class.isAssignableFrom(VariantModel.class)) {
        // The key is required, but its value is not null-checked, so getSelectedVariant may return
        // null.
        selectedVariant = (VariantModel) bundle.get("selectedVariant");
      } else {
        throw new UnsupportedOperationException(VariantModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("selectedVariant", selectedVariant);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedVariant\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public final VariantModel[] getVariants() {
    return (VariantModel[]) arguments.get("variants");
  }

  public final VariantModel getSelectedVariant() {
    return (VariantModel) arguments.get("selectedVariant");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProductVariantSelectionFragmentArgs that = (ProductVariantSelectionFragmentArgs) object;
    if (arguments.containsKey("variants") != that.arguments.containsKey("variants")) {
      return false;
    }
    if (getVariants() != null ? !getVariants().equals(that.getVariants()) : that.getVariants() != null) {
      return false;
    }
    if (arguments.containsKey("selectedVariant") != that.arguments.containsKey("selectedVariant")) {
      return false;
    }
    if (getSelectedVariant() != null ? !getSelectedVariant().equals(that.getSelectedVariant()) : that.getSelectedVariant() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes the elements, giving 1 for an empty array and 0 for a null one. For
    // example, two null values give 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + Arrays.hashCode(getVariants());
    result = 31 * result + (getSelectedVariant() != null ? getSelectedVariant().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ProductVariantSelectionFragmentArgs{"
        + "variants=" + getVariants()
        + ", selectedVariant=" + getSelectedVariant()
        + "}";
  }

  public static final class Builder {
  }
}
