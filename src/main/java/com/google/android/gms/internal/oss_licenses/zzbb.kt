/*
 * Exposes a constant zero, and loading the companion first passes a class-path string to zzce.zza.
 */
package com.google.android.gms.internal.oss_licenses

public class zzbb {
    public companion object {
        @JvmField
        public val zza: Int = 0

        init {
            zzce.zza("com/google/apps/tiktok/tracing/TraceThreadContextElementKt")
        }
    }
}
