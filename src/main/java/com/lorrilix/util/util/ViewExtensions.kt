/*
 * Gives a view a generated id only when it has none.
 */
@file:JvmName("ViewExtensions")

package com.lorrilix.util.util

import android.view.View

fun View.generateViewIdIfNeeded() {
    if (id == View.NO_ID) {
        id = View.generateViewId()
    }
}
