/*
 * Measures a single child and reports the larger of its width and the width stored under its index
 * in a shared snapshot map, raising the stored value when the child is wider.
 */
package de.ralmetra.android.ui.designsystem

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * The max size of all components always increases if the current max is smaller than the new one
 */
private class MaxSizeMeasurePolicy(
    val maxSizes: SnapshotStateMap<Int, Int>,
    val index: Int,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        val currentMax = maxSizes[index] ?: 0
        // A missing entry counts as 0; stored 120 with a child of 80 yields width 120 and no
        // write, while a child of 150 stores and uses 150.
        val newMaxSize = maxOf(currentMax, placeable.width)
        if (newMaxSize > currentMax) {
            maxSizes[index] = newMaxSize
        }
        return scope.layout(newMaxSize, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
