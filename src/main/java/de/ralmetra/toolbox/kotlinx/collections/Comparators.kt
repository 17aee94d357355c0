/*
 * Builds comparators that sort elements by the position of their key in a reference list.
 */
package de.ralmetra.toolbox.kotlinx.collections

import kotlin.reflect.KProperty1

object Comparators {

    fun <T, K> retainOrderOf(list: List<T>, keySelector: KProperty1<T, K>): RetainOrderComparator<T, K> {
        val onUnknown = Unknown.TO_FRONT
        // A duplicate key keeps the index of its last occurrence.
        val map = list.mapIndexed { index, t -> keySelector.get(t) to index }.toMap()
        return RetainOrderComparator(map, keySelector, onUnknown)
    }

    /**
     * Sentinel indices lie beyond every real list position.
     */
    enum class Unknown(val index: Int) {
        TO_FRONT(Int.MIN_VALUE),
        TO_BACK(Int.MAX_VALUE),
    }
}
