/*
 * Builds a new anti-aliased fill Paint on each call, using the style object's fillColor.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.graphics.Paint

internal class FillPaintProvider(
    val style: ObserverCallback
) : () -> Paint {
    /**
     * fillColor is read on each call, so a style change shows up in the next Paint built.
     */
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setStyle(Paint.Style.FILL)
        color = this@FillPaintProvider.style.fillColor
    }
}
