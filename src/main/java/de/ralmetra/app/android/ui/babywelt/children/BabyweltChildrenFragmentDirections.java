/*
 * Navigation actions leaving the children screen, each a NavDirections whose argument map is
 * turned into a Bundle on demand. ToEditChild carries an optional EditChildInstanceState;
 * ToBabywelt carries an optional ParcelableNavDirections deep link plus a showFallbackAlert flag
 * that defaults to false. Neither class has setters or constructor arguments, so the maps start
 * empty and getArguments uses its defaults unless entries are put into the public map directly.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.ParcelableNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class BabyweltChildrenFragmentDirections {
    /**
     * Action to the edit-child destination, identified by R.id.toEditChild.
     */
    public static class ToEditChild implements NavDirections {
        /**
         * Starts empty; getArguments and the getter treat a missing entry as null.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Always produces a bundle containing deeplinkEditChild, possibly as null; an empty map
         * gives a bundle with that key mapped to null.
         */
        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("deeplinkEditChild")) {
                EditChildInstanceState deeplinkEditChild = (EditChildInstanceState) arguments.get("deeplinkEditChild");
                // A null value always takes the putParcelable branch, whatever the declared type,
                // and Parcelable.class.cast accepts null.
                if (Parcelable.class.isAssignableFrom(EditChildInstanceState.class) || deeplinkEditChild == null) {
                    __result.putParcelable("deeplinkEditChild", Parcelable.class.cast(deeplinkEditChild));
                } else if (Serializable.class.isAssignableFrom(EditChildInstanceState.class)) {
                    __result.putSerializable("deeplinkEditChild", Serializable.class.cast(deeplinkEditChild));
                } else {
                    // Reached only when the value is non-null and the type is neither Parcelable
                    // nor Serializable.
                    throw new UnsupportedOperationException(EditChildInstanceState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An absent entry is written as an explicit null, so the receiving side still
                // finds the key.
                __result.putSerializable("deeplinkEditChild", null);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final EditChildInstanceState getDeeplinkEditChild() {
            return (EditChildInstanceState) arguments.get("deeplinkEditChild");
        }

        @Override
        public final int getActionId() {
            return R.id.toEditChild;
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToEditChild that = (ToEditChild) object;
            // Key presence must match before the values are compared, so an entry holding null and
            // a missing entry are not equal.
            if (arguments.containsKey("deeplinkEditChild") != that.arguments.containsKey("deeplinkEditChild")) {
                return false;
            }
            if (getDeeplinkEditChild() != null ? !getDeeplinkEditChild().equals(that.getDeeplinkEditChild()) : that.getDeeplinkEditChild() != null) {
                return false;
            }
            return true;
        }

        /**
         * Adds the fixed action id to the argument hash. For example, with no argument this gives
         * 31*(31*1+0)+R.id.toEditChild = 961 + R.id.toEditChild.
         */
        @Override
        public final int hashCode() {
            int result = 1;
            result = 31 * result + (getDeeplinkEditChild() != null ? getDeeplinkEditChild().hashCode() : 0);
            result = 31 * result + R.id.toEditChild;
            return result;
        }

        @Override
        public final String toString() {
            return "ToEditChild(actionId=" + R.id.toEditChild + "){" +
                    "deeplinkEditChild=" + getDeeplinkEditChild() +
                    "}";
        }
    }

    /**
     * Action back to the Babywelt destination, identified by R.id.toBabywelt.
     */
    public static class ToBabywelt implements NavDirections {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public final Bundle getArguments() {
            // Writes both keys every time: deeplink as null when it is absent, and
            // showFallbackAlert as false when it is absent.
            Bundle __result = new Bundle();
            if (arguments.containsKey("deeplink")) {
                ParcelableNavDirections deeplink = (ParcelableNavDirections) arguments.get("deeplink");
                // Follows the same null routing as ToEditChild: a null deep link is written with
                // putParcelable.
                if (Parcelable.class.isAssignableFrom(ParcelableNavDirections.class) || deeplink == null) {
                    __result.putParcelable("deeplink", Parcelable.class.cast(deeplink));
                } else if (Serializable.class.isAssignableFrom(ParcelableNavDirections.class)) {
                    __result.putSerializable("deeplink", Serializable.class.cast(deeplink));
                } else {
                    throw new UnsupportedOperationException(ParcelableNavDirections.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("deeplink", null);
            }
            if (arguments.containsKey("showFallbackAlert")) {
                // Unboxes the stored Boolean, so a null stored under this key would throw
                // NullPointerException here.
                boolean showFallbackAlert = (boolean) arguments.get("showFallbackAlert");
                __result.putBoolean("showFallbackAlert", showFallbackAlert);
            } else {
                __result.putBoolean("showFallbackAlert", false);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final ParcelableNavDirections getDeeplink() {
            return (ParcelableNavDirections) arguments.get("deeplink");
        }

        /**
         * Unlike getArguments, this has no default: when the key is absent, unboxing the missing
         * value throws NullPointerException.
         */
        public final boolean getShowFallbackAlert() {
            return (boolean) arguments.get("showFallbackAlert");
        }

        @Override
        public final int getActionId() {
            return R.id.toBabywelt;
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public final boolean equals(Object object) {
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
            // The flag is compared only when present, which also keeps equals from calling
            // getShowFallbackAlert on an absent key.
            if (arguments.containsKey("showFallbackAlert") && getShowFallbackAlert() != that.getShowFallbackAlert()) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            result = 31 * result + (getDeeplink() != null ? getDeeplink().hashCode() : 0);
            // An absent flag hashes like false. For example, with no arguments at all the result
            // is 31*(31*(31*1+0)+0)+R.id.toBabywelt = 29791 + R.id.toBabywelt.
            result = 31 * result + (arguments.containsKey("showFallbackAlert") && getShowFallbackAlert() ? 1 : 0);
            result = 31 * result + R.id.toBabywelt;
            return result;
        }

        /**
         * Reads the flag straight from the map instead of through the getter, so an absent flag
         * prints as null rather than throwing.
         */
        @Override
        public final String toString() {
            return "ToBabywelt(actionId=" + R.id.toBabywelt + "){" +
                    "deeplink=" + getDeeplink() +
                    ", showFallbackAlert=" + arguments.get("showFallbackAlert") +
                    "}";
        }
    }
}
