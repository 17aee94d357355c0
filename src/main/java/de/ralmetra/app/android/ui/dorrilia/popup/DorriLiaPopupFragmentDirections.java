package de.ralmetra.app.android.ui.dorrilia.popup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel;

import java.io.Serializable;
import java.util.HashMap;

public class DorriLiaPopupFragmentDirections {
    public static class ToDorriliaTiers implements NavDirections {
        /**
         * Keyed by argument name: tiersInfo maps to a DorriLiaTiersInfoModel or null, and
         * selectedTierIndex maps to a boxed Integer.
         */
        public final HashMap argMap = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (argMap.containsKey("tiersInfo")) {
                DorriLiaTiersInfoModel tiersInfo = (DorriLiaTiersInfoModel) argMap.get("tiersInfo");
                // Parcelable is tried first, and a null value also takes this branch, because
                // casting null succeeds and putParcelable stores a null entry.
                if (Parcelable.class.isAssignableFrom(DorriLiaTiersInfoModel.class) || tiersInfo == null) {
                    result.putParcelable("tiersInfo", (Parcelable) Parcelable.class.cast(tiersInfo));
                } else if (Serializable.class.isAssignableFrom(DorriLiaTiersInfoModel.class)) {
                    result.putSerializable("tiersInfo", (Serializable) Serializable.class.cast(tiersInfo));
                } else {
                    throw new UnsupportedOperationException(DorriLiaTiersInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An absent tiersInfo is still written as an explicit null, so the key always
                // exists in the returned Bundle.
                result.putSerializable("tiersInfo", null);
            }
            if (argMap.containsKey("selectedTierIndex")) {
                result.putInt("selectedTierIndex", (int) argMap.get("selectedTierIndex"));
            } else {
                // A missing index is written as 0, so the Bundle always carries an int for this
                // key.
                result.putInt("selectedTierIndex", 0);
            }
            return result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.to_dorrilia_tiers;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public DorriLiaTiersInfoModel getTiersInfo() {
            return (DorriLiaTiersInfoModel) argMap.get("tiersInfo");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public int getSelectedTierIndex() {
            // Unboxing throws NullPointerException when selectedTierIndex is not in argMap, while
            // getArguments avoids this by checking the key first.
            return (int) argMap.get("selectedTierIndex");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToDorriliaTiers that = (ToDorriliaTiers) object;
            if (argMap.containsKey("tiersInfo") != that.argMap.containsKey("tiersInfo")) {
                return false;
            }
            if (getTiersInfo() != null ? !getTiersInfo().equals(that.getTiersInfo()) : that.getTiersInfo() != null) {
                return false;
            }
            if (argMap.containsKey("selectedTierIndex") != that.argMap.containsKey("selectedTierIndex")) {
                return false;
            }
            if (getSelectedTierIndex() != that.getSelectedTierIndex()) {
                return false;
            }
            // getActionId is a constant for this class, so this check never decides the result
            // between two ToDorriliaTiers.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTiersInfo() != null ? getTiersInfo().hashCode() : 0);
            result = 31 * result + getSelectedTierIndex();
            // Example: tiersInfo null and index 2 give 31*(31*1+0)+2 = 963, which then becomes
            // 31*963 plus the action id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToDorriliaTiers(actionId=" + getActionId() + "){"
                    + "tiersInfo=" + getTiersInfo()
                    + ", selectedTierIndex=" + getSelectedTierIndex()
                    + "}";
        }
    }
}
