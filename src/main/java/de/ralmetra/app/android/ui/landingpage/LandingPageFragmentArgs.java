/*
 * Holds the landing page's navigation arguments, page and previewKey, in a map filled from either
 * a Bundle or a SavedStateHandle. Both factories require both keys to be present and page to be
 * non-null, and throw IllegalArgumentException otherwise; previewKey may hold null. equals,
 * hashCode and toString read values back through getPage and getPreviewKey.
 */
package de.ralmetra.app.android.ui.landingpage;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LandingPageFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by argument name; its values are Strings, cast back by the getters.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static LandingPageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LandingPageFragmentArgs landingPageFragmentArgs = new LandingPageFragmentArgs();
        // Key presence is checked before the value is read, so a missing page and a page stored as
        // null produce different messages.
        if (!com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, LandingPageFragmentArgs.class, "page")) {
            throw new IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("page");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
        }
        HashMap map = landingPageFragmentArgs.arguments;
        map.put("page", string);
        // Only presence is required for previewKey; a key mapped to null is stored as null without
        // error.
        if (!bundle.containsKey("previewKey")) {
            throw new IllegalArgumentException("Required argument \"previewKey\" is missing and does not have an android:defaultValue");
        }
        map.put("previewKey", bundle.getString("previewKey"));
        return landingPageFragmentArgs;
    }

    public static LandingPageFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LandingPageFragmentArgs landingPageFragmentArgs = new LandingPageFragmentArgs();
        if (!savedStateHandle.contains("page")) {
            throw new IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue");
        }
        String str = (String) savedStateHandle.get("page");
        if (str == null) {
            throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
        }
        HashMap map = landingPageFragmentArgs.arguments;
        map.put("page", str);
        // Same rules as fromBundle: previewKey must exist, but its value is not checked.
        if (!savedStateHandle.contains("previewKey")) {
            throw new IllegalArgumentException("Required argument \"previewKey\" is missing and does not have an android:defaultValue");
        }
        map.put("previewKey", (String) savedStateHandle.get("previewKey"));
        return landingPageFragmentArgs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LandingPageFragmentArgs landingPageFragmentArgs = (LandingPageFragmentArgs) obj;
        HashMap map = this.arguments;
        HashMap otherMap = landingPageFragmentArgs.arguments;
        // Key presence is compared before values, so an object missing a key and one holding that
        // key as null are unequal.
        if (map.containsKey("page") != otherMap.containsKey("page")) {
            return false;
        }
        if (getPage() == null ? landingPageFragmentArgs.getPage() != null : !getPage().equals(landingPageFragmentArgs.getPage())) {
            return false;
        }
        if (map.containsKey("previewKey") != otherMap.containsKey("previewKey")) {
            return false;
        }
        return getPreviewKey() == null ? landingPageFragmentArgs.getPreviewKey() == null : getPreviewKey().equals(landingPageFragmentArgs.getPreviewKey());
    }

    /**
     * Returns null when page was never put, for example on an instance built with the no-argument
     * constructor.
     */
    public final String getPage() {
        return (String) this.arguments.get("page");
    }

    public final String getPreviewKey() {
        return (String) this.arguments.get("previewKey");
    }

    @Override
    public final int hashCode() {
        // Combines page, then previewKey, with 31 as multiplier and null counted as 0; with both
        // null, the result is (0 + 31) * 31 + 0 = 961.
        return ((getPage() != null ? getPage().hashCode() : 0) + 31) * 31 + (getPreviewKey() != null ? getPreviewKey().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LandingPageFragmentArgs{page=" + getPage() + ", previewKey=" + getPreviewKey() + "}";
    }

    public static final class Builder {
    }
}
