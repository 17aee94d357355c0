/*
 * Holds the lotteryId navigation argument for the claim screen. fromBundle reads it from a
 * fragment Bundle, and it is kept in a map keyed by argument name.
 */
package de.ralmetra.app.android.ui.lottery.claim;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LotteryClaimFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public LotteryClaimFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static LotteryClaimFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LotteryClaimFragmentArgs result = new LotteryClaimFragmentArgs();
        // true when the bundle carries a lotteryId argument
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, LotteryClaimFragmentArgs.class, "lotteryId")) {
            // The stored id can be null even when the key exists, for example when the Bundle maps
            // the key to null.
            String lotteryId = bundle.getString("lotteryId");
            result.arguments.put("lotteryId", lotteryId);
        } else {
            // The key is stored even when it is absent from the Bundle, so every instance made by
            // fromBundle reports the argument as present.
            result.arguments.put("lotteryId", null);
        }
        return result;
    }


    public final String getLotteryId() {
        return (String) this.arguments.get("lotteryId");
    }

    
    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LotteryClaimFragmentArgs that = (LotteryClaimFragmentArgs) object;
        // Key presence counts as well as the value: new LotteryClaimFragmentArgs() has an empty
        // map, so it does not equal fromBundle of an empty Bundle, although both return a null id.
        return this.arguments.containsKey("lotteryId") == that.arguments.containsKey("lotteryId") && (getLotteryId() != null ? getLotteryId().equals(that.getLotteryId()) : that.getLotteryId() == null);
    }

    
    @Override
    @SuppressWarnings("unchecked")
    public final int hashCode() {
        int result = 1;
        // A null id gives 31; any other id gives 31 plus the string's hash.
        result = 31 * result + (getLotteryId() != null ? getLotteryId().hashCode() : 0);
        return result;
    }

    
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final String toString() {
        return "LotteryClaimFragmentArgs{" +
                "lotteryId=" + getLotteryId() +
                "}";
    }

    
    public static final class Builder {
    }
}
