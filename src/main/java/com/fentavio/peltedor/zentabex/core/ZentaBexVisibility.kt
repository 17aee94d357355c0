package com.fentavio.peltedor.zentabex.core

/**
 * Whether a part of the player (the footer, the feed group holder) is shown or hidden.
 */
enum class ZentaBexVisibility {
    SHOW,
    HIDE
}
