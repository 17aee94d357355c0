/*
 * Reads the popup fragment's navigation arguments out of a Bundle into a map. Typed getters read
 * them back, and equals, hashCode and toString are based on the same two entries. fromBundle is
 * the only shown code that fills argMap, so the getters expect an instance built by it. It always
 * stores both keys: tiersInfo defaults to null and newPoints to 0 when the bundle lacks them.
 */
package de.ralmetra.app.android.ui.dorrilia.popup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel;

import java.io.Serializable;
import java.util.HashMap;

public class DorriLiaPopupFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name: tiersInfo maps to a DorriLiaTiersInfoModel or null, and newPoints
     * maps to a boxed Integer.
     */
    public final HashMap argMap = new HashMap();

    @NonNull
    public static DorriLiaPopupFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DorriLiaPopupFragmentArgs __result = new DorriLiaPopupFragmentArgs();
        // Setting the class loader lets bundle.get unmarshal the app's DorriLiaTiersInfoModel
        // type, which the default loader may not find.
        bundle.setClassLoader(DorriLiaPopupFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tiersInfo")) {
            // The check depends only on the class, so every call gets the same answer, and that
            // answer decides between storing the value and throwing.
            if (Parcelable.class.isAssignableFrom(DorriLiaTiersInfoModel.class) || Serializable.class.isAssignableFrom(DorriLiaTiersInfoModel.class)) {
                __result.argMap.put("tiersInfo", (DorriLiaTiersInfoModel) bundle.get("tiersInfo"));
            } else {
                throw new UnsupportedOperationException(DorriLiaTiersInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.argMap.put("tiersInfo", null);
        }
        if (bundle.containsKey("newPoints")) {
            __result.argMap.put("newPoints", bundle.getInt("newPoints"));
        } else {
            __result.argMap.put("newPoints", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public DorriLiaTiersInfoModel getTiersInfo() {
        return (DorriLiaTiersInfoModel) argMap.get("tiersInfo");
    }

    @SuppressWarnings("unchecked")
    public int getNewPoints() {
        // Unboxes the stored Integer, so an instance whose map lacks newPoints, because it was not
        // made by fromBundle, throws NullPointerException here.
        return (int) argMap.get("newPoints");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DorriLiaPopupFragmentArgs that = (DorriLiaPopupFragmentArgs) object;
        // Key presence is compared before values, so two instances match only if each key is
        // present in both or absent from both.
        if (argMap.containsKey("tiersInfo") != that.argMap.containsKey("tiersInfo")) {
            return false;
        }
        if (getTiersInfo() != null ? !getTiersInfo().equals(that.getTiersInfo()) : that.getTiersInfo() != null) {
            return false;
        }
        if (argMap.containsKey("newPoints") != that.argMap.containsKey("newPoints")) {
            return false;
        }
        if (getNewPoints() != that.getNewPoints()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getTiersInfo() != null ? getTiersInfo().hashCode() : 0);
        // Example: with tiersInfo null and newPoints 5, the result is 31*(31*1+0)+5 = 966.
        result = 31 * result + getNewPoints();
        return result;
    }

    @Override
    public String toString() {
        return "DorriLiaPopupFragmentArgs{"
                + "tiersInfo=" + getTiersInfo()
                + ", newPoints=" + getNewPoints()
                + "}";
    }

    public static final class Builder {
    }
}
