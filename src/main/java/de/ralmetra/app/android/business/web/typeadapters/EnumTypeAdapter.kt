/*
 * Gson adapter that maps JSON strings to an enum's constants and back. The init block fills three
 * lookup maps once from the enum's constant fields, and read and write only query them. read tries
 * the serialized name first, including alternates, then toString. If both fail, it falls back to a
 * constant whose name is UNKNOWN_DEFAULT_OPEN_API in any letter case, and each miss is reported to
 * Crashlytics.
 */
package de.ralmetra.app.android.business.web.typeadapters

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.AccessibleObject
import java.security.AccessController
import java.security.PrivilegedAction
import java.util.HashMap

/**
 * Alternative to the [com.google.gson.internal.bind.TypeAdapters.EnumTypeAdapter] to allow
 * decoding unknown enum values to custom [UNKNOWN_DEFAULT_OPEN_API] item, if present.
 */
internal class EnumTypeAdapter<T : Enum<T>>(enumClass: Class<T>) : TypeAdapter<T>() {

    private val className: String = enumClass.name

    private val constantsByName = HashMap<String, T>()
    private val constantsByToString = HashMap<String, T>()
    private val namesByConstant = HashMap<T, String>()
    /**
     * If several constants match ignoring case, the last one in field order wins.
     */
    private var unknownDefault: T? = null

    init {
        try {
            val fields = AccessController.doPrivileged(PrivilegedAction {
                // Only the enum constants' fields, made readable.
                enumClass.declaredFields.filter { it.isEnumConstant }.toTypedArray()
                    .also { AccessibleObject.setAccessible(it, true) }
            })
            for (field in fields) {
                // Enum constants are static fields, so get takes a null receiver.
                val constant = field.get(null) as T
                val name = constant.name
                val capsName = name.uppercase()
                if (capsName == "UNKNOWN_DEFAULT_OPEN_API") {
                    unknownDefault = constant
                }
                val toStringVal = constant.toString()
                var annotation = field.getAnnotation(SerializedName::class.java)
                var jsonName = name
                if (annotation != null) {
                    jsonName = annotation.value
                    // Alternates are only decoded; write always emits jsonName.
                    for (alternate in annotation.alternate) {
                        constantsByName[alternate] = constant
                    }
                }
                constantsByName[jsonName] = constant
                constantsByToString[toStringVal] = constant
                namesByConstant[constant] = jsonName
            }
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    override fun read(reader: JsonReader): T? {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        } else {
            val value = reader.nextString()
            // Example: with @SerializedName("red") on RED, "red" hits this map, while "RED" hits
            // only the toString map (default toString is the name).
            var nullableConstant = constantsByName[value]
            if (nullableConstant == null) {
                nullableConstant = constantsByToString[value]
            }
            // Reported even when the unknown default then covers the value.
            if (nullableConstant == null) {
                FirebaseCrashlytics.getInstance()
                    .recordException(ContractViolationException("Unknown enum value from API (value: $value, class: $className)"))
            }
            if (nullableConstant == null) {
                nullableConstant = unknownDefault
            }
            // With no default, the result is null after a second report.
            if (nullableConstant == null) {
                FirebaseCrashlytics.getInstance()
                    .recordException(ContractViolationException("API enum class $className has no unknown value default case"))
            }
            nullableConstant
        }
    }

    override fun write(writer: JsonWriter, value: T?) {
        // A null value passes a null string, which JsonWriter writes as JSON null.
        writer.value(value?.let{ namesByConstant[value] })
    }
}
