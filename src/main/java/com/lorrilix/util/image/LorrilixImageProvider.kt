/*
 * Declares a lookup from LorrilixImage keys to drawable resource ids, reached through one
 * companion instance that must be assigned before any lookup.
 */
package com.lorrilix.util.image

import androidx.annotation.DrawableRes

interface LorrilixImageProvider {

    companion object {
        /**
         * please implement me
         */
        @JvmStatic
        lateinit var instance: LorrilixImageProvider
    }

    @DrawableRes
    fun getImageResId(lorrilixImage: LorrilixImage): Int
    fun setImageResId(lorrilixImage: LorrilixImage, @DrawableRes resId: Int)

    fun setImageResIds(map: Map<LorrilixImage, Int>)
}
