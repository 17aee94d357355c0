/*
 * Reads the dialog's three navigation arguments from a Bundle into a map and exposes them through
 * typed getters. fromBundle fills the map: it rejects a missing or null EAN array, and fills the
 * optional tracking flag and catalog URL with false and null when they are absent. equals,
 * hashCode and toString all read through the getters, not the map.
 */
package de.ralmetra.app.android.ui.promotion;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Navigation arguments of {@link ProductGroupDialogFragment}.
 */
public class ProductGroupDialogFragmentArgs implements NavArgs {

    public final HashMap values = new HashMap();

    @NonNull
    public static ProductGroupDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProductGroupDialogFragmentArgs __result = new ProductGroupDialogFragmentArgs();
        // Presence check for the required argument
        if (MiscUtils.bundleContainsKey(bundle, ProductGroupDialogFragmentArgs.class, "productEanList")) {
            String[] productEanList;
            productEanList = bundle.getStringArray("productEanList");
            if (productEanList == null) {
                throw new IllegalArgumentException("Argument \"productEanList\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("productEanList", productEanList);
        } else {
            throw new IllegalArgumentException("Required argument \"productEanList\" is"
                    + " missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isBlaetterkatalogTrackingEnabled")) {
            boolean isBlaetterkatalogTrackingEnabled;
            isBlaetterkatalogTrackingEnabled = bundle.getBoolean("isBlaetterkatalogTrackingEnabled");
            __result.values.put("isBlaetterkatalogTrackingEnabled", isBlaetterkatalogTrackingEnabled);
        } else {
            // Because defaults are put here, every map from fromBundle holds all three keys, and
            // the unboxing getter below relies on that.
            __result.values.put("isBlaetterkatalogTrackingEnabled", false);
        }
        if (bundle.containsKey("catalogUrl")) {
            String catalogUrl;
            catalogUrl = bundle.getString("catalogUrl");
            // A present key whose value is null, or is not a String, gives null from getString,
            // the same result as the absent case.
            __result.values.put("catalogUrl", catalogUrl);
        } else {
            __result.values.put("catalogUrl", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getCatalogUrl() {
        return (String) values.get("catalogUrl");
    }

    @SuppressWarnings("unchecked")
    public final boolean getIsBlaetterkatalogTrackingEnabled() {
        // Casting to boolean unboxes the stored Boolean. On a map without this key the cast of
        // null throws NullPointerException, so the instance needs to come from fromBundle.
        return (boolean) values.get("isBlaetterkatalogTrackingEnabled");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String[] getProductEanList() {
        return (String[]) values.get("productEanList");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProductGroupDialogFragmentArgs that = (ProductGroupDialogFragmentArgs) object;
        if (values.containsKey("productEanList") != that.values.containsKey("productEanList")) {
            return false;
        }
        if (getProductEanList() != null ? !getProductEanList().equals(that.getProductEanList()) : that.getProductEanList() != null) {
            return false;
        }
        if (values.containsKey("isBlaetterkatalogTrackingEnabled") != that.values.containsKey("isBlaetterkatalogTrackingEnabled")) {
            return false;
        }
        if (getIsBlaetterkatalogTrackingEnabled() != that.getIsBlaetterkatalogTrackingEnabled()) {
            return false;
        }
        if (values.containsKey("catalogUrl") != that.values.containsKey("catalogUrl")) {
            return false;
        }
        if (getCatalogUrl() != null ? !getCatalogUrl().equals(that.getCatalogUrl()) : that.getCatalogUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Worked example: with an empty EAN array, the flag true and no URL, Arrays.hashCode gives
        // 1, so result goes 31*1+1 = 32, then 31*32+1 = 993, then 31*993+0 = 30783.
        result = 31 * result + java.util.Arrays.hashCode(getProductEanList());
        result = 31 * result + (getIsBlaetterkatalogTrackingEnabled() ? 1 : 0);
        result = 31 * result + (getCatalogUrl() != null ? getCatalogUrl().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ProductGroupDialogFragmentArgs{"
                + "productEanList=" + getProductEanList()
                + ", isBlaetterkatalogTrackingEnabled=" + getIsBlaetterkatalogTrackingEnabled()
                + ", catalogUrl=" + getCatalogUrl()
                + "}";
    }

    public static final class Builder {}
}
