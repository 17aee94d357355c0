package de.ralmetra.oak.models.collections

import kotlinx.collections.immutable.PersistentCollection

/**
 * A non-empty [PersistentCollection] subinterface.
 * This does not impose further contracts on the base interface.
 */
interface NonEmptyCollection<T> : PersistentCollection<T>
