/*
 * Holds the navigation arguments of the claim fragment, a nullable lottery id and a nullable tiers
 * model, read from a Bundle by fromBundle and kept in a string-keyed map that the getters, equals,
 * hashCode and toString all read.
 */
package de.ralmetra.app.android.ui.dorrilia.claim;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel;

import java.io.Serializable;
import java.util.HashMap;

public class DorriLiaClaimFragmentArgs
        implements NavArgs {
    /**
     * After fromBundle both keys are always present, mapped to null when the bundle lacked them;
     * the public constructor leaves the map empty.
     */
    public final HashMap values;

    public DorriLiaClaimFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static DorriLiaClaimFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DorriLiaClaimFragmentArgs args = new DorriLiaClaimFragmentArgs();
        if (MiscUtils.bundleContainsKey(bundle, DorriLiaClaimFragmentArgs.class, "lotteryId")) {
            args.values.put("lotteryId", bundle.getString("lotteryId"));
        } else {
            args.values.put("lotteryId", null);
        }
        if (bundle.containsKey("tiersInfo")) {
            // Guards the cast below: throws UnsupportedOperationException at read time if the
            // model type is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(DorriLiaTiersInfoModel.class) && !Serializable.class.isAssignableFrom(DorriLiaTiersInfoModel.class)) {
                throw new UnsupportedOperationException(DorriLiaTiersInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A value of another type under this key makes the cast throw ClassCastException.
            args.values.put("tiersInfo", (DorriLiaTiersInfoModel) bundle.get("tiersInfo"));
        } else {
            args.values.put("tiersInfo", null);
        }
        return args;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            DorriLiaClaimFragmentArgs dorriLiaClaimFragmentArgs = (DorriLiaClaimFragmentArgs) object;
            // Key presence is compared as well as values, so an empty instance from the
            // constructor never equals one built by fromBundle, though both give null from their
            // getters.
            if (this.values.containsKey("lotteryId") != dorriLiaClaimFragmentArgs.values.containsKey("lotteryId")) {
                return false;
            }
            if (this.getLotteryId() != null ? !this.getLotteryId().equals(dorriLiaClaimFragmentArgs.getLotteryId()) : dorriLiaClaimFragmentArgs.getLotteryId() != null) {
                return false;
            }
            if (this.values.containsKey("tiersInfo") != dorriLiaClaimFragmentArgs.values.containsKey("tiersInfo")) {
                return false;
            }
            if (this.getTiersInfo() != null ? this.getTiersInfo().equals(dorriLiaClaimFragmentArgs.getTiersInfo()) : dorriLiaClaimFragmentArgs.getTiersInfo() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Nullable
    public final String getLotteryId() {
        // Returns null both when the key is missing and when it maps to null.
        return (String) this.values.get("lotteryId");
    }

    @Nullable
    public final DorriLiaTiersInfoModel getTiersInfo() {
        return (DorriLiaTiersInfoModel) this.values.get("tiersInfo");
    }

    @Override
    public final int hashCode() {
        // Example: with both values null, 0 + 31 gives 31, then 31 * 31 + 0 gives 961.
        int bl = (this.getLotteryId() != null ? this.getLotteryId().hashCode() : 0) + 31;
        bl = 31 * bl + (this.getTiersInfo() != null ? this.getTiersInfo().hashCode() : 0);
        return bl;
    }

    @Override
    public final String toString() {
        return "DorriLiaClaimFragmentArgs{lotteryId=" + this.getLotteryId() + ", tiersInfo=" + this.getTiersInfo() + "}";
    }

    public static final class Builder {
    }
}
