/*
 * Parses and holds the checkout screen's single navigation argument, the tracking path, in the
 * public arguments map. fromBundle stores a default checkout path when the key is missing and
 * rejects a value that is present but null. equals, hashCode and toString read through the getter,
 * so they follow any later edit of the public map.
 */
package de.ralmetra.app.android.ui.cart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CheckoutFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CheckoutFragmentArgs fromBundle(@NonNull Bundle bundle) {
        String message;
        CheckoutFragmentArgs checkoutFragmentArgs = new CheckoutFragmentArgs();
        // A present but null path throws IllegalArgumentException, and a missing one gets the
        // default. After fromBundle the path is therefore never null.
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, CheckoutFragmentArgs.class, "tracking_nav_arg_bloomreach_path")) {
            String bloomreachPath = bundle.getString("tracking_nav_arg_bloomreach_path");
            if (bloomreachPath == null) {
                message = "Argument \"tracking_nav_arg_bloomreach_path\" is marked as non-null but was passed a null value.";
                throw new IllegalArgumentException(message);
            }
            checkoutFragmentArgs.arguments.put("tracking_nav_arg_bloomreach_path", bloomreachPath);
        } else {
            checkoutFragmentArgs.arguments.put("tracking_nav_arg_bloomreach_path", "https://app.example/checkout");
        }
        return checkoutFragmentArgs;
    }

    /**
     * Returns null only for an instance whose map was never filled, such as one built with the
     * no-argument constructor.
     */
    public final String getTrackingNavArgBloomreachPath() {
        return (String) this.arguments.get("tracking_nav_arg_bloomreach_path");
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if (getTrackingNavArgBloomreachPath() != null) {
            hashCode = getTrackingNavArgBloomreachPath().hashCode();
        } else {
            hashCode = 0;
        }
        // The result is 31 plus the path's hash. An empty map gives 31 + 0 = 31. No action id is
        // mixed in here.
        return 31 + hashCode;
    }

    @Override
    public final String toString() {
        return "CheckoutFragmentArgs{trackingNavArgBloomreachPath=" + getTrackingNavArgBloomreachPath() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // getClass equality means that subclass instances are never equal to this class.
        if (obj != null && getClass() == obj.getClass()) {
            CheckoutFragmentArgs checkoutFragmentArgs = (CheckoutFragmentArgs) obj;
            // Presence is checked before value, so a missing key and a stored null compare
            // unequal.
            if (this.arguments.containsKey("tracking_nav_arg_bloomreach_path") != checkoutFragmentArgs.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                return false;
            }
            if (getTrackingNavArgBloomreachPath() != null) {
                if (!getTrackingNavArgBloomreachPath().equals(checkoutFragmentArgs.getTrackingNavArgBloomreachPath())) {
                    equal = false;
                }
            } else if (checkoutFragmentArgs.getTrackingNavArgBloomreachPath() != null) {
                equal = false;
            }
            return equal;
        } else {
            return false;
        }
    }

    public static final class Builder {
    }
}
