/*
 * Holds the user's consent decision for each service as an immutable map, and serializes it with
 * kotlinx.serialization. A lookup wraps the raw string in ServiceId and reads the map. Any service
 * missing from the map falls back to PENDING, so an empty map reads as all pending. A custom
 * serializer converts between a plain serialized map and ImmutableMap in both directions.
 */
package de.ralmetra.app.core.consent

import kotlin.jvm.JvmInline
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

@Serializable
data class Consent(
    @Serializable(with = ConsentMapSerializer::class)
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
        // A missing key counts as undecided: with consents = {}, get("x") returns PENDING.
        val finalState = state ?: State.PENDING
        return finalState
    }
}

/** ImmutableMap is an interface with no serializer of its own: the consents are stored as a plain map. */
private object ConsentMapSerializer : KSerializer<ImmutableMap<Consent.ServiceId, Consent.State>> {
    private val map = MapSerializer(Consent.ServiceId.serializer(), serializer<Consent.State>())
    override val descriptor = map.descriptor
    override fun serialize(encoder: Encoder, value: ImmutableMap<Consent.ServiceId, Consent.State>) = map.serialize(encoder, value)
    /**
     * The decoded map is wrapped with toImmutableMap so the field keeps its immutable type after
     * reading.
     */
    override fun deserialize(decoder: Decoder): ImmutableMap<Consent.ServiceId, Consent.State> = map.deserialize(decoder).toImmutableMap()
}
