package de.ralmetra.app.android.ui.shared

/**
 * Whether an operation succeeded or failed.
 */
enum class BinaryOutcome {
    /**
     * With only two constants, a when over this enum is exhaustive without an else branch.
     */
    SUCCESS,
    FAILURE
}
