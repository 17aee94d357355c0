package com.fentavio.peltedor.analytics

/**
 * Product events the stories hand to the host to carry out.
 */
enum class PeltedorEvent {
    StoryProductAdded,
    StoryProductUpdated,
    StoryProductRemoved,
    StoryWishlistAdded
}
