package com.fentavio.peltedor.storylylist

/** A view's size in pixels (0 for a side not laid out yet). */
internal data class ScreenSize(val width: Int, val height: Int)
