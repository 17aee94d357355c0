package com.fentavio.peltedor.zentabex

/**
 * How the video feed is played: one group, a feed of groups, or one feed group.
 */
enum class VFPlayMode {
    Default,
    Feed,
    FeedGroup
}
