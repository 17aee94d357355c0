package com.fentavio.peltedor

/**
 * Kind of media a story shows.
 */
enum class StoryType {
    Image,
    Video,
    LongVideo
}
