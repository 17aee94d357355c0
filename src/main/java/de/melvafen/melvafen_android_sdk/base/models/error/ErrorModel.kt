/*
 * Holds the details of one error in nullable fields and turns them into a Gson JsonObject whose
 * keys come from the companion constants. The companion names each JSON key once, so the getter
 * and any reader of the JSON agree on the spelling.
 */
package de.melvafen.melvafen_android_sdk.base.models.error

import com.google.gson.Gson
import com.google.gson.JsonObject

data class ErrorModel(
    val errorSource: String? = null,
    val errorMessage: String? = null,
    val apiCode: String? = null,
    val apiMessage: String? = null,
    val exception: String? = null,
    @Deprecated("Deprecated")
    var userId: String? = null,
) {

    companion object {
        const val JSON_ERROR_SOURCE = "errorSource"
        const val JSON_ERROR_MESSAGE = "errorMessage"
        const val JSON_API_CODE = "apiCode"
        const val JSON_API_MESSAGE = "apiMessage"
        const val JSON_EXCEPTION = "exception"
        const val JSON_ID = "userId"
    }

    /**
     * Builds a new JsonObject on each access. A null field becomes JsonNull through toJsonTree, so
     * all six keys are always present.
     */
    val asJsonObject: JsonObject
        get() {
            val json = JsonObject()
            val gson = Gson()

            // The deprecated userId is still written, under the key "userId".
            json.add(JSON_ID, gson.toJsonTree(userId))
            json.add(JSON_ERROR_SOURCE, gson.toJsonTree(errorSource))
            json.add(JSON_ERROR_MESSAGE, gson.toJsonTree(errorMessage))
            json.add(JSON_API_MESSAGE, gson.toJsonTree(apiMessage))
            json.add(JSON_API_CODE, gson.toJsonTree(apiCode))
            json.add(JSON_EXCEPTION, gson.toJsonTree(exception))

            return json
        }

}
