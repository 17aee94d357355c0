package de.ralmetra.toolbox.kotlinx.flows

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A trigger signal. [Immediate] fires once on creation, [Replay] replays its latest signal
 * to new collectors.
 */
interface Trigger {
    class Immediate : Trigger {
        val replay = Replay()

        init {
            // This always succeeds because of the unbounded buffer, so every later collector
            // receives this Unit through the replay.
            replay.sharedFlow.tryEmit(Unit)
        }
    }

    class NoReplay : Trigger

    class Replay : Trigger {
        /**
         * With DROP_OLDEST and an unbounded extra buffer, tryEmit never fails or suspends.
         */
        val sharedFlow = MutableSharedFlow<Unit>(
            replay = 1,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
        val flow: Flow<Unit> = sharedFlow.asSharedFlow()
    }
}
