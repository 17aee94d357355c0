/*
 * Describes the two navigation actions that leave the category sub-tree screen: one to product
 * search results and one to a deeper category sub-tree. Each action object keeps its values in a
 * public arguments map. The constructor fills that map, and setFallbackHeaderImage adds to it for
 * the sub-tree action. getArguments copies the map into a Bundle, and getActionId names the action
 * resource. The keys that ToCategorySubTree writes are the ones
 * OCShoppingCategorySubTreeFragmentArgs.fromBundle reads.
 */
package de.ralmetra.app.android.ui.shopping;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.models.shopping.ShoppingCategory;
import de.ralmetra.app.android.ui.search.SearchOption;
import de.ralmetra.tracking.models.SearchContext;

import java.io.Serializable;
import java.util.HashMap;

public class OCShoppingCategorySubTreeFragmentDirections {

  /**
   * Search action: trackingSearchContext must be non-null, while searchOption is stored exactly as
   * given, null included.
   */
  public static class ToProductSearchResult implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToProductSearchResult(SearchOption.Category searchOption,
        SearchContext trackingSearchContext) {
      // searchOption is stored before the null check on trackingSearchContext and has no check of
      // its own. A null ends up in the Bundle as a null Parcelable.
      this.arguments.put("searchOption", searchOption);
      if (trackingSearchContext == null) {
        throw new IllegalArgumentException("Argument \"trackingSearchContext\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackingSearchContext", trackingSearchContext);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The path and the two flags fall back to fixed defaults when absent: a fixed path string
      // and false. So the Bundle always carries these three entries, whether or not anything was
      // put in the map.
      if (arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
        String trackingNavArgBloomreachPath = (String) arguments.get("tracking_nav_arg_bloomreach_path");
        __result.putString("tracking_nav_arg_bloomreach_path", trackingNavArgBloomreachPath);
      } else {
        __result.putString("tracking_nav_arg_bloomreach_path", "https://shop.example/search");
      }
      if (arguments.containsKey("hideNavigationIcons")) {
        boolean hideNavigationIcons = (boolean) arguments.get("hideNavigationIcons");
        __result.putBoolean("hideNavigationIcons", hideNavigationIcons);
      } else {
        __result.putBoolean("hideNavigationIcons", false);
      }
      if (arguments.containsKey("hideCouponDisruptor")) {
        boolean hideCouponDisruptor = (boolean) arguments.get("hideCouponDisruptor");
        __result.putBoolean("hideCouponDisruptor", hideCouponDisruptor);
      } else {
        __result.putBoolean("hideCouponDisruptor", false);
      }
      // The constructor always stores this key, so it is written even when the value is null.
      if (arguments.containsKey("searchOption")) {
        SearchOption searchOption = (SearchOption) arguments.get("searchOption");
        // A null value takes the Parcelable branch regardless of the type check, because
        // Parcelable.class.cast(null) is null. Otherwise the branch depends on the declared class
        // SearchOption, not on the runtime subclass.
        if (Parcelable.class.isAssignableFrom(SearchOption.class) || searchOption == null) {
          __result.putParcelable("searchOption", Parcelable.class.cast(searchOption));
        } else if (Serializable.class.isAssignableFrom(SearchOption.class)) {
          __result.putSerializable("searchOption", Serializable.class.cast(searchOption));
        } else {
          throw new UnsupportedOperationException(SearchOption.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("trackingSearchContext")) {
        SearchContext trackingSearchContext = (SearchContext) arguments.get("trackingSearchContext");
        if (Parcelable.class.isAssignableFrom(SearchContext.class) || trackingSearchContext == null) {
          __result.putParcelable("trackingSearchContext", Parcelable.class.cast(trackingSearchContext));
        } else if (Serializable.class.isAssignableFrom(SearchContext.class)) {
          __result.putSerializable("trackingSearchContext", Serializable.class.cast(trackingSearchContext));
        } else {
          throw new UnsupportedOperationException(SearchContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.to_product_search_result;
    }

    @SuppressWarnings("unchecked")
    public final String getTrackingNavArgBloomreachPath() {
      return (String) arguments.get("tracking_nav_arg_bloomreach_path");
    }

    @SuppressWarnings("unchecked")
    public final boolean getHideNavigationIcons() {
      // Boolean.TRUE.equals yields false for an absent or null entry, so this getter cannot throw
      // the way an unboxing cast would.
      return Boolean.TRUE.equals(arguments.get("hideNavigationIcons"));
    }

    @SuppressWarnings("unchecked")
    public final boolean getHideCouponDisruptor() {
      return Boolean.TRUE.equals(arguments.get("hideCouponDisruptor"));
    }

    @SuppressWarnings("unchecked")
    public final SearchOption getSearchOption() {
      return (SearchOption) arguments.get("searchOption");
    }

    @SuppressWarnings("unchecked")
    public final SearchContext getTrackingSearchContext() {
      return (SearchContext) arguments.get("trackingSearchContext");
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
      ToProductSearchResult that = (ToProductSearchResult) object;
      // Same presence-then-value comparison as the args class, over these five entries.
      // getActionId is not compared because it is fixed per class.
      if (arguments.containsKey("tracking_nav_arg_bloomreach_path") != that.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
        return false;
      }
      if (getTrackingNavArgBloomreachPath() != null ? !getTrackingNavArgBloomreachPath().equals(that.getTrackingNavArgBloomreachPath()) : that.getTrackingNavArgBloomreachPath() != null) {
        return false;
      }
      if (arguments.containsKey("hideNavigationIcons") != that.arguments.containsKey("hideNavigationIcons")) {
        return false;
      }
      if (getHideNavigationIcons() != that.getHideNavigationIcons()) {
        return false;
      }
      if (arguments.containsKey("hideCouponDisruptor") != that.arguments.containsKey("hideCouponDisruptor")) {
        return false;
      }
      if (getHideCouponDisruptor() != that.getHideCouponDisruptor()) {
        return false;
      }
      if (arguments.containsKey("searchOption") != that.arguments.containsKey("searchOption")) {
        return false;
      }
      if (getSearchOption() != null ? !getSearchOption().equals(that.getSearchOption()) : that.getSearchOption() != null) {
        return false;
      }
      if (arguments.containsKey("trackingSearchContext") != that.arguments.containsKey("trackingSearchContext")) {
        return false;
      }
      if (getTrackingSearchContext() != null ? !getTrackingSearchContext().equals(that.getTrackingSearchContext()) : that.getTrackingSearchContext() != null) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // Folds the five values with multiplier 31, counting each boolean as 1 or 0. Unlike the args
      // class, the last step mixes in the action id as result * 31 + id.
      int result = 1;
      result = 31 * result + (getTrackingNavArgBloomreachPath() != null ? getTrackingNavArgBloomreachPath().hashCode() : 0);
      result = 31 * result + (getHideNavigationIcons() ? 1 : 0);
      result = 31 * result + (getHideCouponDisruptor() ? 1 : 0);
      result = 31 * result + (getSearchOption() != null ? getSearchOption().hashCode() : 0);
      return (31 * result + (getTrackingSearchContext() != null ? getTrackingSearchContext().hashCode() : 0)) * 31 + getActionId();
    }

    @Override
    public final String toString() {
      return "ToProductSearchResult(actionId=" + getActionId() + "){"
          + "trackingNavArgBloomreachPath=" + getTrackingNavArgBloomreachPath()
          + ", hideNavigationIcons=" + getHideNavigationIcons()
          + ", hideCouponDisruptor=" + getHideCouponDisruptor()
          + ", searchOption=" + getSearchOption()
          + ", trackingSearchContext=" + getTrackingSearchContext()
          + "}";
    }
  }

  /**
   * Sub-tree action: category, the path and trackingCategoryPath must be non-null and level may be
   * any int. fallbackHeaderImage is optional and is added afterwards through
   * setFallbackHeaderImage.
   */
  public static class ToCategorySubTree implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToCategorySubTree(ShoppingCategory category,
        String trackingNavArgBloomreachPath, int level,
        String trackingCategoryPath) {
      // Each null check runs before its put, so the first null in parameter order is the one
      // reported and the object is never returned half-filled.
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
      if (trackingNavArgBloomreachPath == null) {
        throw new IllegalArgumentException("Argument \"tracking_nav_arg_bloomreach_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tracking_nav_arg_bloomreach_path", trackingNavArgBloomreachPath);
      this.arguments.put("level", level);
      if (trackingCategoryPath == null) {
        throw new IllegalArgumentException("Argument \"trackingCategoryPath\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackingCategoryPath", trackingCategoryPath);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores a non-null category here. So the choice between
      // putParcelable and putSerializable rests on the ShoppingCategory class alone.
      if (arguments.containsKey("category")) {
        ShoppingCategory category = (ShoppingCategory) arguments.get("category");
        if (Parcelable.class.isAssignableFrom(ShoppingCategory.class) || category == null) {
          __result.putParcelable("category", Parcelable.class.cast(category));
        } else if (Serializable.class.isAssignableFrom(ShoppingCategory.class)) {
          __result.putSerializable("category", Serializable.class.cast(category));
        } else {
          throw new UnsupportedOperationException(ShoppingCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
        String trackingNavArgBloomreachPath = (String) arguments.get("tracking_nav_arg_bloomreach_path");
        __result.putString("tracking_nav_arg_bloomreach_path", trackingNavArgBloomreachPath);
      }
      // fallbackHeaderImage is always written, as null when it was never set, so the receiving
      // fromBundle finds the key and stores null.
      if (arguments.containsKey("fallbackHeaderImage")) {
        String fallbackHeaderImage = (String) arguments.get("fallbackHeaderImage");
        __result.putString("fallbackHeaderImage", fallbackHeaderImage);
      } else {
        __result.putString("fallbackHeaderImage", null);
      }
      // level and the two strings have no else branch and are written only when present. The
      // constructor always makes them present.
      if (arguments.containsKey("level")) {
        int level = (int) arguments.get("level");
        __result.putInt("level", level);
      }
      if (arguments.containsKey("trackingCategoryPath")) {
        String trackingCategoryPath = (String) arguments.get("trackingCategoryPath");
        __result.putString("trackingCategoryPath", trackingCategoryPath);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.to_category_sub_tree;
    }

    @SuppressWarnings("unchecked")
    public final ShoppingCategory getCategory() {
      return (ShoppingCategory) arguments.get("category");
    }

    @SuppressWarnings("unchecked")
    public final String getTrackingNavArgBloomreachPath() {
      return (String) arguments.get("tracking_nav_arg_bloomreach_path");
    }


    /**
     * Returns this so the call can be chained after toCategorySubTree. Passing null stores a null
     * entry, which still counts as present in equals.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public final ToCategorySubTree setFallbackHeaderImage(@Nullable String fallbackHeaderImage) {
      this.arguments.put("fallbackHeaderImage", fallbackHeaderImage);
      return this;
    }

    @SuppressWarnings("unchecked")
    public final String getFallbackHeaderImage() {
      return (String) arguments.get("fallbackHeaderImage");
    }

    @SuppressWarnings("unchecked")
    public final int getLevel() {
      // Unboxes the Integer the constructor stored. The cast would throw NullPointerException only
      // if the key were taken out of the public map.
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
      ToCategorySubTree that = (ToCategorySubTree) object;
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
      int result = 1;
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + (getTrackingNavArgBloomreachPath() != null ? getTrackingNavArgBloomreachPath().hashCode() : 0);
      result = 31 * result + (getFallbackHeaderImage() != null ? getFallbackHeaderImage().hashCode() : 0);
      result = 31 * result + getLevel();
      // As in the search action, the action id is folded in last, after the five argument hashes
      // in declaration order.
      return (31 * result + (getTrackingCategoryPath() != null ? getTrackingCategoryPath().hashCode() : 0)) * 31 + getActionId();
    }

    @Override
    public final String toString() {
      return "ToCategorySubTree(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + ", trackingNavArgBloomreachPath=" + getTrackingNavArgBloomreachPath()
          + ", fallbackHeaderImage=" + getFallbackHeaderImage()
          + ", level=" + getLevel()
          + ", trackingCategoryPath=" + getTrackingCategoryPath()
          + "}";
    }
  }

  /**
   * Delegates to the constructor, where the null check on trackingSearchContext happens.
   */
  public static ToProductSearchResult toProductSearchResult(SearchOption.Category searchOption,
        SearchContext trackingSearchContext) {
    return new ToProductSearchResult(searchOption, trackingSearchContext);
  }

  /**
   * fallbackHeaderImage is not a parameter here; set it on the returned object with
   * setFallbackHeaderImage.
   */
  public static ToCategorySubTree toCategorySubTree(ShoppingCategory category,
        String trackingNavArgBloomreachPath, int level,
        String trackingCategoryPath) {
    return new ToCategorySubTree(category, trackingNavArgBloomreachPath, level, trackingCategoryPath);
  }
}
