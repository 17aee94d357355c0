package de.ralmetra.app.android.ui.dorrilia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions leaving the DorriLia screen.
 */
public class DorriLiaFragmentDirections {

    public static class ToDorriliaTiers implements NavDirections {
        public final HashMap arguments = new HashMap();

        public final DorriLiaTiersInfoModel getTiersInfo() {
            return (DorriLiaTiersInfoModel) this.arguments.get("tiersInfo");
        }

        /**
         * The key must be present: for a missing key get returns null, and unboxing it throws
         * NullPointerException.
         */
        public final int getSelectedTierIndex() {
            return ((Integer) this.arguments.get("selectedTierIndex")).intValue();
        }

        /**
         * Builds a fresh Bundle on every call, so changes to the returned Bundle do not reach the
         * map.
         */
        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("tiersInfo")) {
                DorriLiaTiersInfoModel dorriLiaTiersInfoModel = (DorriLiaTiersInfoModel) this.arguments.get("tiersInfo");
                // The class checks pick the write: putParcelable when the model type is Parcelable
                // or the value is null, else putSerializable when it is Serializable, else
                // UnsupportedOperationException. A null value always takes the first branch.
                if (Parcelable.class.isAssignableFrom(DorriLiaTiersInfoModel.class) || dorriLiaTiersInfoModel == null) {
                    bundle.putParcelable("tiersInfo", (Parcelable) Parcelable.class.cast(dorriLiaTiersInfoModel));
                } else if (Serializable.class.isAssignableFrom(DorriLiaTiersInfoModel.class)) {
                    bundle.putSerializable("tiersInfo", (Serializable) Serializable.class.cast(dorriLiaTiersInfoModel));
                } else {
                    throw new UnsupportedOperationException(DorriLiaTiersInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // A missing tiersInfo is still written, as null, so the receiver always finds the
                // key.
                bundle.putSerializable("tiersInfo", null);
            }
            if (this.arguments.containsKey("selectedTierIndex")) {
                bundle.putInt("selectedTierIndex", ((Integer) this.arguments.get("selectedTierIndex")).intValue());
            } else {
                // A missing index is written as 0.
                bundle.putInt("selectedTierIndex", 0);
            }
            return bundle;
        }

        @Override
        public final int getActionId() {
            return R.id.toDorriliaTiers;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToDorriliaTiers toDorriliaTiers = (ToDorriliaTiers) obj;
            // Presence of each key is compared before its value, so a map lacking tiersInfo
            // differs from one holding it as null.
            if (this.arguments.containsKey("tiersInfo") != toDorriliaTiers.arguments.containsKey("tiersInfo")) {
                return false;
            }
            if (getTiersInfo() != null) {
                if (!getTiersInfo().equals(toDorriliaTiers.getTiersInfo())) {
                    return false;
                }
            } else if (toDorriliaTiers.getTiersInfo() != null) {
                return false;
            }
            if (this.arguments.containsKey("selectedTierIndex") != toDorriliaTiers.arguments.containsKey("selectedTierIndex")) {
                return false;
            }
            if (getSelectedTierIndex() == toDorriliaTiers.getSelectedTierIndex()) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int tiersInfoHash;
            if (getTiersInfo() != null) {
                tiersInfoHash = getTiersInfo().hashCode();
            } else {
                tiersInfoHash = 0;
            }
            // Each part is folded in with factor 31. For example, tiersInfo null and index 2 give
            // ((0 + 31) * 31 + 2) * 31 = 29853, to which the action id is added.
            return ((((tiersInfoHash + 31) * 31) + getSelectedTierIndex()) * 31) + getActionId();
        }

        @Override
        public final String toString() {
            return "ToDorriliaTiers(actionId=" + getActionId() + "){tiersInfo=" + getTiersInfo() + ", selectedTierIndex=" + getSelectedTierIndex() + "}";
        }
    }
}
