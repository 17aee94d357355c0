/*
 * Records a timestamp per request type and token, and treats a load as completed when the stored
 * Long passes isSameDayUtc.
 */
package com.fentavio.peltedor.data.managers.storage

import android.content.Context
import com.fentavio.peltedor.data.managers.processing.RequestType
import com.fentavio.peltedor.util.isSameDayUtc

internal class LoadCompletedStorage(context: Context) : KeyValueStorage(context, "stryly-load-completed-event") {

    /**
     * The key joins the request type name and token with a bar. A null timestamp writes nothing,
     * because putValue ignores null.
     */
    fun saveTimestamp(timestamp: Long?, requestType: RequestType, token: String) {
        putValue("${requestType.name}|$token", timestamp)
    }

    fun isLoadCompleted(requestType: RequestType, token: String): Boolean {
        val value = getValue("${requestType.name}|$token")
        if (value !is Long) return false

        return value.isSameDayUtc()
    }
}
