/*
 * Holds the navigation arguments of the result screen, where the only argument is the parcelable
 * "resultDisplayModel". fromBundle copies it from a Bundle into a map, and equals, hashCode and
 * toString all compare or print just that one entry.
 */
package de.ralmetra.app.android.ui.lottery.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LotteryClaimResultFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; fromBundle always puts the "resultDisplayModel" key, mapping
     * it to null when the bundle lacks it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static LotteryClaimResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LotteryClaimResultFragmentArgs lotteryClaimResultFragmentArgs = new LotteryClaimResultFragmentArgs();
        // A missing key gives a null value rather than an error, so callers of
        // getResultDisplayModel must handle null.
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, LotteryClaimResultFragmentArgs.class, "resultDisplayModel")) {
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
                lotteryClaimResultFragmentArgs.arguments.put("resultDisplayModel", (Parcelable) bundle.get("resultDisplayModel"));
            } else {
                throw new UnsupportedOperationException(Parcelable.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            lotteryClaimResultFragmentArgs.arguments.put("resultDisplayModel", null);
        }
        return lotteryClaimResultFragmentArgs;
    }

    /**
     * Returns null when the bundle had no such key or held null under it.
     */
    public final Parcelable getResultDisplayModel() {
        return (Parcelable) this.arguments.get("resultDisplayModel");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LotteryClaimResultFragmentArgs lotteryClaimResultFragmentArgs = (LotteryClaimResultFragmentArgs) obj;
        // Key presence is compared first, so args that map the key to null differ from args that
        // lack the key.
        if (this.arguments.containsKey("resultDisplayModel") != lotteryClaimResultFragmentArgs.arguments.containsKey("resultDisplayModel")) {
            return false;
        }
        if (getResultDisplayModel() != null) {
            if (!getResultDisplayModel().equals(lotteryClaimResultFragmentArgs.getResultDisplayModel())) {
                return false;
            }
        } else if (lotteryClaimResultFragmentArgs.getResultDisplayModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives 31 plus the value's hash, or 31 when the value is null; this agrees with equals
        // because both look only at this one entry.
        return (getResultDisplayModel() != null ? getResultDisplayModel().hashCode() : 0) + 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LotteryClaimResultFragmentArgs{resultDisplayModel=");
        sb.append(getResultDisplayModel());
        sb.append("}");
        return sb.toString();
    }

    public static final class Builder {
    }
}
