package de.ralmetra.app.android.business.web.typeadapters

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import timber.log.Timber

/**
 * [com.google.gson.TypeAdapterFactory] that creates [com.google.gson.TypeAdapter]s which simply
 * delegate the read/write work of an inner [com.google.gson.TypeAdapter] (looked up from the
 * original [com.google.gson.Gson] instance), but do apply a quick null test on the object
 * returned in the read implementation. In case any error occurs, this adapter catches the
 * exception and logs/reports the related [ContractViolationException] to Firebase Crashlytics.
 */
class TrackContractViolationsAdapterFactory : TypeAdapterFactory {
    
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Primitives and enums are never wrapped.
        return if (!type.rawType.isPrimitive && !type.rawType.isEnum) {
            val typeName = type.rawType.name
            // Only apply it for types from the app's own packages.
            if (!typeName.startsWith("de.ralmetra.app.android.")) {
                return null
            }
            // Only fields declared on the raw type itself are searched, not superclasses. If
            // access cannot be granted, the type is left unwrapped.
            val eanField = type.rawType.declaredFields.find { it.name == "ean" }?.apply {
                try {
                    if (!isAccessible) {
                        isAccessible = true
                    }
                } catch (e: Exception) {
                    return null
                }
            }
            // getDelegateAdapter skips this factory, so the wrapper does not wrap itself.
            val delegate = gson.getDelegateAdapter(this, type)
            object : TypeAdapter<T>() {

                override fun write(out: JsonWriter?, value: T?) {
                    delegate.write(out, value)
                }

                override fun read(reader: JsonReader): T? {
                    val obj = delegate.read(reader)
                    // JSON null passes through without the check.
                    if (obj == null) {
                        return null
                    }
                    try {
                        // The result is unused. Any exception thrown by hashCode() is treated as a
                        // sign of an unexpectedly null field.
                        obj.hashCode()
                    } catch (e: Exception) {
                        // Failures while reporting, such as reading the EAN, must never break
                        // parsing.
                        try {
                            var msg = "Some field of '$typeName' might be unexpectedly null."
                            eanField?.let {
                                msg += " Related EAN: ${it.get(obj)}"
                            }
                            val exception = ContractViolationException(msg, e)
                            Timber.e(msg, exception)
                            FirebaseCrashlytics.getInstance().recordException(exception)
                        } catch (e: Exception) {
                            Timber.e("Error while trying to track suspected contract violation.", e)
                        }
                    }
                    // The object is returned even when the check failed, so deserialization never
                    // aborts here.
                    return obj
                }

            }
        } else {
            null
        }
    }

}
