/*
 * Holds three navigation actions from MoreFragment, each a NavDirections with its own action id
 * and an argument map. Callers put values into arguments. getArguments() copies them into a Bundle
 * and supplies a default for any absent key, while the typed getters read the map as it is. equals
 * and hashCode take into account both which keys are set and their values, and hashCode also
 * includes the action id.
 */
package de.ralmetra.app.android.ui.more;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.OptionalOpenScreenReminder;
import de.ralmetra.app.android.ui.shared.ParcelableNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class MoreFragmentDirections {

    public static class ToBabywelt implements NavDirections {
        /**
         * Keys set by callers are "deeplink" and "showFallbackAlert"; getArguments() reads no
         * other key.
         */
        public final HashMap arguments = new HashMap();

        @NonNull
        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The deeplink is stored as Parcelable when the ParcelableNavDirections class is
            // assignable to Parcelable or the value is null; otherwise it is stored as
            // Serializable if the class is one; otherwise getArguments() throws
            // UnsupportedOperationException.
            if (this.arguments.containsKey("deeplink")) {
                ParcelableNavDirections parcelableNavDirections = (ParcelableNavDirections) this.arguments.get("deeplink");
                if (Parcelable.class.isAssignableFrom(ParcelableNavDirections.class) || parcelableNavDirections == null) {
                    bundle.putParcelable("deeplink", (Parcelable) Parcelable.class.cast(parcelableNavDirections));
                } else if (Serializable.class.isAssignableFrom(ParcelableNavDirections.class)) {
                    bundle.putSerializable("deeplink", (Serializable) Serializable.class.cast(parcelableNavDirections));
                } else {
                    throw new UnsupportedOperationException(ParcelableNavDirections.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An absent deeplink still writes the key, with null, so the destination always
                // finds it.
                bundle.putSerializable("deeplink", null);
            }
            if (this.arguments.containsKey("showFallbackAlert")) {
                bundle.putBoolean("showFallbackAlert", ((Boolean) this.arguments.get("showFallbackAlert")).booleanValue());
            } else {
                bundle.putBoolean("showFallbackAlert", false);
            }
            return bundle;
        }

        @Override
        public final int getActionId() {
            // Returns the to_babywelt action id, which the navigator uses to resolve this action;
            // the id is also mixed into hashCode.
            return R.id.to_babywelt;
        }

        @Nullable
        public final ParcelableNavDirections getDeeplink() {
            // Returns null both when the key is unset and when it was set to null; equals tells
            // these two cases apart through containsKey.
            return (ParcelableNavDirections) this.arguments.get("deeplink");
        }

        /**
         * Requires showFallbackAlert to be set in arguments. Unlike getArguments(), this getter
         * has no default.
         */
        public final boolean getShowFallbackAlert() {
            return ((Boolean) this.arguments.get("showFallbackAlert")).booleanValue();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToBabywelt toBabywelt = (ToBabywelt) obj;
            // The deeplink key must be set on both or on neither before the values are compared,
            // so a missing key and an explicit null are not equal.
            if (this.arguments.containsKey("deeplink") != toBabywelt.arguments.containsKey("deeplink")) {
                return false;
            }
            if (getDeeplink() == null ? toBabywelt.getDeeplink() != null : !getDeeplink().equals(toBabywelt.getDeeplink())) {
                return false;
            }
            // showFallbackAlert values are compared only when the key is set on both, so
            // getShowFallbackAlert() is never called on an unset key.
            return this.arguments.containsKey("showFallbackAlert") == toBabywelt.arguments.containsKey("showFallbackAlert") && (!this.arguments.containsKey("showFallbackAlert") || getShowFallbackAlert() == toBabywelt.getShowFallbackAlert());
        }

        @Override
        public final int hashCode() {
            // Example: no deeplink and no flag gives ((0 + 31) * 31 + 0) * 31 + actionId = 29791 +
            // actionId; a true flag adds 1 before the last multiply, which makes the result 31
            // higher.
            return (((((getDeeplink() != null ? getDeeplink().hashCode() : 0) + 31) * 31) + (this.arguments.containsKey("showFallbackAlert") && getShowFallbackAlert() ? 1 : 0)) * 31) + getActionId();
        }

        @Override
        public final String toString() {
            // Reads the flag straight from the map, so an unset flag prints null instead of being
            // unboxed.
            return "ToBabywelt(actionId=" + getActionId() + "){deeplink=" + getDeeplink() + ", showFallbackAlert=" + this.arguments.get("showFallbackAlert") + "}";
        }
    }

    public static class ToProfile implements NavDirections {
        /**
         * Keys set by callers are "startBabyweltRegistration" (a Boolean) and
         * "optionalOpenScreenReminder".
         */
        public final HashMap arguments = new HashMap();

        @NonNull
        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Each key is always written: startBabyweltRegistration falls back to false and the
            // reminder to null, so the destination finds both.
            if (this.arguments.containsKey("startBabyweltRegistration")) {
                bundle.putBoolean("startBabyweltRegistration", ((Boolean) this.arguments.get("startBabyweltRegistration")).booleanValue());
            } else {
                bundle.putBoolean("startBabyweltRegistration", false);
            }
            if (this.arguments.containsKey("optionalOpenScreenReminder")) {
                OptionalOpenScreenReminder optionalOpenScreenReminder = (OptionalOpenScreenReminder) this.arguments.get("optionalOpenScreenReminder");
                // Makes the same choice as for the deeplink in ToBabywelt: Parcelable, else
                // Serializable, else throw.
                if (Parcelable.class.isAssignableFrom(OptionalOpenScreenReminder.class) || optionalOpenScreenReminder == null) {
                    bundle.putParcelable("optionalOpenScreenReminder", (Parcelable) Parcelable.class.cast(optionalOpenScreenReminder));
                } else if (Serializable.class.isAssignableFrom(OptionalOpenScreenReminder.class)) {
                    bundle.putSerializable("optionalOpenScreenReminder", (Serializable) Serializable.class.cast(optionalOpenScreenReminder));
                } else {
                    throw new UnsupportedOperationException(OptionalOpenScreenReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putSerializable("optionalOpenScreenReminder", null);
            }
            return bundle;
        }

        @Override
        public final int getActionId() {
            return R.id.to_profile;
        }

        @Nullable
        public final OptionalOpenScreenReminder getOptionalOpenScreenReminder() {
            return (OptionalOpenScreenReminder) this.arguments.get("optionalOpenScreenReminder");
        }

        /**
         * Unboxes the stored Boolean, so the key must be set; getArguments() is the only place
         * with a false default.
         */
        public final boolean getStartBabyweltRegistration() {
            return ((Boolean) this.arguments.get("startBabyweltRegistration")).booleanValue();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            ToProfile toProfile = (ToProfile) o;

            // Compares key presence first and then the values; the reminder comparison is
            // null-aware.
            if (arguments.containsKey("startBabyweltRegistration") != toProfile.arguments.containsKey("startBabyweltRegistration")) {
                return false;
            }
            if (getStartBabyweltRegistration() != toProfile.getStartBabyweltRegistration()) {
                return false;
            }
            if (arguments.containsKey("optionalOpenScreenReminder") != toProfile.arguments.containsKey("optionalOpenScreenReminder")) {
                return false;
            }
            if (getOptionalOpenScreenReminder() != null ? !getOptionalOpenScreenReminder().equals(toProfile.getOptionalOpenScreenReminder()) : toProfile.getOptionalOpenScreenReminder() != null) {
                return false;
            }
            return true;

        }

        @Override
        public final int hashCode() {
            // Example: flag true and no reminder gives (1 + 31) * 31 + 0 = 992, then 31 * 992 +
            // actionId = 30752 + actionId.
            int result = ((getStartBabyweltRegistration() ? 1 : 0) + 31) * 31
                    + (getOptionalOpenScreenReminder() != null ? getOptionalOpenScreenReminder().getReminder().hashCode() : 0);
            return 31 * result + getActionId();
        }

        @Override
        public final String toString() {
            // Uses R.id.to_profile directly, the same value that getActionId() returns.
            return "ToProfile(actionId=" + R.id.to_profile + "){" +
                    "startBabyweltRegistration=" + getStartBabyweltRegistration() +
                    ", optionalOpenScreenReminder=" + getOptionalOpenScreenReminder() +
                    "}";
        }
    }

    public static class ToPurchases implements NavDirections {
        /**
         * The single key set by callers is "isStoreReceiptsSelected" (a Boolean).
         */
        public final HashMap arguments = new HashMap();

        @NonNull
        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("isStoreReceiptsSelected")) {
                bundle.putBoolean("isStoreReceiptsSelected", ((Boolean) this.arguments.get("isStoreReceiptsSelected")).booleanValue());
            } else {
                // Unlike the other flags in this file, an absent isStoreReceiptsSelected defaults
                // to true in the Bundle.
                bundle.putBoolean("isStoreReceiptsSelected", true);
            }
            return bundle;
        }

        @Override
        public final int getActionId() {
            return R.id.to_purchases;
        }

        /**
         * No default here: the stored Boolean is unboxed, so the key must be set before this is
         * called.
         */
        public final boolean getIsStoreReceiptsSelected() {
            return ((Boolean) this.arguments.get("isStoreReceiptsSelected")).booleanValue();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToPurchases toPurchases = (ToPurchases) obj;
            // Equal only when both have the key set or both lack it, and the selected flags match.
            return this.arguments.containsKey("isStoreReceiptsSelected") == toPurchases.arguments.containsKey("isStoreReceiptsSelected") && getIsStoreReceiptsSelected() == toPurchases.getIsStoreReceiptsSelected();
        }

        @Override
        public final int hashCode() {
            // Example: selected true gives (1 + 31) * 31 + actionId = 992 + actionId, and false
            // gives 961 + actionId.
            return (((getIsStoreReceiptsSelected() ? 1 : 0) + 31) * 31) + getActionId();
        }

        @Override
        public final String toString() {
            return "ToPurchases(actionId=" + getActionId() + "){isStoreReceiptsSelected=" + getIsStoreReceiptsSelected() + "}";
        }
    }

}
