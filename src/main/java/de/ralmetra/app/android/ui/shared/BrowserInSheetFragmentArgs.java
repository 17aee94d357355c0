/*
 * Carries the browser sheet's one navigation argument, a Uri under the key "url", between a Bundle
 * and typed access. fromBundle reads and checks it into the arguments map, getUrl reads it back,
 * and toBundle writes it out again. equals and hashCode look at nothing but that url.
 */
package de.ralmetra.app.android.ui.shared;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of BrowserInSheetFragment: the url the sheet loads.
 */
public class BrowserInSheetFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static BrowserInSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BrowserInSheetFragmentArgs __result = new BrowserInSheetFragmentArgs();
        // The bundle gets this class's loader before getParcelable unparcels the stored value.
        bundle.setClassLoader(BrowserInSheetFragmentArgs.class.getClassLoader());
        // A missing key and a null value both throw IllegalArgumentException, so an instance from
        // fromBundle always holds a non-null Uri.
        if (bundle.containsKey("url")) {
            Uri url = (Uri) bundle.getParcelable("url");
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("url", url);
        } else {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public Uri getUrl() {
        return (Uri) arguments.get("url");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An args object whose map has no url yields an empty bundle rather than throwing.
        if (arguments.containsKey("url")) {
            __result.putParcelable("url", (Parcelable) arguments.get("url"));
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BrowserInSheetFragmentArgs that = (BrowserInSheetFragmentArgs) object;
        return getUrl() != null ? getUrl().equals(that.getUrl()) : that.getUrl() == null;
    }

    @Override
    public int hashCode() {
        // Example: a null url hashes to 31, and any other url to 31 plus the Uri's own hash,
        // matching equals.
        return 31 + (getUrl() != null ? getUrl().hashCode() : 0);
    }
}
