/*
 * Describes four navigation actions from the profile screen. Each is an androidx NavDirections
 * that holds its arguments in a raw HashMap keyed by the Bundle key names. getActionId gives the
 * navigation action id, and getArguments copies the map into a new Bundle, writing a default for
 * every absent key, so the destination always finds each key. The typed getters read the same map;
 * equals, hashCode and toString go through those getters, and equals also compares which keys are
 * present. A value of the wrong type under a key throws ClassCastException when it is read.
 */
package de.ralmetra.app.android.ui.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.models.store.Store;
import de.ralmetra.app.android.ui.babywelt.children.EditChildInstanceState;
import de.ralmetra.app.android.ui.babywelt.registration.InstanceState;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileFragmentDirections {

    public static class ToBabyweltChildren implements NavDirections {
        /**
         * Raw map keyed by "showFallbackAlert" and "deeplinkEditChild"; in equals, a key that
         * holds null differs from an absent key.
         */
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An absent flag is written as false, so the Bundle always holds a boolean here; a
            // null stored under this key makes the unboxing cast throw NullPointerException.
            if (arguments.containsKey("showFallbackAlert")) {
                boolean showFallbackAlert = (boolean) arguments.get("showFallbackAlert");
                __result.putBoolean("showFallbackAlert", showFallbackAlert);
            } else {
                __result.putBoolean("showFallbackAlert", false);
            }
            if (arguments.containsKey("deeplinkEditChild")) {
                EditChildInstanceState deeplinkEditChild = (EditChildInstanceState) arguments.get("deeplinkEditChild");
                // The test is on the declared class, not the value: if EditChildInstanceState is
                // Parcelable, or the value is null, putParcelable is used; otherwise a
                // Serializable type goes through putSerializable, and a type that is neither
                // throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(EditChildInstanceState.class) || deeplinkEditChild == null) {
                    __result.putParcelable("deeplinkEditChild", Parcelable.class.cast(deeplinkEditChild));
                } else if (Serializable.class.isAssignableFrom(EditChildInstanceState.class)) {
                    __result.putSerializable("deeplinkEditChild", Serializable.class.cast(deeplinkEditChild));
                } else {
                    throw new UnsupportedOperationException(EditChildInstanceState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An absent key is still written, with a null value, so reading the Bundle gives
                // null either way.
                __result.putSerializable("deeplinkEditChild", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The action id comes from the app's R class; hashCode folds in the same id and
            // toString prints it.
            return R.id.to_babywelt_children;
        }

        /**
         * An absent key falls back to the Bundle default of false. equals, hashCode and toString
         * call this getter too.
         */
        @SuppressWarnings("unchecked")
        public boolean getShowFallbackAlert() {
            return arguments.containsKey("showFallbackAlert") && (boolean) arguments.get("showFallbackAlert");
        }

        @SuppressWarnings("unchecked")
        public EditChildInstanceState getDeeplinkEditChild() {
            // Returns null both when the key is absent and when null was stored.
            return (EditChildInstanceState) arguments.get("deeplinkEditChild");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToBabyweltChildren that = (ToBabyweltChildren) object;
            // Key presence is compared before the values, so an absent flag and a stored false are
            // not equal, even though both getters return false.
            if (arguments.containsKey("showFallbackAlert") != that.arguments.containsKey("showFallbackAlert")) {
                return false;
            }
            if (getShowFallbackAlert() != that.getShowFallbackAlert()) {
                return false;
            }
            if (arguments.containsKey("deeplinkEditChild") != that.arguments.containsKey("deeplinkEditChild")) {
                return false;
            }
            // Null-aware comparison: two nulls match; otherwise EditChildInstanceState.equals
            // decides.
            if (getDeeplinkEditChild() != null ? !getDeeplinkEditChild().equals(that.getDeeplinkEditChild()) : that.getDeeplinkEditChild() != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hashes with a multiplier of 31 over the getter values and the action id; key
            // presence is left out, so objects that are equal always hash equally.
            result = 31 * result + (getShowFallbackAlert() ? 1 : 0);
            result = 31 * result + (getDeeplinkEditChild() != null ? getDeeplinkEditChild().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // For an empty map this prints
            // "ToBabyweltChildren(actionId=<id>){showFallbackAlert=false,
            // deeplinkEditChild=null}".
            return "ToBabyweltChildren(actionId=" + getActionId() + "){"
                    + "showFallbackAlert=" + getShowFallbackAlert()
                    + ", deeplinkEditChild=" + getDeeplinkEditChild()
                    + "}";
        }
    }

    public static class ToProfileEdit implements NavDirections {
        /**
         * The only key is "focusBirthday".
         */
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An absent key is written as false; a stored null throws NullPointerException on
            // unboxing.
            if (arguments.containsKey("focusBirthday")) {
                boolean focusBirthday = (boolean) arguments.get("focusBirthday");
                __result.putBoolean("focusBirthday", focusBirthday);
            } else {
                __result.putBoolean("focusBirthday", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.to_profile_edit;
        }

        /**
         * An absent key falls back to the Bundle default of false. equals, hashCode and toString
         * call this getter too.
         */
        @SuppressWarnings("unchecked")
        public boolean getFocusBirthday() {
            return arguments.containsKey("focusBirthday") && (boolean) arguments.get("focusBirthday");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToProfileEdit that = (ToProfileEdit) object;
            // An absent key and a stored false differ here, although both read as false.
            if (arguments.containsKey("focusBirthday") != that.arguments.containsKey("focusBirthday")) {
                return false;
            }
            if (getFocusBirthday() != that.getFocusBirthday()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: with focusBirthday true, result goes 1 → 31*1+1 = 32 → 32*31 + actionId =
            // 992 + actionId; with it absent or false, 31 → 961 + actionId.
            result = 31 * result + (getFocusBirthday() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToProfileEdit(actionId=" + getActionId() + "){"
                    + "focusBirthday=" + getFocusBirthday()
                    + "}";
        }
    }

    public static class ToChild implements NavDirections {
        /**
         * Single key "registrationState", holding an InstanceState or null.
         */
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("registrationState")) {
                InstanceState registrationState = (InstanceState) arguments.get("registrationState");
                // Same declared-type rule as the other object arguments: a Parcelable type or a
                // null value goes through putParcelable, a Serializable type through
                // putSerializable, and anything else throws.
                if (Parcelable.class.isAssignableFrom(InstanceState.class) || registrationState == null) {
                    __result.putParcelable("registrationState", Parcelable.class.cast(registrationState));
                } else if (Serializable.class.isAssignableFrom(InstanceState.class)) {
                    __result.putSerializable("registrationState", Serializable.class.cast(registrationState));
                } else {
                    throw new UnsupportedOperationException(InstanceState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An absent key is written with a null value.
                __result.putSerializable("registrationState", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.to_child;
        }

        @SuppressWarnings("unchecked")
        public InstanceState getRegistrationState() {
            return (InstanceState) arguments.get("registrationState");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToChild that = (ToChild) object;
            // Presence is compared first: an absent key and a stored null both read as null, yet
            // they are not equal.
            if (arguments.containsKey("registrationState") != that.arguments.containsKey("registrationState")) {
                return false;
            }
            if (getRegistrationState() != null ? !getRegistrationState().equals(that.getRegistrationState()) : that.getRegistrationState() != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: with an empty map, 31*1+0 = 31, then 31*31 + actionId = 961 + actionId.
            result = 31 * result + (getRegistrationState() != null ? getRegistrationState().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToChild(actionId=" + getActionId() + "){"
                    + "registrationState=" + getRegistrationState()
                    + "}";
        }
    }

    public static class ToStorePicker implements NavDirections {
        /**
         * Keys "selected_store" (a Store) and "dan" (a String); either may be absent or null.
         */
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("selected_store")) {
                Store selectedStore = (Store) arguments.get("selected_store");
                // The same declared-type rule as above, applied to Store.
                if (Parcelable.class.isAssignableFrom(Store.class) || selectedStore == null) {
                    __result.putParcelable("selected_store", Parcelable.class.cast(selectedStore));
                } else if (Serializable.class.isAssignableFrom(Store.class)) {
                    __result.putSerializable("selected_store", Serializable.class.cast(selectedStore));
                } else {
                    throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("selected_store", null);
            }
            if (arguments.containsKey("dan")) {
                String dan = (String) arguments.get("dan");
                __result.putString("dan", dan);
            } else {
                // An absent key is written as a null String, so getString on the Bundle returns
                // null either way.
                __result.putString("dan", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.to_store_picker;
        }

        @SuppressWarnings("unchecked")
        public Store getSelectedStore() {
            // Returns null when the key is absent or holds null.
            return (Store) arguments.get("selected_store");
        }

        @SuppressWarnings("unchecked")
        public String getDan() {
            return (String) arguments.get("dan");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToStorePicker that = (ToStorePicker) object;
            // Each key's presence is compared before its value, in the order selected_store, then
            // dan.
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
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSelectedStore() != null ? getSelectedStore().hashCode() : 0);
            result = 31 * result + (getDan() != null ? getDan().hashCode() : 0);
            // The order fixes the value: store first, then dan, then the action id; each null adds
            // 0.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the getters' values, so an absent key shows as null.
            return "ToStorePicker(actionId=" + getActionId() + "){"
                    + "selectedStore=" + getSelectedStore()
                    + ", dan=" + getDan()
                    + "}";
        }
    }
}
