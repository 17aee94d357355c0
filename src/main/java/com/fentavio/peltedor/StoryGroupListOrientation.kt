package com.fentavio.peltedor

/**
 * Direction the story group list scrolls in.
 */
enum class StoryGroupListOrientation {
    Horizontal,
    Vertical
}
