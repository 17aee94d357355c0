package de.ralmetra.toolbox.kotlinx.collections

/**
 * Check if two lists contain the same elements.
 *
 * @param other the other collection to compare to
 * @param asSet whether to compare the collections as sets or lists
 *
 * @return `true` if these two lists contain the same elements, `false` otherwise.
 */
fun Collection<*>.hasSameElements(other: ArrayList<*>, asSet: Boolean) =
    if (asSet) {
        // Order is ignored, so [1, 2] and [2, 1] match here.
        size == other.size && containsAll(other) && other.containsAll(this)
    } else {
        // Compares element by element, so order matters.
        toList() == other.toList()
    }
