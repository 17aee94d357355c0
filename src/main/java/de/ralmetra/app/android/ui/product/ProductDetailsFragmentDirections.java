/*
 * Describes the two navigation actions that leave the product details screen. ToStorePicker has
 * only optional arguments, set through chained setters. ToProductReviews takes a required title
 * and product EAN in its constructor. Each action keeps its values in a HashMap and turns them
 * into a Bundle in getArguments, filling in defaults for keys never set, and pairs that Bundle
 * with a fixed action id from R.id. The static toStorePicker and toProductReviews methods create
 * the actions.
 */
package de.ralmetra.app.android.ui.product;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.models.product.ProductRatingFilter;
import de.ralmetra.app.android.models.store.Store;

import java.io.Serializable;
import java.util.HashMap;

public class ProductDetailsFragmentDirections {
  /**
   * Action to the store picker. Both arguments start unset and fall back to null in the Bundle.
   */
  public static class ToStorePicker implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only a key put through setSelectedStore takes this branch. A key set to null still counts
      // as present.
      if (arguments.containsKey("selected_store")) {
        Store selectedStore = (Store) arguments.get("selected_store");
        // A null store goes through putParcelable because of the null check, so the receiver sees
        // null either way. Whether Store is Parcelable or Serializable is tested on the class, not
        // the instance.
        if (Parcelable.class.isAssignableFrom(Store.class) || selectedStore == null) {
          __result.putParcelable("selected_store", (Parcelable) Parcelable.class.cast(selectedStore));
        } else if (Serializable.class.isAssignableFrom(Store.class)) {
          __result.putSerializable("selected_store", (Serializable) Serializable.class.cast(selectedStore));
        } else {
          throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // A store that was never set still writes the key, holding null, so the receiving side
        // always finds it.
        __result.putSerializable("selected_store", null);
      }
      // Like selected_store, dan is always written, as null when never set.
      if (arguments.containsKey("dan")) {
        String dan = (String) arguments.get("dan");
        __result.putString("dan", dan);
      } else {
        __result.putString("dan", null);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.ProductDetailsFragmentDirections_ToStorePicker;
    }

    /**
     * Returns this so calls can be chained, for example
     * toStorePicker().setSelectedStore(store).setDan(dan).
     */
    public final ToStorePicker setSelectedStore(Store selectedStore) {
      this.arguments.put("selected_store", selectedStore);
      return this;
    }

    public final ToStorePicker setDan(String dan) {
      this.arguments.put("dan", dan);
      return this;
    }

    public final Store getSelectedStore() {
      return (Store) arguments.get("selected_store");
    }

    public final String getDan() {
      return (String) arguments.get("dan");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToStorePicker that = (ToStorePicker) object;
      if (arguments.containsKey("selected_store") != that.arguments.containsKey("selected_store")) {
        return false;
      }
      if (getSelectedStore() != null ? !getSelectedStore().equals(that.getSelectedStore()) : that.getSelectedStore() != null) {
        return false;
      }
      if (arguments.containsKey("dan") != that.arguments.containsKey("dan")) {
        return false;
      }
      if (getDan() != null ? !getDan().equals(that.getDan()) : that.getDan() != null) {
        return false;
      }
      // Matching arguments are not enough: the action ids must match too. Between two
      // ToStorePicker objects they always do, since getActionId returns one constant.
      return getActionId() == that.getActionId();
    }

    @Override
    public final int hashCode() {
      // Starts from 31 plus the store's hash, then mixes in dan and the action id. With both
      // values null it reduces to (31 * 31) * 31 = 29791 plus the action id.
      return ((((getSelectedStore() != null ? getSelectedStore().hashCode() : 0) + 31) * 31) + (getDan() != null ? getDan().hashCode() : 0)) * 31 + getActionId();
    }

    @Override
    public final String toString() {
      return "ToStorePicker(actionId=" + getActionId() + "){"
          + "selectedStore=" + getSelectedStore()
          + ", dan=" + getDan()
          + "}";
    }
  }

  /**
   * Action to the product reviews screen. title and productEan are required; ratingFilter is
   * optional.
   */
  public static class ToProductReviews implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToProductReviews(String title, String productEan) {
      // Both required strings are checked here, so a constructed ToProductReviews always holds a
      // non-null title and productEan.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (productEan == null) {
        throw new IllegalArgumentException("Argument \"productEan\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productEan", productEan);
    }

    /**
     * Optional. Passing null stores a present key whose Bundle value becomes null instead of the
     * NONE default.
     */
    public final ToProductReviews setRatingFilter(ProductRatingFilter ratingFilter) {
      this.arguments.put("ratingFilter", ratingFilter);
      return this;
    }

    @Override
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores title and productEan, so these two checks always pass.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("productEan")) {
        String productEan = (String) arguments.get("productEan");
        __result.putString("productEan", productEan);
      }
      if (arguments.containsKey("ratingFilter")) {
        ProductRatingFilter ratingFilter = (ProductRatingFilter) arguments.get("ratingFilter");
        // As with Store, a null filter takes the Parcelable branch and lands in the Bundle as
        // null.
        if (Parcelable.class.isAssignableFrom(ProductRatingFilter.class) || ratingFilter == null) {
          __result.putParcelable("ratingFilter", (Parcelable) Parcelable.class.cast(ratingFilter));
        } else if (Serializable.class.isAssignableFrom(ProductRatingFilter.class)) {
          __result.putSerializable("ratingFilter", (Serializable) Serializable.class.cast(ratingFilter));
        } else {
          throw new UnsupportedOperationException(ProductRatingFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset filter defaults to ProductRatingFilter.NONE in the Bundle, while
        // getRatingFilter on this object still returns null.
        __result.putSerializable("ratingFilter", ProductRatingFilter.NONE);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.ProductDetailsFragmentDirections_ToProductReviews;
    }

    public final String getTitle() {
      return (String) arguments.get("title");
    }

    public final String getProductEan() {
      return (String) arguments.get("productEan");
    }

    public final ProductRatingFilter getRatingFilter() {
      return (ProductRatingFilter) arguments.get("ratingFilter");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProductReviews that = (ToProductReviews) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("productEan") != that.arguments.containsKey("productEan")) {
        return false;
      }
      if (getProductEan() != null ? !getProductEan().equals(that.getProductEan()) : that.getProductEan() != null) {
        return false;
      }
      // An unset ratingFilter and one explicitly set to NONE compare unequal here, even though
      // both produce NONE in their Bundles.
      if (arguments.containsKey("ratingFilter") != that.arguments.containsKey("ratingFilter")) {
        return false;
      }
      if (getRatingFilter() != null ? !getRatingFilter().equals(that.getRatingFilter()) : that.getRatingFilter() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public final int hashCode() {
      // Chains the three hashes starting from 31 plus the title's hash and multiplies by 31
      // between terms, then adds the action id. An unset ratingFilter contributes 0.
      return (((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31
          + (getProductEan() != null ? getProductEan().hashCode() : 0)) * 31) + (getRatingFilter() != null ? getRatingFilter().hashCode() : 0)) * 31 + getActionId();
    }

    @Override
    public final String toString() {
      return "ToProductReviews(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", productEan=" + getProductEan()
          + ", ratingFilter=" + getRatingFilter()
          + "}";
    }
  }

  /**
   * Fresh action with no arguments set. Its Bundle carries null for both keys until the setters
   * are called.
   */
  public static ToStorePicker toStorePicker() {
    return new ToStorePicker();
  }

  /**
   * Throws IllegalArgumentException immediately if either string is null.
   */
  public static ToProductReviews toProductReviews(String title, String productEan) {
    return new ToProductReviews(title, productEan);
  }
}
