package com.fentavio.peltedor.analytics

/**
 * Product events of the vertical feed the host carries out.
 */
enum class ZentaBexEvent {
    ZentaBexProductAdded,
    ZentaBexProductUpdated,
    ZentaBexProductRemoved,
    ZentaBexWishlistAdded
}
