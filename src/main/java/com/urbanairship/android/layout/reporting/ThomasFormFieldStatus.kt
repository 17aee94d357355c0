package com.urbanairship.android.layout.reporting

import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import com.urbanairship.json.jsonMapOf

/**
 * Sealed, so the when in toJsonValue covers every subtype; a new subtype needs its own "type"
 * entry there.
 */
internal sealed class ThomasFormFieldStatus<T> {

    /**
     * Converts this [ThomasFormFieldStatus] to a [JsonValue].
     */
    internal fun toJsonValue(
        fieldType: ThomasFormField.Type,
    ): JsonValue {
        // A pending status gives {"type":"pending"}; a valid one also gets "result" holding the
        // field type and value.
        val builder = JsonMap.newBuilder()
        when (this) {
            is Error -> builder.put("type", "error")
            is Invalid -> builder.put("type", "invalid")
            is Pending -> builder.put("type", "pending")
            is Valid -> {
                // Error, Invalid and Pending write only the "type" key.
                builder.put("type", "valid")
                // Only a valid status carries the field result.
                builder.put(
                    "result",
                    jsonMapOf("type" to fieldType, "value" to JsonValue.wrap(result.a))
                )
            }
        }
        return JsonValue.wrap(builder.build())
    }

    internal companion object

    /**
     * Represents the valid state with the [ThomasFormField.Result].
     * @param result The field result.
     */
    internal data class Valid<T>(val result: ThomasFormField.Result) : ThomasFormFieldStatus<T>()

    /**
     * Represents the invalid state.
     */
    internal class Invalid<T> : ThomasFormFieldStatus<T>()

    /**
     * Represents the error state.
     */
    internal class Error<T> : ThomasFormFieldStatus<T>()

    /**
     * Represents the pending state.
     */
    internal class Pending<T> : ThomasFormFieldStatus<T>()
}
