package de.ralmetra.tracking.event

import java.util.ArrayList

/**
 * Key/value sink used by the add* helpers. Each implementation decides how null values are
 * handled.
 */
interface EventBuilder {

    fun putInt(key: String, value: Int?)

    fun putString(key: String, value: String?)

    fun putLong(key: String, value: Long?)

    fun putBoolean(key: String, value: Boolean?)

    /** The value comes first here, the reverse of the other put functions. */
    fun putDouble(value: Double?, key: String)

    fun putItems(items: ArrayList<*>)
}
