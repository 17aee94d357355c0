/*
 * Describes the navigation action from the free coupon sheet to coupon details. ToCouponDetails
 * keeps its values in the public arguments map, and getArguments turns that map into a Bundle,
 * filling every absent key with a default, while getActionId names the navigation action to run.
 * The getters, equals, hashCode and toString read the same map, so the two booleans report true
 * when their keys are absent.
 */
package de.ralmetra.app.android.ui.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class FreeCouponSheetFragmentDirections {
    /**
     * Holds up to seven arguments keyed by string: tracking screen name, id, ean, altLabel,
     * showButton, newBadgeEnabled and coupon.
     */
    public static class ToCouponDetails implements NavDirections {
        /**
         * Raw HashMap whose values are cast on read, so a value of the wrong type fails with
         * ClassCastException only when a getter or getArguments runs.
         */
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Every key is written to the Bundle whether or not it is in the map, so the receiving
            // screen always finds all seven.
            Bundle __result = new Bundle();
            if (arguments.containsKey("tracking_nav_arg_screen_name")) {
                String trackingNavArgScreenName = (String) arguments.get("tracking_nav_arg_screen_name");
                __result.putString("tracking_nav_arg_screen_name", trackingNavArgScreenName);
            } else {
                // An absent screen name falls back to the fixed string "cds"; an absent id, ean or
                // altLabel is written as null.
                __result.putString("tracking_nav_arg_screen_name", "cds");
            }
            if (arguments.containsKey("id")) {
                String id = (String) arguments.get("id");
                __result.putString("id", id);
            } else {
                __result.putString("id", null);
            }
            if (arguments.containsKey("ean")) {
                String ean = (String) arguments.get("ean");
                __result.putString("ean", ean);
            } else {
                __result.putString("ean", null);
            }
            if (arguments.containsKey("altLabel")) {
                String altLabel = (String) arguments.get("altLabel");
                __result.putString("altLabel", altLabel);
            } else {
                __result.putString("altLabel", null);
            }
            if (arguments.containsKey("showButton")) {
                // The cast unboxes a Boolean, so a key that is present with a null value throws
                // NullPointerException here.
                boolean showButton = (boolean) arguments.get("showButton");
                __result.putBoolean("showButton", showButton);
            } else {
                // An absent showButton or newBadgeEnabled defaults to true, matching getShowButton
                // and getNewBadgeEnabled.
                __result.putBoolean("showButton", true);
            }
            if (arguments.containsKey("newBadgeEnabled")) {
                boolean newBadgeEnabled = (boolean) arguments.get("newBadgeEnabled");
                __result.putBoolean("newBadgeEnabled", newBadgeEnabled);
            } else {
                __result.putBoolean("newBadgeEnabled", true);
            }
            if (arguments.containsKey("coupon")) {
                Parcelable coupon = (Parcelable) arguments.get("coupon");
                // Parcelable.class is assignable from itself, so this branch is always taken and
                // the coupon, null included, goes in through putParcelable.
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || coupon == null) {
                    __result.putParcelable("coupon", (Parcelable) Parcelable.class.cast(coupon));
                } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                    __result.putSerializable("coupon", (Serializable) Serializable.class.cast(coupon));
                } else {
                    throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An absent coupon is still written, as a null value under the coupon key.
                __result.putSerializable("coupon", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the sheet-to-details action; it is also mixed into hashCode and shown
            // by toString.
            return R.id.action_f_freecoupon_sheet_to_coupon_details;
        }

        @SuppressWarnings("unchecked")
        public String getTrackingNavArgScreenName() {
            // Returns null when the key is absent, unlike getArguments, which substitutes "cds".
            return (String) arguments.get("tracking_nav_arg_screen_name");
        }

        @SuppressWarnings("unchecked")
        public String getId() {
            return (String) arguments.get("id");
        }

        @SuppressWarnings("unchecked")
        public String getEan() {
            return (String) arguments.get("ean");
        }

        @SuppressWarnings("unchecked")
        public String getAltLabel() {
            return (String) arguments.get("altLabel");
        }

        @SuppressWarnings("unchecked")
        public boolean getShowButton() {
            // Short-circuits to true when the key is absent; otherwise it returns the stored
            // value, so a stored false gives false.
            return !arguments.containsKey("showButton") || (boolean) arguments.get("showButton");
        }

        @SuppressWarnings("unchecked")
        public boolean getNewBadgeEnabled() {
            return !arguments.containsKey("newBadgeEnabled") || (boolean) arguments.get("newBadgeEnabled");
        }

        @SuppressWarnings("unchecked")
        public Parcelable getCoupon() {
            return (Parcelable) arguments.get("coupon");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCouponDetails that = (ToCouponDetails) object;
            // Each argument is compared twice, first on whether both maps hold the key and then on
            // its value, so an absent key and a key stored as null count as different.
            if (arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
                return false;
            }
            if (getTrackingNavArgScreenName() != null ? !getTrackingNavArgScreenName().equals(that.getTrackingNavArgScreenName()) : that.getTrackingNavArgScreenName() != null) {
                return false;
            }
            if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            if (arguments.containsKey("ean") != that.arguments.containsKey("ean")) {
                return false;
            }
            if (getEan() != null ? !getEan().equals(that.getEan()) : that.getEan() != null) {
                return false;
            }
            if (arguments.containsKey("altLabel") != that.arguments.containsKey("altLabel")) {
                return false;
            }
            if (getAltLabel() != null ? !getAltLabel().equals(that.getAltLabel()) : that.getAltLabel() != null) {
                return false;
            }
            if (arguments.containsKey("showButton") != that.arguments.containsKey("showButton")) {
                return false;
            }
            // Booleans are compared through their getters, so two absent showButton keys both read
            // true and match.
            if (getShowButton() != that.getShowButton()) {
                return false;
            }
            if (arguments.containsKey("newBadgeEnabled") != that.arguments.containsKey("newBadgeEnabled")) {
                return false;
            }
            if (getNewBadgeEnabled() != that.getNewBadgeEnabled()) {
                return false;
            }
            if (arguments.containsKey("coupon") != that.arguments.containsKey("coupon")) {
                return false;
            }
            // The coupon is compared with its own equals, so two distinct Parcelable instances
            // match only if their class defines value equality.
            if (getCoupon() != null ? !getCoupon().equals(that.getCoupon()) : that.getCoupon() != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds each value into a running 31-based hash, with nulls counting 0 and booleans 1
            // or 0, then adds the action id; with an empty map, getShowButton and
            // getNewBadgeEnabled still read true and add 1 each.
            int result = 1;
            result = 31 * result + (getTrackingNavArgScreenName() != null ? getTrackingNavArgScreenName().hashCode() : 0);
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + (getEan() != null ? getEan().hashCode() : 0);
            result = 31 * result + (getAltLabel() != null ? getAltLabel().hashCode() : 0);
            result = 31 * result + (getShowButton() ? 1 : 0);
            result = 31 * result + (getNewBadgeEnabled() ? 1 : 0);
            result = 31 * result + (getCoupon() != null ? getCoupon().hashCode() : 0);
            return 31 * result + getActionId();
        }

        @Override
        public String toString() {
            // Prints the getter values, so absent booleans show as true and an absent screen name
            // shows as null.
            return "ToCouponDetails(actionId=" + getActionId() + "){"
                    + "trackingNavArgScreenName=" + getTrackingNavArgScreenName()
                    + ", id=" + getId()
                    + ", ean=" + getEan()
                    + ", altLabel=" + getAltLabel()
                    + ", showButton=" + getShowButton()
                    + ", newBadgeEnabled=" + getNewBadgeEnabled()
                    + ", coupon=" + getCoupon()
                    + "}";
        }
    }
}
