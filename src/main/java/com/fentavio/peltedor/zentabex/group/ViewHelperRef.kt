/*
 * On each call, reports whether the wrapped view lays out left-to-right.
 */
package com.fentavio.peltedor.zentabex.group

import android.view.View
import com.fentavio.peltedor.util.isLayoutDirectionLtr

internal class ViewHelperRef(private val view: View) : () -> Boolean {
    override fun invoke(): Boolean = view.isLayoutDirectionLtr
}
