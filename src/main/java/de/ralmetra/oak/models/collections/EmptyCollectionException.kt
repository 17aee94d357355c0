package de.ralmetra.oak.models.collections

/**
 * Thrown when deserializing an empty collection into a [NonEmptyCollection].
 */
class EmptyCollectionException(message: String) : IllegalArgumentException(message)
