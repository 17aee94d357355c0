package com.lorrilix.util.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class MutableLazy<T : Any>(private val initializer: () -> T) : ReadWriteProperty<Any?, T> {
    /**
     * Sentinel that no T can equal, marking that no value has been stored yet.
     */
    object Uninitialized

    private var value: Any? = Uninitialized

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == Uninitialized) {
            synchronized(this) {
                // Checked again under the lock, so concurrent first reads run the initializer only
                // once.
                if (value == Uninitialized) {
                    value = initializer()
                }

                return value as T
            }
        }

        return value as T
    }

    fun isInitialized() = value != Uninitialized

    /**
     * A value set before the first read means the initializer never runs.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) {
            this.value = value
        }
    }
}

/**
 * A lazily initialised property that can also be set; a value set before the first read means
 * the initializer never runs.
 */
internal fun <T : Any> mutableLazy(initializer: () -> T): ReadWriteProperty<Any?, T> = MutableLazy(initializer)
