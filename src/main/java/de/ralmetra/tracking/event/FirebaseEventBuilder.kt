/*
 * Collects Firebase parameters in insertion order. It truncates keys to 40 characters and string
 * values to 100, and skips null values (and empty strings or lists), except for booleans.
 */
package de.ralmetra.tracking.event

import java.util.ArrayList

class FirebaseEventBuilder(name: String) : EventBuilder {
    val parameters = linkedMapOf<String, Any?>()

    override fun putInt(key: String, value: Int?) {
        // Ints are widened, so they are stored as Long values.
        putLong(key, value?.toLong())
    }

    override fun putString(key: String, value: String?) {
        // Truncation comes before the empty check. A 150-character value keeps its first 100, and
        // "" is dropped.
        value?.take(MAX_PARAM_VALUE_LENGTH)?.ifEmpty { null }
            ?.let {
                parameters[key.take(MAX_PARAM_NAME_LENGTH)] = it
            }
    }

    override fun putLong(key: String, value: Long?) {
        value?.let {
            parameters[key.take(MAX_PARAM_NAME_LENGTH)] = value
        }
    }

    override fun putBoolean(key: String, value: Boolean?) {
        // Unlike the other puts, a null Boolean is stored as a null entry and overwrites any
        // earlier value.
        parameters[key.take(MAX_PARAM_NAME_LENGTH)] = value
    }

    override fun putDouble(value: Double?, key: String) {
        value?.let {
            parameters[key.take(MAX_PARAM_NAME_LENGTH)] = value
        }
    }

    override fun putItems(items: ArrayList<*>) {
        // An empty list is skipped. Otherwise the list object itself is stored under "items".
        items.ifEmpty { null }
            ?.let {
                parameters[EventParam.ITEMS.take(MAX_PARAM_NAME_LENGTH)] = it
            }
    }
}
