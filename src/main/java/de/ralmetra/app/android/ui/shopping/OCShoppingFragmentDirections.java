/*
 * Builds navigation actions for the shopping screen, each holding its arguments in a raw
 * key-to-value map. Required arguments are checked for null when an action is constructed, and
 * getArguments turns the map into an Android Bundle on demand. When an action is passed to
 * navigate, androidx Navigation reads its getActionId and getArguments. The static factories at
 * the end only call the constructors. Optional arguments missing from the map get defaults only in
 * the Bundle, while the getters, equals, hashCode and toString read the map itself, so the two
 * views can disagree.
 */
package de.ralmetra.app.android.ui.shopping;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.models.shopping.ShoppingCategory;
import de.ralmetra.app.android.ui.search.SearchOption;
import de.ralmetra.tracking.models.SearchContext;

import java.io.Serializable;
import java.util.HashMap;

public class OCShoppingFragmentDirections {

    /**
     * Navigation action from
     * {@link de.ralmetra.app.android.ui.shopping.OCShoppingFragment OCShoppingFragment}
     * together with its arguments.
     */
    public static class ToCategorySubTree implements NavDirections {
        /**
         * Keys are the argument names written to the Bundle. The raw HashMap holds values of mixed
         * types, so every getter casts on read, and a value of the wrong type put under a key only
         * fails, with ClassCastException, in a getter or in getArguments.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Throws IllegalArgumentException for a null category, tracking path or category path,
         * checked in that order, so the first null in that order is the one reported and no action
         * is returned.
         */
        public ToCategorySubTree(
                final ShoppingCategory category,
                final String trackingNavArgBloomreachPath,
                final String trackingCategoryPath) {
            if (category == null) {
                throw new IllegalArgumentException(
                        "Argument \"category\" is marked as non-null but was passed a null value."
                );
            }
            this.arguments.put("category", category);

            if (trackingNavArgBloomreachPath == null) {
                throw new IllegalArgumentException(
                        "Argument \"tracking_nav_arg_bloomreach_path\" is marked as non-null but"
                                + " was passed a null value."
                );
            }
            this.arguments.put("tracking_nav_arg_bloomreach_path", trackingNavArgBloomreachPath);
            // Level is not a constructor parameter: each action built here starts at level 1,
            // which is also why getLevel can unbox without a null check.
            this.arguments.put("level", 1);

            if (trackingCategoryPath == null) {
                throw new IllegalArgumentException(
                        "Argument \"trackingCategoryPath\" is marked as non-null but was passed"
                                + " a null value."
                );
            }
            this.arguments.put("trackingCategoryPath", trackingCategoryPath);
        }

        @Override
        public final int getActionId() {
            return R.id.to_category_sub_tree;
        }

        public final String getTrackingNavArgBloomreachPath() {
            return (String) arguments.get("tracking_nav_arg_bloomreach_path");
        }

        /**
         * Returns null unless a value was put under this key in the map; the constructor never
         * puts one.
         */
        public final String getFallbackHeaderImage() {
            return (String) arguments.get("fallbackHeaderImage");
        }

        public final int getLevel() {
            // The cast from Object to int unboxes an Integer, so a missing key would throw
            // NullPointerException; the constructor always stores 1, which prevents that.
            return (int) arguments.get("level");
        }

        public final String getTrackingCategoryPath() {
            return (String) arguments.get("trackingCategoryPath");
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("category")) {
                ShoppingCategory category = (ShoppingCategory) arguments.get("category");
                // The test looks at the declared class, not at the value, so the branch is fixed
                // per type. A null category always takes the Parcelable branch and is stored with
                // putParcelable as null. A type that is neither Parcelable nor Serializable fails
                // here, when the Bundle is built, not when the action is constructed.
                if (Parcelable.class.isAssignableFrom(ShoppingCategory.class)
                        || category == null) {
                    bundle.putParcelable("category", Parcelable.class.cast(category));
                } else if (Serializable.class.isAssignableFrom(ShoppingCategory.class)) {
                    bundle.putSerializable("category", Serializable.class.cast(category));
                } else {
                    throw new UnsupportedOperationException(
                            ShoppingCategory.class.getName()
                                    + " must implement Parcelable or Serializable or must"
                                    + " be an Enum."
                    );
                }
            }
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                String trackingNavArgBloomreachPath =
                        (String) arguments.get("tracking_nav_arg_bloomreach_path");
                bundle.putString("tracking_nav_arg_bloomreach_path", trackingNavArgBloomreachPath);
            }
            if (arguments.containsKey("fallbackHeaderImage")) {
                String fallbackHeaderImage = (String) arguments.get("fallbackHeaderImage");
                bundle.putString("fallbackHeaderImage", fallbackHeaderImage);
            } else {
                // An absent fallback image still writes the key with a null value, so the
                // receiving side always finds the key present in the Bundle.
                bundle.putString("fallbackHeaderImage", null);
            }
            if (arguments.containsKey("level")) {
                int level = (int) arguments.get("level");
                bundle.putInt("level", level);
            }
            if (arguments.containsKey("trackingCategoryPath")) {
                String trackingCategoryPath = (String) arguments.get("trackingCategoryPath");
                bundle.putString("trackingCategoryPath", trackingCategoryPath);
            }
            return bundle;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToCategorySubTree that = (ToCategorySubTree) object;
            // Key presence is compared before each value, so a key holding null and a missing key
            // count as different even though both getters return null.
            if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
                return false;
            }
            if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
                return false;
            }
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path")
                    != that.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                return false;
            }
            if (getTrackingNavArgBloomreachPath() != null
                    ? !getTrackingNavArgBloomreachPath().equals(that.getTrackingNavArgBloomreachPath())
                    : that.getTrackingNavArgBloomreachPath() != null) {
                return false;
            }
            if (arguments.containsKey("fallbackHeaderImage")
                    != that.arguments.containsKey("fallbackHeaderImage")) {
                return false;
            }
            if (getFallbackHeaderImage() != null
                    ? !getFallbackHeaderImage().equals(that.getFallbackHeaderImage())
                    : that.getFallbackHeaderImage() != null) {
                return false;
            }
            if (arguments.containsKey("level") != that.arguments.containsKey("level")) {
                return false;
            }
            if (getLevel() != that.getLevel()) {
                return false;
            }
            if (arguments.containsKey("trackingCategoryPath")
                    != that.arguments.containsKey("trackingCategoryPath")) {
                return false;
            }
            if (getTrackingCategoryPath() != null
                    ? !getTrackingCategoryPath().equals(that.getTrackingCategoryPath())
                    : that.getTrackingCategoryPath() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Folds each argument's hash as result = 31 * result + h, starting from 1, with null
            // adding 0. Key presence is not hashed, which is allowed because equals still
            // separates such objects; objects that are equal always hash equal.
            result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
            result = 31 * result + (getTrackingNavArgBloomreachPath() != null
                    ? getTrackingNavArgBloomreachPath().hashCode() : 0);
            result = 31 * result + (getFallbackHeaderImage() != null ? getFallbackHeaderImage().hashCode() : 0);
            result = 31 * result + getLevel();
            result = 31 * result + (getTrackingCategoryPath() != null ? getTrackingCategoryPath().hashCode() : 0);
            // The action id is mixed in last even though equals never compares it; all instances
            // of this class share one id, so this changes no equality.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            // Reads through the getters, so an absent fallback image prints as null.
            return "ToCategorySubTree(actionId=" + getActionId() + "){"
                    + "category=" + getCategory()
                    + ", trackingNavArgBloomreachPath=" + getTrackingNavArgBloomreachPath()
                    + ", fallbackHeaderImage=" + getFallbackHeaderImage()
                    + ", level=" + getLevel()
                    + ", trackingCategoryPath=" + getTrackingCategoryPath()
                    + "}";
        }

        public final ShoppingCategory getCategory() {
            return (ShoppingCategory) arguments.get("category");
        }
    }

    /**
     * Navigation action from
     * {@link de.ralmetra.app.android.ui.shopping.OCShoppingFragment OCShoppingFragment}
     * together with its arguments.
     */
    public static class ToProductSearchResult implements NavDirections {
        /**
         * Uses the same raw-map scheme as ToCategorySubTree; the constructor sets only
         * searchOption and trackingSearchContext.
         */
        public final HashMap arguments = new HashMap();

        public ToProductSearchResult(
                final SearchOption.Category searchOption,
                final SearchContext trackingSearchContext) {
            // searchOption is stored without a null check, so null is kept under the key and later
            // written to the Bundle as a null Parcelable.
            this.arguments.put("searchOption", searchOption);

            if (trackingSearchContext == null) {
                throw new IllegalArgumentException(
                        "Argument \"trackingSearchContext\" is marked as non-null but was"
                                + " passed a null value."
                );
            }
            this.arguments.put("trackingSearchContext", trackingSearchContext);
        }

        @Override
        public final int getActionId() {
            return R.id.to_product_search_result;
        }

        /**
         * Returns null when the key is absent, while getArguments writes a fixed default string in
         * the same case, so toString and equals see null where the destination sees the default.
         */
        public final String getTrackingNavArgBloomreachPath() {
            return (String) arguments.get("tracking_nav_arg_bloomreach_path");
        }

        public final boolean getHideNavigationIcons() {
            // Boolean.TRUE.equals maps both an absent key and a stored false to false, which
            // matches the default getArguments writes.
            return Boolean.TRUE.equals(arguments.get("hideNavigationIcons"));
        }

        public final boolean getHideCouponDisruptor() {
            return Boolean.TRUE.equals(arguments.get("hideCouponDisruptor"));
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                String trackingNavArgBloomreachPath =
                        (String) arguments.get("tracking_nav_arg_bloomreach_path");
                bundle.putString("tracking_nav_arg_bloomreach_path", trackingNavArgBloomreachPath);
            } else {
                // The constructor never sets this key, so the destination receives this fixed
                // default string unless a value was put into the map directly.
                bundle.putString("tracking_nav_arg_bloomreach_path", "https://app.example/search");
            }
            if (arguments.containsKey("hideNavigationIcons")) {
                // Unlike the getter, this cast unboxes directly, so a null stored under the key
                // throws NullPointerException here.
                boolean hideNavigationIcons = (boolean) arguments.get("hideNavigationIcons");
                bundle.putBoolean("hideNavigationIcons", hideNavigationIcons);
            } else {
                bundle.putBoolean("hideNavigationIcons", false);
            }
            if (arguments.containsKey("hideCouponDisruptor")) {
                boolean hideCouponDisruptor = (boolean) arguments.get("hideCouponDisruptor");
                bundle.putBoolean("hideCouponDisruptor", hideCouponDisruptor);
            } else {
                bundle.putBoolean("hideCouponDisruptor", false);
            }
            if (arguments.containsKey("searchOption")) {
                SearchOption searchOption = (SearchOption) arguments.get("searchOption");
                // The constructor takes SearchOption.Category, but the check and cast use
                // SearchOption, so the storage choice follows the parent type. A null searchOption
                // goes to putParcelable.
                if (Parcelable.class.isAssignableFrom(SearchOption.class)
                        || searchOption == null) {
                    bundle.putParcelable("searchOption", Parcelable.class.cast(searchOption));
                } else if (Serializable.class.isAssignableFrom(SearchOption.class)) {
                    bundle.putSerializable("searchOption", Serializable.class.cast(searchOption));
                } else {
                    throw new UnsupportedOperationException(
                            SearchOption.class.getName()
                                    + " must implement Parcelable or Serializable or must"
                                    + " be an Enum."
                    );
                }
            }
            if (arguments.containsKey("trackingSearchContext")) {
                SearchContext trackingSearchContext =
                        (SearchContext) arguments.get("trackingSearchContext");
                // The constructor rejects a null context, so the choice here rests only on the
                // type of SearchContext.
                if (Parcelable.class.isAssignableFrom(SearchContext.class)
                        || trackingSearchContext == null) {
                    bundle.putParcelable(
                            "trackingSearchContext",
                            Parcelable.class.cast(trackingSearchContext)
                    );
                } else if (Serializable.class.isAssignableFrom(SearchContext.class)) {
                    bundle.putSerializable(
                            "trackingSearchContext",
                            Serializable.class.cast(trackingSearchContext)
                    );
                } else {
                    throw new UnsupportedOperationException(
                            SearchContext.class.getName()
                                    + " must implement Parcelable or Serializable or must"
                                    + " be an Enum."
                    );
                }
            }
            return bundle;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToProductSearchResult that = (ToProductSearchResult) object;
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path")
                    != that.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                return false;
            }
            if (getTrackingNavArgBloomreachPath() != null
                    ? !getTrackingNavArgBloomreachPath().equals(that.getTrackingNavArgBloomreachPath())
                    : that.getTrackingNavArgBloomreachPath() != null) {
                return false;
            }
            if (arguments.containsKey("hideNavigationIcons")
                    != that.arguments.containsKey("hideNavigationIcons")) {
                return false;
            }
            // Flags are compared after key presence, so an explicit false and an absent key are
            // unequal even though both getters return false.
            if (getHideNavigationIcons() != that.getHideNavigationIcons()) {
                return false;
            }
            if (arguments.containsKey("hideCouponDisruptor")
                    != that.arguments.containsKey("hideCouponDisruptor")) {
                return false;
            }
            if (getHideCouponDisruptor() != that.getHideCouponDisruptor()) {
                return false;
            }
            if (arguments.containsKey("searchOption") != that.arguments.containsKey("searchOption")) {
                return false;
            }
            if (getSearchOption() != null ? !getSearchOption().equals(that.getSearchOption())
                    : that.getSearchOption() != null) {
                return false;
            }
            if (arguments.containsKey("trackingSearchContext")
                    != that.arguments.containsKey("trackingSearchContext")) {
                return false;
            }
            if (getTrackingSearchContext() != null
                    ? !getTrackingSearchContext().equals(that.getTrackingSearchContext())
                    : that.getTrackingSearchContext() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            result = 31 * result + (getTrackingNavArgBloomreachPath() != null
                    ? getTrackingNavArgBloomreachPath().hashCode() : 0);
            // Each flag adds 1 or 0. For example, starting from result 1 with a null tracking
            // path, the path step gives 31, and a true hideNavigationIcons then gives 31 * 31 + 1
            // = 962.
            result = 31 * result + (getHideNavigationIcons() ? 1 : 0);
            result = 31 * result + (getHideCouponDisruptor() ? 1 : 0);
            result = 31 * result + (getSearchOption() != null ? getSearchOption().hashCode() : 0);
            result = 31 * result + (getTrackingSearchContext() != null ? getTrackingSearchContext().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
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

        public final SearchOption getSearchOption() {
            return (SearchOption) arguments.get("searchOption");
        }

        public final SearchContext getTrackingSearchContext() {
            return (SearchContext) arguments.get("trackingSearchContext");
        }
    }

  public static ToCategorySubTree toCategorySubTree(final ShoppingCategory category,
                final String trackingNavArgBloomreachPath,
                final String trackingCategoryPath) {
    // Only delegates, so the null checks and their IllegalArgumentException come from the
    // constructor.
    return new ToCategorySubTree(category, trackingNavArgBloomreachPath, trackingCategoryPath);
  }

  public static ToProductSearchResult toProductSearchResult(final SearchOption.Category searchOption,
                final SearchContext trackingSearchContext) {
    // Only delegates: a null searchOption is accepted, while a null trackingSearchContext makes
    // the constructor throw.
    return new ToProductSearchResult(searchOption, trackingSearchContext);
  }
}
