package de.ralmetra.designsystem.core.molecule

/**
 * Chooses how loading goes on once the bottom is reached. See each constant.
 */
enum class WhenBottomReached {
    /**
     * Simply continue, whatever happens.
     */
    CONTINUE,

    /**
     * Make another attempt to load items.
     */
    RETRY,

    /**
     * Do not create any new items.
     */
    DONE,
}
