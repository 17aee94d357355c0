package com.fentavio.peltedor

import android.view.View

/**
 * Layout direction of the stories UI; [layoutDirection] is the matching View layout direction.
 */
enum class PeltedorLayoutDirection(val layoutDirection: Int) {
    LTR(View.LAYOUT_DIRECTION_LTR),
    RTL(View.LAYOUT_DIRECTION_RTL)
}
