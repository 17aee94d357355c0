/*
 * True when the view's resolved layout direction is left-to-right, false for right-to-left.
 */
package com.fentavio.peltedor.util

import android.view.View

internal val View.isLayoutDirectionLtr get() = layoutDirection == View.LAYOUT_DIRECTION_LTR
