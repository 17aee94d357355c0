/*
 * Defines a FloatProperty that animates the corner radius of a view's GradientDrawable background.
 */
package com.lorrilix.util.util

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import at.quaratro.additiveanimations.helper.FloatProperty

val GradientDrawable.cornerRadiusProperty: FloatProperty<View>
    get() {
        // Reads and writes view.background rather than the receiver drawable; a view whose
        // background is not a GradientDrawable reads as 0 and ignores writes.
        return FloatProperty.create("cornerRadiusProperty", { view: View ->
            // GradientDrawable.getCornerRadius is only available from API 24 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                (view.background as? GradientDrawable)?.cornerRadius ?: 0f
            } else {
                0f
            }
        }, { view: View, value: Float ->
            (view.background as? GradientDrawable)?.apply {
                cornerRadius = value
            }
        })
    }
