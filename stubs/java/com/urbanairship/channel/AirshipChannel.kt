// Stand-in for the Airship SDK (see ../Airship.kt): the device channel. Without a backend no channel
// id is ever assigned (id stays null, as before registration); attributes are kept locally.
package com.urbanairship.channel

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class AirshipChannel internal constructor() {
    private val listeners = CopyOnWriteArrayList<AirshipChannelListener>()
    private val attributes = ConcurrentHashMap<String, Any>()

    val id: String? = null

    fun addChannelListener(listener: AirshipChannelListener) {
        listeners.add(listener)
    }

    fun removeChannelListener(listener: AirshipChannelListener) {
        listeners.remove(listener)
    }

    fun getAttributes(): Map<String, Any> = HashMap(attributes)

    fun editAttributes(): AttributeEditor = AttributeEditor(attributes)
}

interface AirshipChannelListener {
    fun onChannelCreated(channelId: String)

    fun onChannelUpdated(channelId: String) {}
}

class AttributeEditor internal constructor(private val target: MutableMap<String, Any>) {
    private val pending = LinkedHashMap<String, Any?>()

    fun setAttribute(key: String, value: String): AttributeEditor = apply { pending[key] = value }

    fun removeAttribute(key: String): AttributeEditor = apply { pending[key] = null }

    fun apply() {
        pending.forEach { (key, value) -> if (value == null) target.remove(key) else target[key] = value }
        pending.clear()
    }
}
