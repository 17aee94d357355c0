/*
 * Immutable holder of four integer insets: start, top, end, bottom.
 */
package com.lorrilix.core.search

data class EdgeInsets(
    val start: Int,
    val top: Int,
    val end: Int,
    val bottom: Int
)
