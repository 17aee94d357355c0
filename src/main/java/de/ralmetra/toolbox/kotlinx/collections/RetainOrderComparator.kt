package de.ralmetra.toolbox.kotlinx.collections

import kotlin.reflect.KProperty1

/**
 * Instance of [Comparator] which orders elements by the position of their
 * comparison key, selected by [keySelector], in [map].
 *
 * @param map the position of each known comparison key
 * @param keySelector a transform function to select the arbitrary comparison key
 * @param onUnknown whether to place elements which cannot be compared to the start ([Unknown.TO_FRONT]) or the end ([Unknown.TO_BACK]) of the list
 */
class RetainOrderComparator<T, K>(
    private val map: Map<K, Int>,
    private val keySelector: KProperty1<T, K>,
    private val onUnknown: Comparators.Unknown
) : Comparator<T> {

    override fun compare(a: T, b: T): Int =
        compareBy<T> {
            // Unknown keys take Int.MIN_VALUE or Int.MAX_VALUE, and compareBy compares the values
            // rather than subtracting them, so nothing overflows. Two unknown elements compare
            // equal.
            map.getOrElse(keySelector(it)) { onUnknown.index }
        }.compare(a, b)
}
