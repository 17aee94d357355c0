/*
 * Reads and holds the navigation arguments of the free coupon sheet. fromBundle copies the
 * required ean string out of a Bundle into the arguments map, and getEan, equals, hashCode and
 * toString all read from that map.
 */
package de.ralmetra.app.android.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import java.util.HashMap;

public class FreeCouponSheetFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static FreeCouponSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FreeCouponSheetFragmentArgs __result = new FreeCouponSheetFragmentArgs();
        // A missing ean key and a present but null ean both throw IllegalArgumentException, so
        // every instance returned by fromBundle holds a non-null ean.
        if (MiscUtils.bundleContainsKey(bundle, FreeCouponSheetFragmentArgs.class, "ean")) {
            String ean;
            ean = bundle.getString("ean");
            if (ean == null) {
                throw new IllegalArgumentException("Argument \"ean\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ean", ean);
        } else {
            throw new IllegalArgumentException("Required argument \"ean\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getEan() {
        return (String) arguments.get("ean");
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
        FreeCouponSheetFragmentArgs that = (FreeCouponSheetFragmentArgs) object;
        // Key presence is compared first, so an instance without the key never equals one whose
        // ean was stored, even when it was stored as null.
        if (arguments.containsKey("ean") != that.arguments.containsKey("ean")) {
            return false;
        }
        if (getEan() != null ? !getEan().equals(that.getEan()) : that.getEan() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a single field the hash is 31 plus the ean's hash; for a null ean it is 31.
        result = 31 * result + (getEan() != null ? getEan().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FreeCouponSheetFragmentArgs{"
                + "ean=" + getEan()
                + "}";
    }

    public static final class Builder {
    }
}
