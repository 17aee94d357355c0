/*
 * Navigation key for the detail page of one license, identified only by its index.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.navigation3.runtime.NavKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LicenseDetailKey implements NavKey {
    private final int index;

    public LicenseDetailKey(int index) {
        this.index = index;
    }


    public final int getIndex() {
        return this.index;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Two keys are equal exactly when their indexes match, so new LicenseDetailKey(3) equals
        // another LicenseDetailKey(3).
        return (obj instanceof LicenseDetailKey) && this.index == ((LicenseDetailKey) obj).index;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so index 3 hashes to 3, which keeps hashCode
        // consistent with equals.
        return Integer.hashCode(this.index);
    }

    @Override // java.lang.Object
    @NotNull
    public final String toString() {
        return "LicenseDetailKey(index=" + this.index + ")";
    }
}
