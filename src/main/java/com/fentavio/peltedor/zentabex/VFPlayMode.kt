package com.fentavio.peltedor.zentabex

/**
 * How the video feed is played: one group, a feed of groups, or one feed group.
 */
enum class VFPlayMode {
    Default,
    Feed,
    FeedGroup;

    companion object {
        /**
         * The mode a deep link's "play" value names ("default", "feed", "feed-group"; case, "-"
         * and "_" ignored); any other value plays by default.
         */
        @JvmStatic
        fun getFromValue(value: String): VFPlayMode {
            val key = value.replace("-", "").replace("_", "")
            return values().firstOrNull { it.name.equals(key, ignoreCase = true) } ?: Default
        }
    }
}
