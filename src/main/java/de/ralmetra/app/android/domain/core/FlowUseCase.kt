package de.ralmetra.app.android.domain.core

/**
 * Use case whose results are delivered as a flow instead of a single return value.
 *
 * @param T the type of the emitted values
 * @param E the type of potential errors
 */
interface FlowUseCase<T, E>
