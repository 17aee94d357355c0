/*
 * Describes the navigation actions out of the home screen: four NavDirections classes, each with a
 * fixed action id, plus static methods at the end that return a new instance of each. Directions
 * that carry arguments keep them in a public string-keyed map. getArguments turns that map into a
 * Bundle and writes a default for every absent key, while the getters return map entries as
 * stored. For the coupons and ToBabywelt directions, equals compares argument presence and values,
 * and hashCode mixes the values with the action id.
 */
package de.ralmetra.app.android.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.ParcelableNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {

    /**
     * Carries an optional tracking screen name to the coupons destination.
     */
    public static class ActionStartFragmentToCouponsFragment implements NavDirections {
        /**
         * Filled by callers writing entries directly; a non-String under the screen-name key makes
         * getArguments and the getter throw ClassCastException.
         */
        public final HashMap arguments = new HashMap();

        @Override
        public int getActionId() {
            return R.id.action_start_fragment_to_coupons_fragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An absent key writes the default "coupons"; a key present with null is copied as
            // null and does not get the default.
            if (arguments.containsKey("@string/nav_arg_tracking_screen_name")) {
                String StringNavArgTrackingScreenName = (String) arguments.get("@string/nav_arg_tracking_screen_name");
                __result.putString("@string/nav_arg_tracking_screen_name", StringNavArgTrackingScreenName);
            } else {
                __result.putString("@string/nav_arg_tracking_screen_name", "coupons");
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getTrackingScreenName() {
            return (String) arguments.get("@string/nav_arg_tracking_screen_name");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStartFragmentToCouponsFragment that = (ActionStartFragmentToCouponsFragment) object;
            // Presence is compared separately from value, so a key stored as null differs from an
            // absent key even though both getters return null.
            if (arguments.containsKey("@string/nav_arg_tracking_screen_name") != that.arguments.containsKey("@string/nav_arg_tracking_screen_name")) {
                return false;
            }
            if (getTrackingScreenName() != null ? !getTrackingScreenName().equals(that.getTrackingScreenName()) : that.getTrackingScreenName() != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example with no name set: 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 + actionId.
            int result = 1;
            result = 31 * result + (getTrackingScreenName() != null ? getTrackingScreenName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionStartFragmentToCouponsFragment(actionId=" + getActionId() + "){"
                    + "StringNavArgTrackingScreenName=" + getTrackingScreenName()
                    + "}";
        }
    }

    /**
     * Argument-free direction to OCShoppingFragment, identified by the action id from getActionId.
     */
    public static class ActionStartFragmentToOCShoppingFragment implements NavDirections {
        @Override
        public int getActionId() {
            return R.id.action_start_fragment_to_OCShoppingFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            throw null;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStartFragmentToOCShoppingFragment that = (ActionStartFragmentToOCShoppingFragment) object;
            throw null;
        }

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public String toString() {
            throw null;
        }
    }

    /**
     * Argument-free direction to the more screen, identified by the action id from getActionId.
     */
    public static class ActionStartFragmentToMoreFragment implements NavDirections {
        @Override
        public int getActionId() {
            return R.id.action_start_fragment_to_more_fragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            throw null;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStartFragmentToMoreFragment that = (ActionStartFragmentToMoreFragment) object;
            throw null;
        }

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public String toString() {
            throw null;
        }
    }

    /**
     * Carries a deeplink and a showFallbackAlert flag to the destination of the to_babywelt
     * action.
     */
    public static class ToBabywelt implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override
        public int getActionId() {
            return R.id.to_babywelt;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("deeplink")) {
                ParcelableNavDirections deeplink = (ParcelableNavDirections) arguments.get("deeplink");
                // The deeplink goes in as a Parcelable when ParcelableNavDirections is a
                // Parcelable type or the value is null, otherwise as a Serializable if that type
                // is Serializable; a non-null value of a type that is neither throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(ParcelableNavDirections.class) || deeplink == null) {
                    __result.putParcelable("deeplink", Parcelable.class.cast(deeplink));
                } else if (Serializable.class.isAssignableFrom(ParcelableNavDirections.class)) {
                    __result.putSerializable("deeplink", Serializable.class.cast(deeplink));
                } else {
                    throw new UnsupportedOperationException(ParcelableNavDirections.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With no deeplink entry the Bundle still gets the key, mapped to null.
                __result.putSerializable("deeplink", null);
            }
            if (arguments.containsKey("showFallbackAlert")) {
                // Unboxing expects a Boolean entry; a null stored under this key throws
                // NullPointerException here.
                boolean showFallbackAlert = (boolean) arguments.get("showFallbackAlert");
                __result.putBoolean("showFallbackAlert", showFallbackAlert);
            } else {
                // An absent flag defaults to false in the Bundle.
                __result.putBoolean("showFallbackAlert", false);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ParcelableNavDirections getDeeplink() {
            // Returns the stored entry with no default, giving null when the key is absent.
            return (ParcelableNavDirections) arguments.get("deeplink");
        }

        @SuppressWarnings("unchecked")
        public boolean getShowFallbackAlert() {
            // Precondition: showFallbackAlert must be in the map. Unboxing a missing value throws
            // NullPointerException.
            return (boolean) arguments.get("showFallbackAlert");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBabywelt that = (ToBabywelt) object;
            if (arguments.containsKey("deeplink") != that.arguments.containsKey("deeplink")) {
                return false;
            }
            if (getDeeplink() != null ? !getDeeplink().equals(that.getDeeplink()) : that.getDeeplink() != null) {
                return false;
            }
            if (arguments.containsKey("showFallbackAlert") != that.arguments.containsKey("showFallbackAlert")) {
                return false;
            }
            // The presence check above makes both sides agree, so the flag is compared only when
            // present and getShowFallbackAlert is never unboxed from a missing entry.
            return !arguments.containsKey("showFallbackAlert") || getShowFallbackAlert() == that.getShowFallbackAlert();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getDeeplink() != null ? getDeeplink().hashCode() : 0);
            // The containsKey guard keeps a missing flag from being unboxed, so absent and false
            // both add 0. Example: a null deeplink with the flag true gives 31, then 962, then
            // 29822 + actionId.
            result = 31 * result + (arguments.containsKey("showFallbackAlert") && getShowFallbackAlert() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads the raw flag entry, so an absent flag prints null instead of throwing.
            return "ToBabywelt(actionId=" + getActionId() + "){"
                    + "deeplink=" + getDeeplink()
                    + ", showFallbackAlert=" + arguments.get("showFallbackAlert")
                    + "}";
        }
    }

  /**
   * Returns a new coupons direction with an empty map, so its Bundle carries "coupons" until a
   * name is stored.
   */
  public static ActionStartFragmentToCouponsFragment actionStartFragmentToCouponsFragment() {
    return new ActionStartFragmentToCouponsFragment();
  }

  public static ActionStartFragmentToOCShoppingFragment actionStartFragmentToOCShoppingFragment() {
    return new ActionStartFragmentToOCShoppingFragment();
  }

  public static ActionStartFragmentToMoreFragment actionStartFragmentToMoreFragment() {
    return new ActionStartFragmentToMoreFragment();
  }

  /**
   * Returns a new ToBabywelt with an empty map; its Bundle then holds a null deeplink and
   * showFallbackAlert false.
   */
  public static ToBabywelt toBabywelt() {
    return new ToBabywelt();
  }
}
