package de.ralmetra.toolbox.kotlinx.flows

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates a [Flow] emitting values starting from 0 with a delay of [intervalMillis] between each.
 * This flow will never complete on its own, consumers will need to cancel it.
 */
fun interval(intervalMillis: Long): Flow<Int> {
    // Shared by all collectors of the returned flow
    val counter = AtomicInteger(0)
    // The first value arrives only after one full interval, not immediately. For example,
    // interval(1000) emits 0 at about 1s and 1 at about 2s. A later collection continues the
    // numbering instead of restarting at 0.
    return flow {
        delay(intervalMillis)
        while (true) {
            emit(counter.getAndIncrement())
            delay(intervalMillis)
        }
    }
}

/**
 * Creates a [Flow] emitting a single value of 0 once after the given [delayMillis].
 */
fun timer(delayMillis: Long): Flow<Int> = flow {
    delay(delayMillis)
    emit(0)
}

/**
 * Creates a [Flow] emitting values starting from 0 with an initial delay of [initialDelayMillis]
 * and an interval of [periodMillis] between each value.
 * This flow will never complete on its own, consumers will need to cancel it.
 */
fun timer(initialDelayMillis: Long, periodMillis: Long): Flow<Int> {
    // Shared by all collectors of the returned flow
    val counter = AtomicInteger(0)
    return flow {
        // Values come at initialDelayMillis, then every periodMillis after. For example, (500,
        // 1000) emits at about 0.5s, 1.5s and 2.5s.
        delay(initialDelayMillis)
        while (true) {
            emit(counter.getAndIncrement())
            delay(periodMillis)
        }
    }
}
