package com.lorrilix.core.networking.base

/**
 * How a position's points on the store map are read: one point, or the outline of an area.
 */
enum class PositionType {
    POINT,
    AREA
}
