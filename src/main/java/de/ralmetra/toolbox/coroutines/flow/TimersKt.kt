package de.ralmetra.toolbox.coroutines.flow

import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

/**
 * Returns a [Flow] that will emit `0` after the given time
 */
fun timer(delay: Duration) = flow<Int> {
	// Cold flow: each collector gets its own delay.
	delay(delay)
	emit(0)
}

/**
 * Returns a [Flow] that will emit `0` after the given number of milliseconds
 */
fun timer(delayMillis: Long) = flow<Int> {
	delay(delayMillis)
	emit(0)
}

/**
 * Create a [Flow] that will emit every given time a new [Int]
 * starting with `0`
 */
fun interval(period: Duration) = flow<Int> {
	var i = 0
	// The first value 0 is emitted at once, then 1, 2, … each one period apart, until the
	// collector is cancelled.
	while (coroutineContext.isActive) {
		emit(i++)
		delay(period)
	}
}
