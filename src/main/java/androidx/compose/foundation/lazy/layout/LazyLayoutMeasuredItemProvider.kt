package androidx.compose.foundation.lazy.layout

import androidx.collection.MutableIntObjectMap
import androidx.compose.ui.layout.Measurable
import app.compose.ComposeHelpers

/**
 * Provides a way to measure items of lazy layouts.
 */
abstract class LazyLayoutMeasuredItemProvider<T : LazyLayoutMeasuredItem> {
    @JvmField
    val a_4 = MutableIntObjectMap<Any>()

    /**
     * Creates the new [LazyLayoutMeasuredItem].
     */
    abstract fun a(
        index: Int,
        key: Int,
        contentType: Int,
        constraints: Long
    ): T

    fun b(
        scope: LazyLayoutMeasureScopeImpl,
        index: Int,
        constraints: Long
    ): List<*> {
        val a_4 = this.a_4
        // A non-null entry for this index is returned as is, even if it was measured with
        // different constraints.
        val cached = a_4.b(index) as List<*>?
        if (cached != null) {
            return cached
        }
        val measurables = scope.e(index)
        val size = measurables.size
        // Sized to the measurable count so adding every placeable needs no regrowth.
        val placeables = ArrayList<Any?>(size)
        var i = 0
        // measureAndAdd measures the item at i, adds it to the list and returns the next index
        while (i < size) {
            // The loop ends only if each call returns an index greater than i.
            i = ComposeHelpers.measureAndAdd(measurables[i] as Measurable, constraints, placeables, i, 1)
        }
        a_4.i(index, placeables)
        return placeables
    }
}
