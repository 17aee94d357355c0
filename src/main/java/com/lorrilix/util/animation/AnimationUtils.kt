package com.lorrilix.util.animation

class AnimationUtils {
    companion object {
        @JvmStatic
        fun clamp(from: Float, to: Float, value: Float): Float {
            return Math.max(from, Math.min(to, value))
        }

        // progress is clamped to 0..1 before interpolating between from and to
        @JvmStatic
        fun lerp(from: Float, to: Float, progress: Float): Float {
            return from + (clamp(0.0f, 1.0f, progress) * (to - from))
        }
    }
}
