/*
 * Navigation actions that lead away from the cart screen, each pairing a fixed action id with
 * arguments kept in a public HashMap. getArguments turns that map into the Bundle passed with the
 * action. equals, hashCode and toString read through the typed getters. ToLogin requires a
 * reminder and always sets the guest-login flag to true. ToCheckout starts with no arguments. The
 * static toLogin and toCheckout methods are the entry points and only call the constructors.
 */
package de.ralmetra.app.android.ui.cart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.OpenScreenReminder;

import java.io.Serializable;
import java.util.HashMap;

public class CartFragmentDirections {

    public static class ToLogin implements NavDirections {
        /**
         * The constructor fills this map. It is public and mutable, so later edits change both the
         * Bundle and equality.
         */
        public final HashMap arguments;

        /**
         * getArguments() builds the argument Bundle. Only keys present in the map are written.
         */
        @Override // androidx.navigation.NavDirections
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            HashMap hashMap = this.arguments;
            if (hashMap.containsKey("showGuestLoginButton")) {
                // The flag is unboxed. The constructor always stores TRUE, so it is only null if
                // the map was edited.
                bundle.putBoolean("showGuestLoginButton", ((Boolean) hashMap.get("showGuestLoginButton")).booleanValue());
            }
            if (hashMap.containsKey("openScreenReminder")) {
                OpenScreenReminder openScreenReminder = (OpenScreenReminder) hashMap.get("openScreenReminder");
                // The checks test the OpenScreenReminder type, not the value, so the branch is
                // fixed per type, except that a null value always goes to putParcelable. A
                // Serializable type that is not Parcelable is written with putSerializable and
                // returns early. A type that is neither throws UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(OpenScreenReminder.class) && openScreenReminder != null) {
                    if (!Serializable.class.isAssignableFrom(OpenScreenReminder.class)) {
                        throw new UnsupportedOperationException(OpenScreenReminder.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                    bundle.putSerializable("openScreenReminder", (Serializable) Serializable.class.cast(openScreenReminder));
                    return bundle;
                }
                bundle.putParcelable("openScreenReminder", (Parcelable) Parcelable.class.cast(openScreenReminder));
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            // The action id comes from generated resources and is the same for every ToLogin.
            return R.id.to_login;
        }

        public final boolean getShowGuestLoginButton() {
            // The value is unboxed, so a NullPointerException is thrown if the key has been
            // removed from the map.
            return ((Boolean) this.arguments.get("showGuestLoginButton")).booleanValue();
        }

        public final OpenScreenReminder getOpenScreenReminder() {
            return (OpenScreenReminder) this.arguments.get("openScreenReminder");
        }

        /**
         * The flag contributes 1 or 0. With the flag true the first step gives (1 + 31) * 31 =
         * 992. The reminder hash and getActionId() are combined after that.
         */
        @Override
        public final int hashCode() {
            int i;
            if (getShowGuestLoginButton()) {
                i = 1;
            } else {
                i = 0;
            }
            int i2 = (i + 31) * 31;
            int hashCode = getOpenScreenReminder() != null ? getOpenScreenReminder().hashCode() : 0;
            return (i2 + (hashCode)) * 31 + getActionId();
        }

        @Override
        public final String toString() {
            return "ToLogin(actionId=" + getActionId() + "){showGuestLoginButton=" + getShowGuestLoginButton() + ", openScreenReminder=" + getOpenScreenReminder() + "}";
        }

        /**
         * No parameter controls the flag; it is always true. A null reminder throws
         * IllegalArgumentException after the map is created, so no instance escapes.
         */
        public ToLogin(OpenScreenReminder openScreenReminder) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("showGuestLoginButton", Boolean.TRUE);
            if (openScreenReminder != null) {
                hashMap.put("openScreenReminder", openScreenReminder);
                return;
            }
            throw new IllegalArgumentException("Argument \"openScreenReminder\" is marked as non-null but was passed a null value.");
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ToLogin toLogin = (ToLogin) obj;
                // Presence of both keys and the flag are compared before the reminder. The action
                // id is not compared because it is the same for every ToLogin.
                if (this.arguments.containsKey("showGuestLoginButton") != toLogin.arguments.containsKey("showGuestLoginButton") || getShowGuestLoginButton() != toLogin.getShowGuestLoginButton() || this.arguments.containsKey("openScreenReminder") != toLogin.arguments.containsKey("openScreenReminder")) {
                    return false;
                }
                if (getOpenScreenReminder() != null) {
                    if (!getOpenScreenReminder().equals(toLogin.getOpenScreenReminder())) {
                        equal = false;
                    }
                } else if (toLogin.getOpenScreenReminder() != null) {
                    equal = false;
                }
                return equal;
            } else {
                return false;
            }
        }
    }

    /**
     * The constructor leaves the map empty, so getArguments() always writes the default tracking path. The
     * getter, hashCode and equals still see null.
     */
    public static class ToCheckout implements NavDirections {
        /**
         * The map starts empty, and nothing in this class adds to it.
         */
        public final HashMap arguments;

        @Override // androidx.navigation.NavDirections
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            HashMap hashMap = this.arguments;
            if (hashMap.containsKey("tracking_nav_arg_bloomreach_path")) {
                // A stored path, which can only come from editing the public map, is written as
                // is, even when it is null.
                bundle.putString("tracking_nav_arg_bloomreach_path", (String) hashMap.get("tracking_nav_arg_bloomreach_path"));
            } else {
                bundle.putString("tracking_nav_arg_bloomreach_path", "https://app.example/checkout");
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public final int getActionId() {
            return R.id.to_checkout;
        }

        public final String getTrackingNavArgBloomreachPath() {
            return (String) this.arguments.get("tracking_nav_arg_bloomreach_path");
        }

        @Override
        public final int hashCode() {
            int i;
            if (getTrackingNavArgBloomreachPath() != null) {
                i = getTrackingNavArgBloomreachPath().hashCode();
            } else {
                i = 0;
            }
            // With the empty map the path contributes 0, giving (31 + 0) · 31 = 961 plus
            // getActionId().
            return (31 + (i)) * 31 + getActionId();
        }

        @Override
        public final String toString() {
            return "ToCheckout(actionId=" + getActionId() + "){trackingNavArgBloomreachPath=" + getTrackingNavArgBloomreachPath() + "}";
        }

        public ToCheckout() {
            this.arguments = new HashMap();
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal = true;
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ToCheckout toCheckout = (ToCheckout) obj;
                // Presence is compared before value, so a stored null and a missing key are not
                // equal even though both getters return null.
                if (this.arguments.containsKey("tracking_nav_arg_bloomreach_path") != toCheckout.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                    return false;
                }
                if (getTrackingNavArgBloomreachPath() != null) {
                    if (!getTrackingNavArgBloomreachPath().equals(toCheckout.getTrackingNavArgBloomreachPath())) {
                        equal = false;
                    }
                } else if (toCheckout.getTrackingNavArgBloomreachPath() != null) {
                    equal = false;
                }
                return equal;
            } else {
                return false;
            }
        }
    }

  /**
   * A null reminder makes the ToLogin constructor throw IllegalArgumentException.
   */
  public static ToLogin toLogin(OpenScreenReminder openScreenReminder) {
    return new ToLogin(openScreenReminder);
  }

  public static ToCheckout toCheckout() {
    return new ToCheckout();
  }
}
