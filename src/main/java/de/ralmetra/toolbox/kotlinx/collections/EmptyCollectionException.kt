/*
 * Thrown when a collection that must hold elements is empty.
 */
package de.ralmetra.toolbox.kotlinx.collections

class EmptyCollectionException(
    errorMessage: String,
) : IllegalArgumentException(errorMessage)
