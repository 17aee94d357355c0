/*
 * Adapts input-less use cases to SimpleUseCase by forwarding execute(Unit) to the parameterless
 * execute.
 */
package de.ralmetra.app.android.domain.core

@Deprecated("Deprecated use case base class.")
abstract class SimpleNoInputUseCase<T> : SimpleUseCase<Unit, T>() {
    /**
     * Final, so subclasses implement only the parameterless execute.
     */
    final override suspend fun execute(input: Unit): T = execute()
    abstract suspend fun execute(): T
}
