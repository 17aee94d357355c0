package com.fentavio.peltedor

/**
 * Whether a story may be shared.
 */
enum class ShareType {
    Enabled,
    Disabled
}
