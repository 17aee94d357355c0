/*
 * Builds a new round-capped, dithered, anti-aliased stroke Paint on each call. The colour and
 * width come from the style object at the time of the call, so a change to the style shows up in
 * the next Paint built.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.graphics.Paint

internal class StrokePaintProvider(
    val style: ObserverCallback
) : () -> Paint {
    override fun invoke(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setStyle(Paint.Style.STROKE)
            color = this@StrokePaintProvider.style.strokeColor
            strokeWidth = this@StrokePaintProvider.style.strokeWidth
            strokeCap = Paint.Cap.ROUND
            isDither = true
            isAntiAlias = true
        }
    }
}
