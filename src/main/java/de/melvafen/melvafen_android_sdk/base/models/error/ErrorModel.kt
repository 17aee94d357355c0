package de.melvafen.melvafen_android_sdk.base.models.error

import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Error details as plain fields; userId is the only var, so it can be set after construction.
 */
data class ErrorModel(
    val errorSource: String? = null,
    val errorMessage: String? = null,
    val apiCode: String? = null,
    val apiMessage: String? = null,
    val exception: String? = null,
    @Deprecated("Deprecated")
    var userId: String? = null,
) {

    /**
     * These keys name the fields in asJsonObject, so renaming one changes the emitted JSON.
     */
    companion object {
        const val JSON_ERROR_SOURCE = "errorSource"
        const val JSON_ERROR_MESSAGE = "errorMessage"
        const val JSON_API_CODE = "apiCode"
        const val JSON_API_MESSAGE = "apiMessage"
        const val JSON_EXCEPTION = "exception"
        const val JSON_ID = "userId"
    }

    /**
     * Builds a fresh JsonObject on every read.
     */
    val asJsonObject: JsonObject
        get() {
            val json = JsonObject()
            val gson = Gson()

            json.k(JSON_ID, gson.m(userId))
            json.k(JSON_ERROR_SOURCE, gson.m(errorSource))
            json.k(JSON_ERROR_MESSAGE, gson.m(errorMessage))
            json.k(JSON_API_MESSAGE, gson.m(apiMessage))
            json.k(JSON_API_CODE, gson.m(apiCode))
            json.k(JSON_EXCEPTION, gson.m(exception))

            return json
        }

}
