/*
 * Holds the dorriLiaId argument in a raw HashMap. Either of two static factories fills it, one
 * reading a Bundle and one a SavedStateHandle. equals, hashCode and toString all read the value
 * through getDorriLiaId.
 */
package de.ralmetra.app.android.ui.dorrilia;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the DorriLia screen. dorriLiaId is optional and may be null.
 */
public class DorriLiaFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static DorriLiaFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DorriLiaFragmentArgs dorriLiaFragmentArgs = new DorriLiaFragmentArgs();
        // When the bundle lacks dorriLiaId, null is still stored under the key. Args built here
        // therefore always contain the key.
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, DorriLiaFragmentArgs.class, "dorriLiaId")) {
            // getString returns null when the stored value is not a String, so a wrongly typed
            // entry ends up as null instead of throwing.
            dorriLiaFragmentArgs.arguments.put("dorriLiaId", bundle.getString("dorriLiaId"));
        } else {
            dorriLiaFragmentArgs.arguments.put("dorriLiaId", null);
        }
        return dorriLiaFragmentArgs;
    }

    @NonNull
    public static DorriLiaFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        DorriLiaFragmentArgs dorriLiaFragmentArgs = new DorriLiaFragmentArgs();
        if (savedStateHandle.contains("dorriLiaId")) {
            // Unlike the Bundle path, this cast throws ClassCastException when the handle holds a
            // non-String value; a stored null passes through.
            dorriLiaFragmentArgs.arguments.put("dorriLiaId", (String) savedStateHandle.get("dorriLiaId"));
        } else {
            dorriLiaFragmentArgs.arguments.put("dorriLiaId", null);
        }
        return dorriLiaFragmentArgs;
    }

    /**
     * Returns null both for a null value and for a missing key, since HashMap.get does not tell
     * them apart.
     */
    public final String getDorriLiaId() {
        return (String) this.arguments.get("dorriLiaId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DorriLiaFragmentArgs dorriLiaFragmentArgs = (DorriLiaFragmentArgs) obj;
        // Key presence is compared first. An object whose map holds dorriLiaId as null differs
        // from one whose map lacks the key, even though getDorriLiaId returns null for both.
        if (this.arguments.containsKey("dorriLiaId") != dorriLiaFragmentArgs.arguments.containsKey("dorriLiaId")) {
            return false;
        }
        if (getDorriLiaId() != null) {
            if (!getDorriLiaId().equals(dorriLiaFragmentArgs.getDorriLiaId())) {
                return false;
            }
        } else if (dorriLiaFragmentArgs.getDorriLiaId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int idHash;
        // The hash is 31 plus the id's hash: null gives 31, and "a" (hash 97) gives 128. Key
        // presence is not hashed, so two objects that equals tells apart can share a hash.
        int base = 1 * 31;
        if (getDorriLiaId() != null) {
            idHash = getDorriLiaId().hashCode();
        } else {
            idHash = 0;
        }
        return base + idHash;
    }

    @Override
    public final String toString() {
        return "DorriLiaFragmentArgs{dorriLiaId=" + getDorriLiaId() + "}";
    }

    public static final class Builder {
    }
}
