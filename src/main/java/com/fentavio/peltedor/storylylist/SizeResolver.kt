package com.fentavio.peltedor.storylylist

import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.PeltedorStyleData

/**
 * Follows the size a stories view is given: a side it is given none of (0) is sized by the view
 * itself ("auto"). [onSizeResolved] is told when the size changes.
 */
internal class SizeResolver {

    var onSizeResolved: (() -> Unit)? = null

    var isWidthAuto: Boolean = true
        private set
    var isHeightAuto: Boolean = true
        private set

    private var lastSize: ScreenSize? = null

    /** Takes [size] for [config] and [style]; with [notify], a change is told to [onSizeResolved]. */
    fun resolve(config: STRConfig, style: PeltedorStyleData?, size: ScreenSize, notify: Boolean) {
        if (size == lastSize) return
        lastSize = size
        isWidthAuto = size.width <= 0
        isHeightAuto = size.height <= 0
        if (notify) onSizeResolved?.invoke()
    }
}
