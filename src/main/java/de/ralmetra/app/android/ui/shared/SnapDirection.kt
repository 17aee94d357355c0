package de.ralmetra.app.android.ui.shared

/**
 * An enumeration representing movement/direction when snapping a [RecyclerView]
 */
enum class SnapDirection {
    /*
     * Represents that the direction is forward
     */
    FORWARD,

    /*
     * Represents that the direction is backward
     */
    BACKWARD
}
