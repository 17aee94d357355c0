/*
 * Lets Gson read and write a class hierarchy by a label field. registerSubtype fills two maps,
 * label to class and class to label. create builds an adapter for the base type and any subtype of
 * it. Reading parses the JSON into a tree, takes the label and passes the tree to the registered
 * subtype's delegate. Writing looks up the value's exact class, serializes it through that class's
 * delegate and, unless maintainType is set, puts the label first. Subtypes must be registered
 * before Gson builds the adapter, since create copies the maps into its delegate tables at that
 * moment.
 */
package de.melvafen.melvafen_android_sdk.base.utils.serialization

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Serializes a polymorphic base type by a label field in the JSON object ("type"), choosing the
 * registered subtype for that label when reading and writing the subtype's label when writing.
 *
 * @param maintainType when true the label field stays in the object, so the subtype can read it too
 */
internal class RuntimeTypeAdapterFactory<T : Any> private constructor(
    private val baseType: Class<*>,
    private val typeFieldName: String,
    private val maintainType: Boolean
) : TypeAdapterFactory {

    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // Registering the same class or label twice makes require throw IllegalArgumentException.
        require(!subtypeToLabel.containsKey(type) && !labelToSubtype.containsKey(label)) {
            "types and labels must be unique"
        }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    /**
     * The label defaults to the simple class name, e.g. a class Circle gets "Circle".
     */
    fun registerSubtype(type: Class<out T>): RuntimeTypeAdapterFactory<T> = registerSubtype(type, type.simpleName)

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Unrelated types return null so Gson tries other factories. Subtypes pass the check, so
        // they are also read and written through labels.
        if (!baseType.isAssignableFrom(type.rawType)) return null

        val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)
        val labelToDelegate = LinkedHashMap<String, TypeAdapter<*>>()
        val subtypeToDelegate = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for ((label, subtype) in labelToSubtype) {
            // getDelegateAdapter skips this factory, so each delegate is the adapter Gson would
            // otherwise use for the subtype. This avoids endless recursion back into this adapter.
            val delegate = gson.getDelegateAdapter(this, TypeToken.get(subtype))
            labelToDelegate[label] = delegate
            subtypeToDelegate[subtype] = delegate
        }

        return object : TypeAdapter<R>() {
            override fun read(input: JsonReader): R? {
                val jsonElement = jsonElementAdapter.read(input)
                if (jsonElement == null || jsonElement.isJsonNull) return null
                // Without maintainType the label is removed from the tree before the delegate sees
                // it. With maintainType it stays in place.
                val labelJsonElement = if (maintainType) {
                    jsonElement.asJsonObject.get(typeFieldName)
                } else {
                    jsonElement.asJsonObject.remove(typeFieldName)
                }
                    ?: throw JsonParseException("cannot deserialize $baseType because it does not define a field named $typeFieldName")
                // asString throws when the label field is an object or array.
                val label = labelJsonElement.asString
                @Suppress("UNCHECKED_CAST")
                val delegate = labelToDelegate[label] as TypeAdapter<R>?
                    ?: throw JsonParseException("cannot deserialize $baseType subtype named $label; did you forget to register a subtype?")
                // Example: {"type":"Circle","r":2} with Circle registered under "Circle" and
                // maintainType false gives the Circle delegate {"r":2}.
                return delegate.fromJsonTree(jsonElement)
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // Lookup uses the exact runtime class, so a subclass of a registered subtype is
                // not found and throws below.
                val srcType = value.javaClass
                val label = subtypeToLabel[srcType]
                @Suppress("UNCHECKED_CAST")
                val delegate = subtypeToDelegate[srcType] as TypeAdapter<R>?
                    ?: throw JsonParseException("cannot serialize ${srcType.name}; did you forget to register a subtype?")
                val jsonObject = delegate.toJsonTree(value).asJsonObject
                // With maintainType the delegate's output is written unchanged and no label is
                // added, so the label must come from the subtype's own field.
                if (maintainType) {
                    Streams.write(jsonObject, out)
                    return
                }
                // The copy puts the label first and then the delegate's fields, e.g.
                // {"type":"Circle","r":2}.
                val clone = JsonObject()
                // A subtype with its own field of the label's name would clash with the added
                // label, so it is rejected.
                if (jsonObject.has(typeFieldName)) {
                    throw JsonParseException("cannot serialize ${srcType.name} because it already defines a field named $typeFieldName")
                }
                clone.add(typeFieldName, JsonPrimitive(label))
                for ((key, element) in jsonObject.entrySet()) {
                    clone.add(key, element)
                }
                Streams.write(clone, out)
            }
        }.nullSafe()
    }

    companion object {
        fun <T : Any> of(baseType: Class<T>, typeFieldName: String, maintainType: Boolean): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName, maintainType)

        fun <T : Any> of(baseType: Class<T>, typeFieldName: String): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName, false)

        /**
         * Uses the field name "type" and removes the label on read.
         */
        fun <T : Any> of(baseType: Class<T>): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, "type", false)
    }
}
