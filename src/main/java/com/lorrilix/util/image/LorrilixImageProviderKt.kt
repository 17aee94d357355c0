/*
 * Extension functions that put LorrilixImage drawables on views by asking the shared
 * LorrilixImageProvider.instance for resource ids, so that instance must be assigned before they
 * are called.
 */
@file:JvmName("LorrilixImageProviderKt")

package com.lorrilix.util.image

import android.widget.ImageView
import android.widget.TextView

fun ImageView.setLorrilixImage(lorrilixImage: LorrilixImage) {
    // Throws if LorrilixImageProvider.instance has not been assigned yet.
    setImageResource(LorrilixImageProvider.instance.getImageResId(lorrilixImage))
}

fun TextView.setLorrilixImages(start: LorrilixImage? = null,
                               top: LorrilixImage? = null,
                               end: LorrilixImage? = null,
                               bottom: LorrilixImage? = null) {

    // A null position passes 0, which this Android call treats as no drawable on that side; for
    // example, setting only top leaves start, end and bottom empty.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (start != null) LorrilixImageProvider.instance.getImageResId(start) else 0,
            if (top != null) LorrilixImageProvider.instance.getImageResId(top) else 0,
            if (end != null) LorrilixImageProvider.instance.getImageResId(end) else 0,
            if (bottom != null) LorrilixImageProvider.instance.getImageResId(bottom) else 0)
}
