/*
 * Builds the composable lambda for the detail back icon once, in the static initializer, so every
 * getDetailBackIcon call returns the same object.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class DetailBackIconHolder {
    public static final int STABILITY_FLAG;
    @NotNull
    private static final Function2 detailBackIcon;

    static {
        STABILITY_FLAG = 0;
        DetailBackIconContent content = DetailBackIconContent.INSTANCE;
        detailBackIcon = new ComposableLambdaImpl(-1776608877, false, content);
    }

    @NotNull
    public static final Function2 getDetailBackIcon() {
        // Never null once class initialization has finished.
        return detailBackIcon;
    }
}
