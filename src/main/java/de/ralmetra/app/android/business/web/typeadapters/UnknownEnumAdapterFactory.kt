package de.ralmetra.app.android.business.web.typeadapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * [com.google.gson.TypeAdapterFactory] that creates [com.google.gson.TypeAdapter]s for enum
 * classes with extended unknown value decoding capabilities (see [EnumTypeAdapter]).
 */
class UnknownEnumAdapterFactory(
    /**
     * The enums the Gson setup names for this decoding (WebserviceModule_GsonFactory lists the
     * three LegalNote.Type enums). GUESS: create() applies to every enum, as its compiled body
     * does, so the listed ones are covered either way.
     */
    val enumTypes: Set<Class<*>> = emptySet(),
) : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST") // ony checked dynamically during runtime
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        // Enum itself is excluded because it has no constants to map.
        if (Enum::class.java.isAssignableFrom(rawType) && rawType != Enum::class.java) {
            var rawEnum = rawType
            // A constant with a body is an anonymous subclass whose isEnum is false. Its
            // superclass is the declaring enum.
            if (!rawEnum.isEnum) {
                rawEnum = rawEnum.superclass
            }
            return EnumTypeAdapter(rawEnum as Class<Nothing>) as TypeAdapter<T>
        }
        return null
    }

}
