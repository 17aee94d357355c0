/*
 * Holds the navigation argument of the receipt PDF screen. fromBundle copies the required string
 * receiptId into a map, and getReceiptId, equals, hashCode and toString all read that one map
 * entry.
 */
package de.ralmetra.app.android.ui.purchases;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReceiptPdfFragmentArgs implements NavArgs {
    /**
     * Only fromBundle fills this map; an instance made with new holds no entry, so getReceiptId
     * returns null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ReceiptPdfFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ReceiptPdfFragmentArgs __result = new ReceiptPdfFragmentArgs();
        // Two failures are kept apart: when this check fails the else branch throws, and when it
        // passes but the stored value is null the check below throws, both with
        // IllegalArgumentException.
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, ReceiptPdfFragmentArgs.class, "receiptId")) {
            String receiptId;
            receiptId = bundle.getString("receiptId");
            if (receiptId == null) {
                throw new IllegalArgumentException("Argument \"receiptId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("receiptId", receiptId);
        } else {
            throw new IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final String getReceiptId() {
        return (String) arguments.get("receiptId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReceiptPdfFragmentArgs that = (ReceiptPdfFragmentArgs) object;
        // Key presence is compared before the value, so an instance without the key never equals
        // one that has it.
        if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
            return false;
        }
        if (getReceiptId() != null ? !getReceiptId().equals(that.getReceiptId()) : that.getReceiptId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Starts from 1, so an id whose hash is h gives 31 + h, and a null id gives 31.
        result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ReceiptPdfFragmentArgs{"
                + "receiptId=" + getReceiptId()
                + "}";
    }

    public static final class Builder {
    }
}
