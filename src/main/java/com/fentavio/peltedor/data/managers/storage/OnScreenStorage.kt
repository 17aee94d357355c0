/*
 * Treats a token as shown only when its stored value is a Long that passes isSameDayUtc.
 */
package com.fentavio.peltedor.data.managers.storage

import android.content.Context
import com.fentavio.peltedor.util.isSameDayUtc

internal class OnScreenStorage(context: Context) : KeyValueStorage(context, "stryly-on-screen-event") {

    fun isShown(token: String): Boolean {
        val value = getValue(token)
        if (value !is Long) return false

        return value.isSameDayUtc()
    }
}
