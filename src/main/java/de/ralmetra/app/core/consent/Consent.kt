package de.ralmetra.app.core.consent

import kotlin.jvm.JvmInline
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.serialization.Serializable

@Serializable
data class Consent(
    val consents: ImmutableMap<ServiceId, State>
) {

    @Serializable
    @JvmInline
    value class ServiceId(val value: String)

    enum class State {
        PENDING,
        GRANTED,
        NOT_GRANTED
    }

    operator fun get(serviceId: String): State = getStateFor(serviceId)

    fun getStateFor(
        serviceId: String
    ): State {
        val id = ServiceId(serviceId)
        val state = consents[id]
        // A service with no entry in the map reads as PENDING, so an empty map means every service
        // is pending.
        val finalState = state ?: State.PENDING
        return finalState
    }
}
