@file:JvmName("EventsKt")

package de.ralmetra.app.android.ui.shared

import de.greenrobot.event.EventBus

/**
 * Posts this object as an event onto [EventBus.getDefault()].
 */
@JvmName("post")
inline fun Any?.post() {
    EventBus.getDefault()
        .post(this)
}

/**
 * Registers this object against [EventBus.getDefault()].
 *
 * If it is already registered however, this method call will have no effect.
 */
@JvmName("register")
inline fun Any.register() {
    // The check turns a repeated register into a no-op instead of registering the object twice.
    if (EventBus.getDefault()
            .isRegistered(this)
    ) {
        return
    }

    EventBus.getDefault()
        .register(this)
}

/**
 * Unregisters this object from [EventBus.getDefault()].
 *
 * If it is already unregistered however, this method call will have no effect.
 */
@JvmName("unregister")
inline fun Any.unregister() {
    // Unregistering an object that is not registered is skipped.
    if (!EventBus.getDefault()
            .isRegistered(this)
    ) {
        return
    }

    EventBus.getDefault()
        .unregister(this)
}
