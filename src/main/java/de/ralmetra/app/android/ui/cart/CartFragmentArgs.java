/*
 * Parses and holds the cart screen's navigation arguments. fromBundle copies five string entries
 * from a Bundle into the public arguments map. It uses a default or null for a missing key and
 * rejects null for the two non-null keys. The getters cast the map values back to String. equals,
 * hashCode and toString all read through those getters, so they reflect whatever the map holds,
 * including changes made to the public map after parsing.
 */
package de.ralmetra.app.android.ui.cart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CartFragmentArgs implements NavArgs {
    /**
     * This is a raw map keyed by argument name. A value that is not a String would throw
     * ClassCastException only when its getter runs.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CartFragmentArgs fromBundle(@NonNull Bundle bundle) {
        String errorMessageKey;
        CartFragmentArgs cartFragmentArgs = new CartFragmentArgs();
        boolean containsKey = com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, CartFragmentArgs.class,
                "tracking_nav_arg_bloomreach_path");
        HashMap hashMap = cartFragmentArgs.arguments;
        // A path that is present but null fails at once with IllegalArgumentException. An absent
        // path gets the default cart path, so after fromBundle the path is never null.
        if (containsKey) {
            String bloomreachPath = bundle.getString("tracking_nav_arg_bloomreach_path");
            if (bloomreachPath != null) {
                hashMap.put("tracking_nav_arg_bloomreach_path", bloomreachPath);
            } else {
                throw new IllegalArgumentException("Argument \"tracking_nav_arg_bloomreach_path\" is marked as non-null but was passed a null value.");
            }
        } else {
            hashMap.put("tracking_nav_arg_bloomreach_path", "https://app.example/cart");
        }
        // productEan is optional. A missing key still stores an explicit null, so the key is
        // always present after parsing, which the containsKey checks in equals depend on.
        if (bundle.containsKey("productEan")) {
            errorMessageKey = "errorMessage";
            hashMap.put("productEan", bundle.getString("productEan"));
        } else {
            errorMessageKey = "errorMessage";
            hashMap.put("productEan", null);
        }
        // errorMessageKey is "errorMessage" in both branches above. Like productEan, a missing or
        // null message is stored as null without any error.
        if (bundle.containsKey(errorMessageKey)) {
            hashMap.put(errorMessageKey, bundle.getString(errorMessageKey));
        } else {
            hashMap.put(errorMessageKey, null);
        }
        // The custom event is nullable in the same way and is never rejected.
        if (bundle.containsKey("tracking_nav_arg_custom_event")) {
            hashMap.put("tracking_nav_arg_custom_event", bundle.getString("tracking_nav_arg_custom_event"));
        } else {
            hashMap.put("tracking_nav_arg_custom_event", null);
        }
        // The screen name follows the path's rule: null is rejected, and a missing key gets the
        // default "cart", so after fromBundle it is never null.
        if (bundle.containsKey("tracking_nav_arg_screen_name")) {
            String string = bundle.getString("tracking_nav_arg_screen_name");
            if (string != null) {
                hashMap.put("tracking_nav_arg_screen_name", string);
            } else {
                throw new IllegalArgumentException("Argument \"tracking_nav_arg_screen_name\" is marked as non-null but was passed a null value.");
            }
        } else {
            hashMap.put("tracking_nav_arg_screen_name", "cart");
        }
        // All five keys are in the map at this point, whichever branches ran.
        return cartFragmentArgs;
    }

    /**
     * Each getter returns null both for a stored null and for an absent key, so it cannot tell the
     * two apart.
     */
    public final String getErrorMessage() {
        return (String) this.arguments.get("errorMessage");
    }

    public final String getProductEan() {
        return (String) this.arguments.get("productEan");
    }

    public final String getTrackingNavArgBloomreachPath() {
        return (String) this.arguments.get("tracking_nav_arg_bloomreach_path");
    }

    public final String getTrackingNavArgCustomEvent() {
        return (String) this.arguments.get("tracking_nav_arg_custom_event");
    }

    public final String getTrackingNavArgScreenName() {
        return (String) this.arguments.get("tracking_nav_arg_screen_name");
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int customEventHash = 0;
        int screenNameHash = 0;
        // The fields are folded in the order path, EAN, message, custom event, screen name, and
        // int overflow wraps silently. With an empty map (the no-argument constructor) every field
        // is 0: 31, then 961·31 = 29791, then 923521, then 28629151, which is returned.
        int hashCode2 = (getTrackingNavArgBloomreachPath() != null ? getTrackingNavArgBloomreachPath().hashCode() : 0) + 31;
        int i2 = 0;
        if (getProductEan() != null) {
            hashCode = getProductEan().hashCode();
        } else {
            hashCode = 0;
        }
        int i3 = ((hashCode2 * 31) + hashCode) * 31;
        if (getErrorMessage() != null) {
            i2 = getErrorMessage().hashCode();
        }
        int i4 = (i3 + i2) * 31;
        if (getTrackingNavArgCustomEvent() != null) {
            customEventHash = getTrackingNavArgCustomEvent().hashCode();
        }
        int i5 = (i4 + customEventHash) * 31;
        if (getTrackingNavArgScreenName() != null) {
            screenNameHash = getTrackingNavArgScreenName().hashCode();
        }
        return i5 + screenNameHash;
    }

    @Override
    public final String toString() {
        // Null values appear as the text "null".
        return "CartFragmentArgs{trackingNavArgBloomreachPath=" + getTrackingNavArgBloomreachPath() + ", productEan=" + getProductEan() + ", errorMessage=" + getErrorMessage() + ", trackingNavArgCustomEvent=" + getTrackingNavArgCustomEvent() + ", trackingNavArgScreenName=" + getTrackingNavArgScreenName() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // getClass equality means a subclass instance never equals this class, even with identical
        // arguments.
        if (obj != null && getClass() == obj.getClass()) {
            CartFragmentArgs cartFragmentArgs = (CartFragmentArgs) obj;
            // Each key is compared first by presence and then by value. After fromBundle, presence
            // differs only if the public map was edited or an instance was built with the
            // no-argument constructor.
            if (this.arguments.containsKey("tracking_nav_arg_bloomreach_path") != cartFragmentArgs.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                return false;
            }
            if (getTrackingNavArgBloomreachPath() != null) {
                if (!getTrackingNavArgBloomreachPath().equals(cartFragmentArgs.getTrackingNavArgBloomreachPath())) {
                    return false;
                }
            } else if (cartFragmentArgs.getTrackingNavArgBloomreachPath() != null) {
                return false;
            }
            if (this.arguments.containsKey("productEan") != cartFragmentArgs.arguments.containsKey("productEan")) {
                return false;
            }
            if (getProductEan() != null) {
                if (!getProductEan().equals(cartFragmentArgs.getProductEan())) {
                    return false;
                }
            } else if (cartFragmentArgs.getProductEan() != null) {
                return false;
            }
            if (this.arguments.containsKey("errorMessage") != cartFragmentArgs.arguments.containsKey("errorMessage")) {
                return false;
            }
            if (getErrorMessage() != null) {
                if (!getErrorMessage().equals(cartFragmentArgs.getErrorMessage())) {
                    return false;
                }
            } else if (cartFragmentArgs.getErrorMessage() != null) {
                return false;
            }
            if (this.arguments.containsKey("tracking_nav_arg_custom_event") != cartFragmentArgs.arguments.containsKey("tracking_nav_arg_custom_event")) {
                return false;
            }
            if (getTrackingNavArgCustomEvent() != null) {
                if (!getTrackingNavArgCustomEvent().equals(cartFragmentArgs.getTrackingNavArgCustomEvent())) {
                    return false;
                }
            } else if (cartFragmentArgs.getTrackingNavArgCustomEvent() != null) {
                return false;
            }
            if (this.arguments.containsKey("tracking_nav_arg_screen_name") != cartFragmentArgs.arguments.containsKey("tracking_nav_arg_screen_name")) {
                return false;
            }
            // The last key sets equal instead of returning early; the result is the same.
            if (getTrackingNavArgScreenName() != null) {
                if (!getTrackingNavArgScreenName().equals(cartFragmentArgs.getTrackingNavArgScreenName())) {
                    equal = false;
                }
            } else if (cartFragmentArgs.getTrackingNavArgScreenName() != null) {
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
