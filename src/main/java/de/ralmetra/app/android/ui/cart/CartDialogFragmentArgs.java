/*
 * Reads the cart dialog's four navigation arguments out of a Bundle into a string-keyed map and
 * exposes them through typed getters, equals, hashCode and toString. fromBundle always stores all
 * four keys: null for an absent optional string, and the default "cart" for an absent screen name.
 * The getters apply no defaults of their own, so they return exactly what fromBundle stored or
 * what a caller later wrote into the public map.
 */
package de.ralmetra.app.android.ui.cart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;


import java.util.HashMap;

public class CartDialogFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; every getter casts its entry to String, so a non-String
     * value stored here makes that getter throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static CartDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CartDialogFragmentArgs __result = new CartDialogFragmentArgs();
        // Only this key goes through the containsKey helper, which sets the Bundle's class loader
        // before checking; the later keys call bundle.containsKey directly.
        if (containsKey(bundle, "productEan")) {
            __result.arguments.put("productEan", bundle.getString("productEan"));
        } else {
            __result.arguments.put("productEan", null);
        }
        // An absent optional key and a key present with a null value both become a null entry, so
        // the getters cannot tell the two apart.
        if (bundle.containsKey("errorMessage")) {
            String errorMessage;
            errorMessage = bundle.getString("errorMessage");
            __result.arguments.put("errorMessage", errorMessage);
        } else {
            __result.arguments.put("errorMessage", null);
        }
        if (bundle.containsKey("trackingNavigateToEventName")) {
            String trackingNavigateToEventName;
            trackingNavigateToEventName = bundle.getString("trackingNavigateToEventName");
            __result.arguments.put("trackingNavigateToEventName", trackingNavigateToEventName);
        } else {
            __result.arguments.put("trackingNavigateToEventName", null);
        }
        // The key is the literal text shown, used as is by Bundle, so whoever fills the Bundle
        // must use exactly the same text.
        if (bundle.containsKey("@string/nav_arg_tracking_screen_name")) {
            String StringNavArgTrackingScreenName;
            StringNavArgTrackingScreenName = bundle.getString("@string/nav_arg_tracking_screen_name");
            // Present but null is rejected with IllegalArgumentException, unlike the three
            // optional strings above; an absent key falls back to "cart".
            if (StringNavArgTrackingScreenName == null) {
                throw new IllegalArgumentException("Argument \"@string/nav_arg_tracking_screen_name\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("@string/nav_arg_tracking_screen_name", StringNavArgTrackingScreenName);
        } else {
            __result.arguments.put("@string/nav_arg_tracking_screen_name", "cart");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getProductEan() {
        return (String) arguments.get("productEan");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getErrorMessage() {
        return (String) arguments.get("errorMessage");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTrackingNavigateToEventName() {
        return (String) arguments.get("trackingNavigateToEventName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTrackingScreenName() {
        return (String) arguments.get("@string/nav_arg_tracking_screen_name");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CartDialogFragmentArgs that = (CartDialogFragmentArgs) object;
        // For each key, presence is compared before value; maps filled by fromBundle hold all four
        // keys, so for them only the values decide.
        if (arguments.containsKey("productEan") != that.arguments.containsKey("productEan")) {
            return false;
        }
        if (getProductEan() != null ? !getProductEan().equals(that.getProductEan()) : that.getProductEan() != null) {
            return false;
        }
        if (arguments.containsKey("errorMessage") != that.arguments.containsKey("errorMessage")) {
            return false;
        }
        if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
            return false;
        }
        if (arguments.containsKey("trackingNavigateToEventName") != that.arguments.containsKey("trackingNavigateToEventName")) {
            return false;
        }
        if (getTrackingNavigateToEventName() != null ? !getTrackingNavigateToEventName().equals(that.getTrackingNavigateToEventName()) : that.getTrackingNavigateToEventName() != null) {
            return false;
        }
        if (arguments.containsKey("@string/nav_arg_tracking_screen_name") != that.arguments.containsKey("@string/nav_arg_tracking_screen_name")) {
            return false;
        }
        if (getTrackingScreenName() != null ? !getTrackingScreenName().equals(that.getTrackingScreenName()) : that.getTrackingScreenName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only values feed the hash, which keeps it consistent with equals; with all four values
        // null, four rounds of 31 * result + 0 starting from 1 give 923521.
        int result = 1;
        result = 31 * result + (getProductEan() != null ? getProductEan().hashCode() : 0);
        result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
        result = 31 * result + (getTrackingNavigateToEventName() != null ? getTrackingNavigateToEventName().hashCode() : 0);
        result = 31 * result + (getTrackingScreenName() != null ? getTrackingScreenName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The screen name is labelled StringNavArgTrackingScreenName here, not by its getter's
        // name.
        return "CartDialogFragmentArgs{"
                + "productEan=" + getProductEan()
                + ", errorMessage=" + getErrorMessage()
                + ", trackingNavigateToEventName=" + getTrackingNavigateToEventName()
                + ", StringNavArgTrackingScreenName=" + getTrackingScreenName()
                + "}";
    }

    public static final class Builder {
    }

    // Was the shrunk helper a_2.x(cls, bundle, key) (nowhere): sets the class loader, then checks the key.
    private static boolean containsKey(Bundle bundle, String key) {
        // The loader is used if the Bundle still has to unparcel its contents when containsKey
        // first reads it.
        bundle.setClassLoader(CartDialogFragmentArgs.class.getClassLoader());
        return bundle.containsKey(key);
    }
}
