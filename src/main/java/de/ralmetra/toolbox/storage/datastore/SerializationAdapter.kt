/*
 * Bridges kotlinx.serialization JSON and the DataStore Serializer contract for a type known only
 * at runtime as a KType. Reads and writes each look up that type's serializer in the format's
 * serializers module and stream JSON straight to or from storage.
 */
package de.ralmetra.toolbox.storage.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlin.reflect.KType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
import kotlinx.serialization.serializer

/**
 * A bridge that uses `kotlinx.serialization` to serialize data types to and from storage.
 */
class SerializationAdapter<T>(
    private val type: KType,
    private val format: Json,
    private val defaultValueProvider: () -> T,
) : Serializer<T> {
    /**
     * Calls the provider on every access, so each read gets a freshly built value.
     */
    override val defaultValue: T
        get() = defaultValueProvider()

    @Suppress("UNCHECKED_CAST")
    override suspend fun readFrom(input: InputStream): T {
        try {
            return format.decodeFromStream(format.serializersModule.serializer(type) as DeserializationStrategy<T>, input)
        } catch (serialization: IllegalArgumentException) {
            // Decoding failures in kotlinx.serialization extend IllegalArgumentException.
            // Rewrapping them lets DataStore's corruption handler replace the file instead of
            // failing the read.
            throw CorruptionException("Failed to deserialize value from stream.", serialization)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun writeTo(t: T, output: OutputStream) {
        format.encodeToStream(format.serializersModule.serializer(type) as SerializationStrategy<T>, t, output)
    }

    override fun toString(): String {
        return "SerializationAdapter(type=$type)"
    }

    companion object
}
