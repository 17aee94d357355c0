/*
 * Reads MoreFragment's navigation arguments from a Bundle into a map, filling in defaults for
 * absent keys. It provides typed getters, plus equals, hashCode and toString based on the stored
 * values.
 */
package de.ralmetra.app.android.ui.more;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MoreFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static MoreFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MoreFragmentArgs moreFragmentArgs = new MoreFragmentArgs();
        boolean hasScreenName = com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, MoreFragmentArgs.class,
                "tracking_nav_arg_screen_name");
        if (hasScreenName) {
            String string = bundle.getString("tracking_nav_arg_screen_name");
            // A present key holding null throws instead of falling back to "more".
            if (string == null) {
                throw new IllegalArgumentException("Argument \"tracking_nav_arg_screen_name\" is marked as non-null but was passed a null value.");
            }
            moreFragmentArgs.arguments.put("tracking_nav_arg_screen_name", string);
        } else {
            moreFragmentArgs.arguments.put("tracking_nav_arg_screen_name", "more");
        }
        if (bundle.containsKey("force_purchase_dialog")) {
            moreFragmentArgs.arguments.put("force_purchase_dialog", Boolean.valueOf(bundle.getBoolean("force_purchase_dialog")));
        } else {
            moreFragmentArgs.arguments.put("force_purchase_dialog", Boolean.FALSE);
        }
        return moreFragmentArgs;
    }

    public final boolean getForcePurchaseDialog() {
        // Unboxes the stored Boolean, so the key must be present; fromBundle always sets it.
        return ((Boolean) this.arguments.get("force_purchase_dialog")).booleanValue();
    }

    @NonNull
    public final String getTrackingNavArgScreenName() {
        return (String) this.arguments.get("tracking_nav_arg_screen_name");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MoreFragmentArgs moreFragmentArgs = (MoreFragmentArgs) obj;
        // Two argument sets are equal when both maps agree on which keys are present and on each
        // value; the screen name is compared null-aware.
        if (this.arguments.containsKey("tracking_nav_arg_screen_name") != moreFragmentArgs.arguments.containsKey("tracking_nav_arg_screen_name")) {
            return false;
        }
        if (getTrackingNavArgScreenName() == null ? moreFragmentArgs.getTrackingNavArgScreenName() != null : !getTrackingNavArgScreenName().equals(moreFragmentArgs.getTrackingNavArgScreenName())) {
            return false;
        }
        return this.arguments.containsKey("force_purchase_dialog") == moreFragmentArgs.arguments.containsKey("force_purchase_dialog") && getForcePurchaseDialog() == moreFragmentArgs.getForcePurchaseDialog();
    }

    @Override
    public final int hashCode() {
        // Example: a null screen name with the force flag true gives (0 + 31) * 31 + 1 = 962.
        return (((getTrackingNavArgScreenName() != null ? getTrackingNavArgScreenName().hashCode() : 0) + 31) * 31) + (getForcePurchaseDialog() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "MoreFragmentArgs{trackingNavArgScreenName=" + getTrackingNavArgScreenName() + ", forcePurchaseDialog=" + getForcePurchaseDialog() + "}";
    }

    public static final class Builder {
    }
}
