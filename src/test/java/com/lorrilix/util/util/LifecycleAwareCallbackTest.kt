/*
 * Checks that a LifecycleAwareCallback holds results arriving while its lifecycle is not resumed,
 * and delivers only the latest one, once, on resume.
 */
package com.lorrilix.util.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleAwareCallbackTest {

    @Test
    fun resultWhileStoppedIsHeldForTheNextResumeAndDeliveredOnce() {
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so states can be set from the test thread.
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        val delivered = mutableListOf<String>()
        val callback = LifecycleAwareCallback<String>(owner.lifecycle) { delivered += it }

        callback.onComplete("first")
        // Replaces "first", which is never delivered.
        callback.onComplete("latest")
        assertEquals(emptyList<String>(), delivered)

        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        // The second resume finds nothing held and delivers nothing more.
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        assertEquals(listOf("latest"), delivered)

        // While resumed, a result is delivered at once.
        callback.onComplete("now")
        assertEquals(listOf("latest", "now"), delivered)
    }
}
