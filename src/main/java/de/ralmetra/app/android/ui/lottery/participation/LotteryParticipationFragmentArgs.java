/*
 * Holds the participation fragment's navigation arguments, read from a Bundle into a map keyed by
 * name: an optional lotteryId string and a required TrackingContextArgs. The getters, equals,
 * hashCode and toString all read through that map.
 */
package de.ralmetra.app.android.ui.lottery.participation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import de.ralmetra.tracking.models.TrackingContextArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LotteryParticipationFragmentArgs implements NavArgs {
    /**
     * After fromBundle both keys are present, and lotteryId may map to null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static LotteryParticipationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LotteryParticipationFragmentArgs lotteryParticipationFragmentArgs = new LotteryParticipationFragmentArgs();
        // A missing lotteryId is stored as null rather than left out, so getLotteryId returns null
        // and equals still finds the key.
        boolean hasLotteryId = MiscUtils.bundleContainsKey(bundle, LotteryParticipationFragmentArgs.class, "lotteryId");
        if (hasLotteryId) {
            lotteryParticipationFragmentArgs.arguments.put("lotteryId", bundle.getString("lotteryId"));
        } else {
            lotteryParticipationFragmentArgs.arguments.put("lotteryId", null);
        }
        // A missing key fails with IllegalArgumentException before anything is read, since the
        // argument has no default.
        if (!bundle.containsKey("lotteryTrackingContextArgs")) {
            throw new IllegalArgumentException("Required argument \"lotteryTrackingContextArgs\" is missing and does not have an android:defaultValue");
        }
        // Checks the TrackingContextArgs class itself, not the bundle, and throws
        // UnsupportedOperationException only when that type is neither Parcelable nor
        // Serializable.
        if (!Parcelable.class.isAssignableFrom(TrackingContextArgs.class) && !Serializable.class.isAssignableFrom(TrackingContextArgs.class)) {
            throw new UnsupportedOperationException(TrackingContextArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        TrackingContextArgs trackingContextArgs = (TrackingContextArgs) bundle.get("lotteryTrackingContextArgs");
        // A key that is present but holds null is rejected as well, because the argument is
        // non-null.
        if (trackingContextArgs == null) {
            throw new IllegalArgumentException("Argument \"lotteryTrackingContextArgs\" is marked as non-null but was passed a null value.");
        }
        lotteryParticipationFragmentArgs.arguments.put("lotteryTrackingContextArgs", trackingContextArgs);
        return lotteryParticipationFragmentArgs;
    }

    public final String getLotteryId() {
        return (String) this.arguments.get("lotteryId");
    }

    public final TrackingContextArgs getLotteryTrackingContextArgs() {
        return (TrackingContextArgs) this.arguments.get("lotteryTrackingContextArgs");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LotteryParticipationFragmentArgs lotteryParticipationFragmentArgs = (LotteryParticipationFragmentArgs) object;
        HashMap map = this.arguments;
        // Compares key presence before the values, so a missing key and a key mapped to null count
        // as different.
        if (map.containsKey("lotteryId") != lotteryParticipationFragmentArgs.arguments.containsKey("lotteryId")) {
            return false;
        }
        if (getLotteryId() != null ? !getLotteryId().equals(lotteryParticipationFragmentArgs.getLotteryId()) : lotteryParticipationFragmentArgs.getLotteryId() != null) {
            return false;
        }
        if (map.containsKey("lotteryTrackingContextArgs") != lotteryParticipationFragmentArgs.arguments.containsKey("lotteryTrackingContextArgs")) {
            return false;
        }
        if (getLotteryTrackingContextArgs() != null ? !getLotteryTrackingContextArgs().equals(lotteryParticipationFragmentArgs.getLotteryTrackingContextArgs()) : lotteryParticipationFragmentArgs.getLotteryTrackingContextArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from 1: with both values null this gives (0 + 31) * 31 + 0 = 961, and with
        // lotteryId hash h and tracking hash t it gives 31 * (h + 31) + t.
        return (((getLotteryId() != null ? getLotteryId().hashCode() : 0) + 31) * 31) + (getLotteryTrackingContextArgs() != null ? getLotteryTrackingContextArgs().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LotteryParticipationFragmentArgs{lotteryId=" + getLotteryId() + ", lotteryTrackingContextArgs=" + getLotteryTrackingContextArgs() + "}";
    }

    /**
     * Has no members, so instances come only from fromBundle or the implicit constructor.
     */
    public static final class Builder {
    }
}
