/*
 * Reads the tiers screen's navigation arguments from a Bundle into a raw HashMap and exposes them
 * through typed getters. equals, hashCode and toString are built on the same getters. fromBundle
 * is the only place that fills the map, and it always puts both keys, so the getters rely on it
 * having run.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DorriLiaTiersFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static DorriLiaTiersFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DorriLiaTiersFragmentArgs __result = new DorriLiaTiersFragmentArgs();
        // Whether the bundle carries a tiersInfo entry
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, DorriLiaTiersFragmentArgs.class, "tiersInfo")) {
            // If DorriLiaTiersInfoModel were neither Parcelable nor Serializable, the entry could
            // not have been stored in a Bundle, so an UnsupportedOperationException is thrown
            // instead of reading it.
            if (Parcelable.class.isAssignableFrom(DorriLiaTiersInfoModel.class) || Serializable.class.isAssignableFrom(DorriLiaTiersInfoModel.class)) {
                __result.arguments.put("tiersInfo", (DorriLiaTiersInfoModel) bundle.get("tiersInfo"));
            } else {
                throw new UnsupportedOperationException(DorriLiaTiersInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing entry becomes an explicit null, so getTiersInfo returns null and
            // containsKey still reports the key.
            __result.arguments.put("tiersInfo", null);
        }
        if (bundle.containsKey("selectedTierIndex")) {
            __result.arguments.put("selectedTierIndex", bundle.getInt("selectedTierIndex"));
        } else {
            // A missing index defaults to the first tier, 0.
            __result.arguments.put("selectedTierIndex", 0);
        }
        return __result;
    }

    public final DorriLiaTiersInfoModel getTiersInfo() {
        return (DorriLiaTiersInfoModel) arguments.get("tiersInfo");
    }

    /**
     * Unboxes the stored Integer; on an instance made with new rather than fromBundle, the map
     * holds no entry and this throws NullPointerException.
     */
    public final int getSelectedTierIndex() {
        return (Integer) arguments.get("selectedTierIndex");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DorriLiaTiersFragmentArgs that = (DorriLiaTiersFragmentArgs) object;
        // Key presence is compared first, so two instances with different key sets are unequal
        // even when their getters would return the same values.
        if (arguments.containsKey("tiersInfo") != that.arguments.containsKey("tiersInfo")) {
            return false;
        }
        if (getTiersInfo() != null ? !getTiersInfo().equals(that.getTiersInfo()) : that.getTiersInfo() != null) {
            return false;
        }
        if (arguments.containsKey("selectedTierIndex") != that.arguments.containsKey("selectedTierIndex")) {
            return false;
        }
        return getSelectedTierIndex() == that.getSelectedTierIndex();
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Worked example: tiersInfo null and index 2 give 31 * (31 * 1 + 0) + 2 = 963.
        result = 31 * result + (getTiersInfo() != null ? getTiersInfo().hashCode() : 0);
        result = 31 * result + getSelectedTierIndex();
        return result;
    }

    @Override
    public final String toString() {
        return "DorriLiaTiersFragmentArgs{"
                + "tiersInfo=" + getTiersInfo()
                + ", selectedTierIndex=" + getSelectedTierIndex()
                + "}";
    }

    public static final class Builder {
    }
}
