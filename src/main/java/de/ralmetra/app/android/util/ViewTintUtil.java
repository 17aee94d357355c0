package de.ralmetra.app.android.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

/**
 * Tints view backgrounds with a colour resource.
 */
public class ViewTintUtil {

    /**
     * The view keeps its background drawable; only its tint becomes the given colour.
     */
    public static void tintBackground(@NonNull View view, @NonNull Context context, @ColorRes int colorRes) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }
}
