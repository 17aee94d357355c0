package de.ralmetra.app.android.ui.shared.tracking

import android.os.Bundle

/**
 * Collects Firebase event parameters in a bundle. Parameter names are cut to 40 characters,
 * string values to 100 characters; null and empty values are skipped.
 */
class FirebaseTrackingParamBuilder {
    val bundle = Bundle()

    fun putInt(name: String, value: Int?) = putLong(name, value?.toLong())

    fun putLong(name: String, value: Long?) {
        if (value != null) {
            bundle.putLong(name.take(40), value)
        }
    }

    fun putString(name: String, value: String?) {
        // The value is cut before the empty check, so only null or empty values are dropped, and a
        // 150-character string keeps its first 100.
        val retainedValue = value?.take(100)
            ?.takeIf { it.isNotEmpty() }

        if (retainedValue != null) {
            bundle.putString(name.take(40), retainedValue)
        }
    }
}
