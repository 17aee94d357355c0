/*
 * Creates the list back icon's composable lambda once, during class initialization, and
 * getListBackIcon returns that same object to every caller.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ListBackIconHolder {
    /**
     * Always 0; ListBackIconContent reads it.
     */
    public static final int STABILITY_FLAG;
    @NotNull
    private static final Function2 listBackIcon;

    static {
        STABILITY_FLAG = 0;
        ListBackIconContent content = ListBackIconContent.INSTANCE;
        listBackIcon = new ComposableLambdaImpl(1786896358, false, content);
    }

    @NotNull
    public static final Function2 getListBackIcon() {
        return listBackIcon;
    }
}
