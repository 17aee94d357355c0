/*
 * Lifecycle observer holding an event-bus subscriber for RemoteConfigUpdated, delivered on the
 * main thread. It calls register when the owner is created and unregister when the owner is
 * destroyed, so it is subscribed only between those two events.
 */
package de.ralmetra.app.android.ui.shared.controller

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import de.ralmetra.app.android.business.RemoteConfigUpdated
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shared.unregister

class RemoteConfigLifecycleObserver : DefaultLifecycleObserver {

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(@Suppress("UNUSED_PARAMETER") remoteConfigUpdated: RemoteConfigUpdated) {
        throw NullPointerException()
    }

    override fun onCreate(owner: LifecycleOwner) {
        register()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        unregister()
    }
}
