/*
 * Reads PageFragment's navigation arguments from a Bundle and exposes them as typed getters.
 * fromBundle demands all three keys and stores the values in a map. equals, hashCode and toString
 * all work from that map, so two instances compare equal when they hold the same keys and values.
 */
package de.ralmetra.app.android.ui.page;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PageFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static PageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PageFragmentArgs __result = new PageFragmentArgs();
        // Sets the class loader before any read so values stored in the bundle can be rebuilt with
        // this app's classes.
        bundle.setClassLoader(PageFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("page")) {
            String page;
            page = bundle.getString("page");
            // page must be present and non-null; a missing key and a null value both throw
            // IllegalArgumentException.
            if (page == null) {
                throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("page", page);
        } else {
            throw new IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isPreview")) {
            boolean isPreview;
            isPreview = bundle.getBoolean("isPreview");
            __result.arguments.put("isPreview", isPreview);
        } else {
            throw new IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue");
        }
        // previewToken must be present as a key but may hold null, which is stored as is.
        if (bundle.containsKey("previewToken")) {
            String previewToken;
            previewToken = bundle.getString("previewToken");
            __result.arguments.put("previewToken", previewToken);
        } else {
            throw new IllegalArgumentException("Required argument \"previewToken\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final boolean getIsPreview() {
        // Unboxing relies on the isPreview entry that fromBundle always puts; without that entry
        // this throws NullPointerException.
        return (boolean) arguments.get("isPreview");
    }

    @SuppressWarnings("unchecked")
    public final String getPage() {
        return (String) arguments.get("page");
    }

    @SuppressWarnings("unchecked")
    public final String getPreviewToken() {
        return (String) arguments.get("previewToken");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PageFragmentArgs that = (PageFragmentArgs) object;
        // Key presence is compared before each value, so an absent key and a key mapped to null
        // are told apart.
        if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
            return false;
        }
        if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
            return false;
        }
        if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
            return false;
        }
        if (getIsPreview() != that.getIsPreview()) {
            return false;
        }
        if (arguments.containsKey("previewToken") != that.arguments.containsKey("previewToken")) {
            return false;
        }
        if (getPreviewToken() != null ? !getPreviewToken().equals(that.getPreviewToken()) : that.getPreviewToken() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Combines the fields with the usual 31 multiplier. For page null, isPreview true and
        // token null the result is ((1*31+0)*31+1)*31+0 = 29822.
        result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
        result = 31 * result + (getIsPreview() ? 1 : 0);
        result = 31 * result + (getPreviewToken() != null ? getPreviewToken().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "PageFragmentArgs{"
                + "page=" + getPage()
                + ", isPreview=" + getIsPreview()
                + ", previewToken=" + getPreviewToken()
                + "}";
    }

    public static final class Builder {
    }
}
