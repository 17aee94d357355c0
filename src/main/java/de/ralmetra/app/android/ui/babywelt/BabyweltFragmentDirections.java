/*
 * Describes the navigation actions available from one screen, with one NavDirections class per
 * destination, each pairing a fixed action id with named arguments. A caller creates an instance
 * with a constructor or a static factory, chains setters to fill optional arguments, and passes it
 * to the Navigation library, which reads getActionId and getArguments. Each class keeps its
 * arguments in its own HashMap keyed by argument name, and getArguments copies them into a fresh
 * Bundle, writing declared defaults for optional keys that were never set. equals, hashCode and
 * toString read the same map, so two directions compare equal only when they are the same class
 * and hold the same stored keys and values.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.babywelt.children.EditChildInstanceState;
import de.ralmetra.app.android.ui.babywelt.registration.InstanceState;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only ToCouponDetails and ToBabyweltCategory have static factories here; the other four direction
 * classes are created with new.
 */
public class BabyweltFragmentDirections {
    @NonNull
    public static ToCouponDetails toCouponDetails() {
        return new ToCouponDetails();
    }

    public static ToBabyweltCategory toBabyweltCategory(@NonNull BabyweltFilterItem filterItem) {
        // The constructor does the null check, so a null filterItem fails there with
        // IllegalArgumentException.
        return new ToBabyweltCategory(filterItem);
    }

    /**
     * The direction has one required argument, set only in the constructor, so the key is present
     * for the object's whole life unless someone edits the public map.
     */
    public static class ToBabyweltCategory implements NavDirections {
        /**
         * This is a raw map from argument name to value, public and mutable; every getter casts
         * what it finds, so a value of another type stored here surfaces as ClassCastException in
         * a getter or in getArguments.
         */
        public final HashMap arguments = new HashMap();

        public ToBabyweltCategory(@NonNull BabyweltFilterItem filterItem) {
            // Null is rejected up front, so this path never stores a null filterItem.
            if (filterItem == null) {
                throw new IllegalArgumentException("Argument \"filterItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("filterItem", filterItem);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes made to a returned Bundle never flow
            // back into the map.
            Bundle result = new Bundle();
            // The constructor always stores this key, so this branch runs unless the key was
            // removed through the public map.
            if (this.arguments.containsKey("filterItem")) {
                BabyweltFilterItem filterItem = (BabyweltFilterItem) this.arguments.get("filterItem");
                // The branch depends on the declared class, not the runtime value: if
                // BabyweltFilterItem implements Parcelable, the first branch is always taken, and
                // a null value also goes there because Parcelable.class.cast(null) yields null.
                if (Parcelable.class.isAssignableFrom(BabyweltFilterItem.class) || filterItem == null) {
                    result.putParcelable("filterItem", Parcelable.class.cast(filterItem));
                } else if (Serializable.class.isAssignableFrom(BabyweltFilterItem.class)) {
                    result.putSerializable("filterItem", Serializable.class.cast(filterItem));
                } else {
                    // This is reached only when the type is neither Parcelable nor Serializable,
                    // and it fails when the Bundle is built, not at construction.
                    throw new UnsupportedOperationException(BabyweltFilterItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        @Override
        public int getActionId() {
            // NavController.navigate uses this resource id to pick the action, and hashCode mixes
            // it in.
            return R.id.to_babyworld_category;
        }

        @NonNull
        public BabyweltFilterItem getFilterItem() {
            // This is a plain map lookup with an unchecked cast.
            return (BabyweltFilterItem) this.arguments.get("filterItem");
        }

        public boolean equals(Object object) {
            // The identity check short-circuits the comparison of a direction with itself.
            if (this == object) {
                return true;
            }
            // getClass is compared, not instanceof, so an object of a subclass never equals one of
            // its parent class, and the action id needs no comparison because the class fixes it.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBabyweltCategory that = (ToBabyweltCategory) object;
            // Key presence is compared before values, so an absent key and a key mapped to null
            // are told apart.
            if (this.arguments.containsKey("filterItem") != that.arguments.containsKey("filterItem")) {
                return false;
            }
            if (getFilterItem() != null ? !getFilterItem().equals(that.getFilterItem()) : that.getFilterItem() != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // This folds the argument and then the action id with the multiplier 31; with a null
            // filterItem the result is 31 * (31 * 1 + 0) + actionId = 961 + actionId.
            return 31 * (31 * 1 + (getFilterItem() != null ? getFilterItem().hashCode() : 0)) + getActionId();
        }

        public String toString() {
            return "ToBabyweltCategory(actionId=" + getActionId() + "){filterItem=" + getFilterItem() + "}";
        }
    }

    /**
     * It has the same shape as ToBabyweltCategory, with a required BabyweltContentFilterItem
     * stored under the key contentFilterItem.
     */
    public static class ToBabyweltContentOverview implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ToBabyweltContentOverview(@NonNull BabyweltContentFilterItem contentFilterItem) {
            // Null is rejected here, so the value the map starts with is never null.
            if (contentFilterItem == null) {
                throw new IllegalArgumentException("Argument \"contentFilterItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("contentFilterItem", contentFilterItem);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("contentFilterItem")) {
                BabyweltContentFilterItem contentFilterItem = (BabyweltContentFilterItem) this.arguments.get("contentFilterItem");
                // As in the other classes, the Parcelable or Serializable path is chosen from
                // BabyweltContentFilterItem's declared type; only the Bundle put method differs,
                // and the key stays contentFilterItem.
                if (Parcelable.class.isAssignableFrom(BabyweltContentFilterItem.class) || contentFilterItem == null) {
                    result.putParcelable("contentFilterItem", Parcelable.class.cast(contentFilterItem));
                } else if (Serializable.class.isAssignableFrom(BabyweltContentFilterItem.class)) {
                    result.putSerializable("contentFilterItem", Serializable.class.cast(contentFilterItem));
                } else {
                    throw new UnsupportedOperationException(BabyweltContentFilterItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        @Override
        public int getActionId() {
            // This fixed action id is the only thing besides the argument that shapes hashCode.
            return R.id.to_babyworld_content_overview;
        }

        @NonNull
        public BabyweltContentFilterItem getContentFilterItem() {
            return (BabyweltContentFilterItem) this.arguments.get("contentFilterItem");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBabyweltContentOverview that = (ToBabyweltContentOverview) object;
            // Both objects hold the key after construction, so this check matters only if one map
            // was edited directly.
            if (this.arguments.containsKey("contentFilterItem") != that.arguments.containsKey("contentFilterItem")) {
                return false;
            }
            if (getContentFilterItem() != null ? !getContentFilterItem().equals(that.getContentFilterItem()) : that.getContentFilterItem() != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // For example, a contentFilterItem whose hashCode is 5 gives 31 * (31 * 1 + 5) +
            // actionId = 1116 + actionId.
            return 31 * (31 * 1 + (getContentFilterItem() != null ? getContentFilterItem().hashCode() : 0)) + getActionId();
        }

        public String toString() {
            return "ToBabyweltContentOverview(actionId=" + getActionId() + "){contentFilterItem=" + getContentFilterItem() + "}";
        }
    }

    /**
     * It carries one required BabyweltContentListItem under the key displayModel and otherwise
     * follows the same pattern as the other single-argument directions.
     */
    public static class ToBabyweltContent implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ToBabyweltContent(@NonNull BabyweltContentListItem displayModel) {
            if (displayModel == null) {
                throw new IllegalArgumentException("Argument \"displayModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("displayModel", displayModel);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("displayModel")) {
                BabyweltContentListItem displayModel = (BabyweltContentListItem) this.arguments.get("displayModel");
                // Whichever branch runs, the key is displayModel; only the Bundle put method
                // differs.
                if (Parcelable.class.isAssignableFrom(BabyweltContentListItem.class) || displayModel == null) {
                    result.putParcelable("displayModel", Parcelable.class.cast(displayModel));
                } else if (Serializable.class.isAssignableFrom(BabyweltContentListItem.class)) {
                    result.putSerializable("displayModel", Serializable.class.cast(displayModel));
                } else {
                    throw new UnsupportedOperationException(BabyweltContentListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.to_babyworld_content;
        }

        @NonNull
        public BabyweltContentListItem getDisplayModel() {
            // The value is returned as stored, with no copy, so changes to it show through this
            // direction.
            return (BabyweltContentListItem) this.arguments.get("displayModel");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBabyweltContent that = (ToBabyweltContent) object;
            if (this.arguments.containsKey("displayModel") != that.arguments.containsKey("displayModel")) {
                return false;
            }
            // Value equality delegates to BabyweltContentListItem.equals once key presence has
            // matched.
            if (getDisplayModel() != null ? !getDisplayModel().equals(that.getDisplayModel()) : that.getDisplayModel() != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The argument's hash is folded in first and the action id last, using int arithmetic
            // that wraps on overflow.
            return 31 * (31 * 1 + (getDisplayModel() != null ? getDisplayModel().hashCode() : 0)) + getActionId();
        }

        public String toString() {
            return "ToBabyweltContent(actionId=" + getActionId() + "){displayModel=" + getDisplayModel() + "}";
        }
    }

    /**
     * This direction has a no-argument constructor and two optional arguments, a boolean flag and
     * a nullable EditChildInstanceState, both filled through chained setters.
     */
    public static class ToBabyweltChildren implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The Bundle always gets the showFallbackAlert key, so the destination never finds it
            // absent.
            if (this.arguments.containsKey("showFallbackAlert")) {
                // This is an unboxing cast; the setter stores only boxed primitives, so it never
                // meets null unless the public map is edited directly.
                boolean showFallbackAlert = (boolean) this.arguments.get("showFallbackAlert");
                result.putBoolean("showFallbackAlert", showFallbackAlert);
            } else {
                result.putBoolean("showFallbackAlert", false);
            }
            if (this.arguments.containsKey("deeplinkEditChild")) {
                EditChildInstanceState deeplinkEditChild = (EditChildInstanceState) this.arguments.get("deeplinkEditChild");
                // A stored null goes through putParcelable, because the null test short-circuits
                // the type check.
                if (Parcelable.class.isAssignableFrom(EditChildInstanceState.class) || deeplinkEditChild == null) {
                    result.putParcelable("deeplinkEditChild", (Parcelable) Parcelable.class.cast(deeplinkEditChild));
                } else if (Serializable.class.isAssignableFrom(EditChildInstanceState.class)) {
                    result.putSerializable("deeplinkEditChild", (Serializable) Serializable.class.cast(deeplinkEditChild));
                } else {
                    throw new UnsupportedOperationException(EditChildInstanceState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset state still writes the key with null, so after this method the Bundle
                // holds both keys whichever setters ran.
                result.putSerializable("deeplinkEditChild", null);
            }
            return result;
        }

        @Override
        public int getActionId() {
            // This fixed action id is added last in hashCode.
            return R.id.to_babyworld_children;
        }

        /**
         * This reads the map and falls back to the Bundle default of false when the key is unset.
         * equals, hashCode and toString call this too.
         */
        public boolean getShowFallbackAlert() {
            return this.arguments.containsKey("showFallbackAlert") ? (boolean) this.arguments.get("showFallbackAlert") : false;
        }

        @NonNull
        public ToBabyweltChildren setShowFallbackAlert(boolean showFallbackAlert) {
            // The value is stored even when it equals the default, which changes equals: after
            // setShowFallbackAlert(false) this object no longer equals a fresh ToBabyweltChildren,
            // though both produce the same Bundle.
            this.arguments.put("showFallbackAlert", showFallbackAlert);
            return this;
        }

        @NonNull
        public ToBabyweltChildren setDeeplinkEditChild(@Nullable EditChildInstanceState deeplinkEditChild) {
            // Null is stored as a present key, and equals then separates it from a never-set key,
            // while getArguments writes null in both cases, once through putParcelable and once
            // through putSerializable.
            this.arguments.put("deeplinkEditChild", deeplinkEditChild);
            return this;
        }

        @Nullable
        public EditChildInstanceState getDeeplinkEditChild() {
            // This returns null both when nothing was set and when null was set; only containsKey
            // tells them apart.
            return (EditChildInstanceState) this.arguments.get("deeplinkEditChild");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBabyweltChildren that = (ToBabyweltChildren) object;
            if (this.arguments.containsKey("showFallbackAlert") != that.arguments.containsKey("showFallbackAlert")) {
                return false;
            }
            // The comparison goes through the getter, so an absent key and a stored false both
            // read false here, and the presence check above is what separates them.
            if (getShowFallbackAlert() != that.getShowFallbackAlert()) {
                return false;
            }
            if (this.arguments.containsKey("deeplinkEditChild") != that.arguments.containsKey("deeplinkEditChild")) {
                return false;
            }
            if (getDeeplinkEditChild() != null ? !getDeeplinkEditChild().equals(that.getDeeplinkEditChild()) : that.getDeeplinkEditChild() != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Fields fold in declaration order, flag then state then action id: with both unset
            // the result is 31 * (31 * (31 + 0) + 0) + actionId = 29791 + actionId, and with the
            // flag true it is 31 * (31 * 32 + 0) + actionId = 30752 + actionId.
            return 31 * (31 * (31 * 1 + (getShowFallbackAlert() ? 1 : 0)) + (getDeeplinkEditChild() != null ? getDeeplinkEditChild().hashCode() : 0)) + getActionId();
        }

        public String toString() {
            return "ToBabyweltChildren(actionId=" + getActionId() + "){showFallbackAlert=" + getShowFallbackAlert() + ", deeplinkEditChild=" + getDeeplinkEditChild() + "}";
        }
    }

    /**
     * This direction has a no-argument constructor and one optional InstanceState under the key
     * registrationState.
     */
    public static class ToChild implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("registrationState")) {
                InstanceState registrationState = (InstanceState) this.arguments.get("registrationState");
                // This is the same declared-type test as elsewhere; a stored null takes the
                // putParcelable branch.
                if (Parcelable.class.isAssignableFrom(InstanceState.class) || registrationState == null) {
                    result.putParcelable("registrationState", Parcelable.class.cast(registrationState));
                } else if (Serializable.class.isAssignableFrom(InstanceState.class)) {
                    result.putSerializable("registrationState", Serializable.class.cast(registrationState));
                } else {
                    throw new UnsupportedOperationException(InstanceState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Without a stored state the key is still written as null, so the Bundle always
                // carries registrationState.
                result.putSerializable("registrationState", null);
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.to_child;
        }

        @Nullable
        public InstanceState getRegistrationState() {
            // This returns null both when the key is absent and when null was stored; equals
            // separates these through containsKey.
            return (InstanceState) this.arguments.get("registrationState");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToChild that = (ToChild) object;
            // A direction holding the key with null and one without the key are not equal, though
            // their getters return the same null.
            if (this.arguments.containsKey("registrationState") != that.arguments.containsKey("registrationState")) {
                return false;
            }
            if (getRegistrationState() != null ? !getRegistrationState().equals(that.getRegistrationState()) : that.getRegistrationState() != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // An unset state contributes 0, giving 961 + actionId.
            return 31 * (31 * 1 + (getRegistrationState() != null ? getRegistrationState().hashCode() : 0)) + getActionId();
        }

        public String toString() {
            return "ToChild(actionId=" + getActionId() + "){registrationState=" + getRegistrationState() + "}";
        }
    }

    /**
     * This direction has seven optional arguments; defaults are applied only in getArguments,
     * while the map holds just what was stored.
     */
    public static class ToCouponDetails implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // An unset screen name falls back to the literal "cds" in the Bundle.
            if (this.arguments.containsKey("tracking_nav_arg_screen_name")) {
                String trackingNavArgScreenName = (String) this.arguments.get("tracking_nav_arg_screen_name");
                result.putString("tracking_nav_arg_screen_name", trackingNavArgScreenName);
            } else {
                result.putString("tracking_nav_arg_screen_name", "cds");
            }
            // id, ean and altLabel default to null, but their keys are always written, so the
            // destination finds all three.
            if (this.arguments.containsKey("id")) {
                String id = (String) this.arguments.get("id");
                result.putString("id", id);
            } else {
                result.putString("id", null);
            }
            if (this.arguments.containsKey("ean")) {
                String ean = (String) this.arguments.get("ean");
                result.putString("ean", ean);
            } else {
                result.putString("ean", null);
            }
            if (this.arguments.containsKey("altLabel")) {
                String altLabel = (String) this.arguments.get("altLabel");
                result.putString("altLabel", altLabel);
            } else {
                result.putString("altLabel", null);
            }
            // Both flags default to true when unset, unlike ToBabyweltChildren, whose flag
            // defaults to false.
            if (this.arguments.containsKey("showButton")) {
                boolean showButton = (boolean) this.arguments.get("showButton");
                result.putBoolean("showButton", showButton);
            } else {
                result.putBoolean("showButton", true);
            }
            if (this.arguments.containsKey("newBadgeEnabled")) {
                boolean newBadgeEnabled = (boolean) this.arguments.get("newBadgeEnabled");
                result.putBoolean("newBadgeEnabled", newBadgeEnabled);
            } else {
                result.putBoolean("newBadgeEnabled", true);
            }
            // The stored value is read back through a Parcelable cast, so anything put under
            // coupon must be Parcelable or null.
            if (this.arguments.containsKey("coupon")) {
                Parcelable coupon = (Parcelable) this.arguments.get("coupon");
                // The declared type is Parcelable itself, so the first test always holds and any
                // stored coupon, null included, goes through putParcelable.
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || coupon == null) {
                    result.putParcelable("coupon", (Parcelable) Parcelable.class.cast(coupon));
                } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                    result.putSerializable("coupon", (Serializable) Serializable.class.cast(coupon));
                } else {
                    throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset coupon writes null under the key.
                result.putSerializable("coupon", null);
            }
            return result;
        }

        @Override
        public int getActionId() {
            // This action id is mixed into hashCode after all seven arguments.
            return R.id.to_coupon_details;
        }

        @NonNull
        public String getTrackingNavArgScreenName() {
            return (String) this.arguments.get("tracking_nav_arg_screen_name");
        }

        @Nullable
        public String getId() {
            return (String) this.arguments.get("id");
        }

        @NonNull
        public ToCouponDetails setId(@Nullable String id) {
            // Setters return this so calls chain, as in toCouponDetails().setId(a).setEan(b); a
            // null argument still marks the key as present for equals.
            this.arguments.put("id", id);
            return this;
        }

        @NonNull
        public ToCouponDetails setEan(@Nullable String ean) {
            // Like setId, this stores the value as given, with no check of its format.
            this.arguments.put("ean", ean);
            return this;
        }

        @Nullable
        public String getEan() {
            return (String) this.arguments.get("ean");
        }

        @Nullable
        public String getAltLabel() {
            return (String) this.arguments.get("altLabel");
        }

        public boolean getShowButton() {
            // This mirrors the Bundle default of true when unset, so the getter and getArguments
            // agree.
            return this.arguments.containsKey("showButton") ? (boolean) this.arguments.get("showButton") : true;
        }

        public boolean getNewBadgeEnabled() {
            // It uses the same default of true as getShowButton and the Bundle.
            return this.arguments.containsKey("newBadgeEnabled") ? (boolean) this.arguments.get("newBadgeEnabled") : true;
        }

        @Nullable
        public Parcelable getCoupon() {
            return (Parcelable) this.arguments.get("coupon");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCouponDetails that = (ToCouponDetails) object;
            // Each argument is checked twice, first for key presence and then for value, in field
            // order, and the first mismatch returns false.
            if (this.arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
                return false;
            }
            if (getTrackingNavArgScreenName() != null ? !getTrackingNavArgScreenName().equals(that.getTrackingNavArgScreenName()) : that.getTrackingNavArgScreenName() != null) {
                return false;
            }
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            if (this.arguments.containsKey("ean") != that.arguments.containsKey("ean")) {
                return false;
            }
            if (getEan() != null ? !getEan().equals(that.getEan()) : that.getEan() != null) {
                return false;
            }
            if (this.arguments.containsKey("altLabel") != that.arguments.containsKey("altLabel")) {
                return false;
            }
            if (getAltLabel() != null ? !getAltLabel().equals(that.getAltLabel()) : that.getAltLabel() != null) {
                return false;
            }
            if (this.arguments.containsKey("showButton") != that.arguments.containsKey("showButton")) {
                return false;
            }
            // Through the getter, an absent key and a stored true both read true; the presence
            // check just above separates them.
            if (getShowButton() != that.getShowButton()) {
                return false;
            }
            if (this.arguments.containsKey("newBadgeEnabled") != that.arguments.containsKey("newBadgeEnabled")) {
                return false;
            }
            if (getNewBadgeEnabled() != that.getNewBadgeEnabled()) {
                return false;
            }
            if (this.arguments.containsKey("coupon") != that.arguments.containsKey("coupon")) {
                return false;
            }
            // Parcelable has no equals contract of its own, so this uses whatever equals the
            // coupon's class defines.
            if (getCoupon() != null ? !getCoupon().equals(that.getCoupon()) : that.getCoupon() != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Seven nested steps fold the arguments in field order before the action id, with
            // booleans adding 1 or 0; with nothing set, the running value goes 31, 961, 29791,
            // 923521, 28629152, 887503713, then the coupon step computes 887503713 * 31, which
            // overflows int and wraps to 1742811327 before the action id is added.
            return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * 1 + (getTrackingNavArgScreenName() != null ? getTrackingNavArgScreenName().hashCode() : 0)) + (getId() != null ? getId().hashCode() : 0)) + (getEan() != null ? getEan().hashCode() : 0)) + (getAltLabel() != null ? getAltLabel().hashCode() : 0)) + (getShowButton() ? 1 : 0)) + (getNewBadgeEnabled() ? 1 : 0)) + (getCoupon() != null ? getCoupon().hashCode() : 0)) + getActionId();
        }

        public String toString() {
            // The getters are used here too, so unset flags print as true and unset strings print
            // as null.
            return "ToCouponDetails(actionId=" + getActionId() + "){trackingNavArgScreenName=" + getTrackingNavArgScreenName() + ", id=" + getId() + ", ean=" + getEan() + ", altLabel=" + getAltLabel() + ", showButton=" + getShowButton() + ", newBadgeEnabled=" + getNewBadgeEnabled() + ", coupon=" + getCoupon() + "}";
        }
    }
}
