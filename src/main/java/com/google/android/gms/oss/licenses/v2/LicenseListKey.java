/*
 * Field-less navigation key for the license list. The private constructor leaves INSTANCE as the
 * only instance, so identity equality is enough.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.navigation3.runtime.NavKey;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class LicenseListKey implements NavKey {

    @NotNull
    public static final LicenseListKey INSTANCE = new LicenseListKey();


    private LicenseListKey() {
    }
}
