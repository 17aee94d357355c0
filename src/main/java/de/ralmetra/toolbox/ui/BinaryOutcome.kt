/*
 * Defines a two-valued outcome, either success or failure, as an enum.
 */
package de.ralmetra.toolbox.ui

enum class BinaryOutcome {
    SUCCESS,
    FAILURE
}
