/*
 * Singleton LicenseState that marks the loading phase.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LoadingState implements LicenseState {

    @NotNull
    public static final LoadingState INSTANCE = new LoadingState();


    private LoadingState() {
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Every LoadingState counts as equal, and because the constructor is private the only one
        // that exists is INSTANCE.
        return !(obj instanceof LoadingState) ? false : true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed constant, so equal objects always hash alike.
        return -993319161;
    }

    @Override // java.lang.Object
    @NotNull
    public final String toString() {
        return "Loading";
    }
}
