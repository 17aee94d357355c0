package com.lorrilix.util.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlin.properties.ReadWriteProperty

/**
 * A simple delegate that allows you to delegate a property to the [Fragment]s [ViewLifecycleOwner]s lifecycle.
 * It clears the fields value when the view is destroyed inside [Fragment.onDestroyView].
 */
class ViewLifecycleValue<T>(private val fragment: Fragment) : ReadWriteProperty<Fragment, T> {

    /**
     * The fragment's onCreate runs once per fragment instance. The view owner LiveData is
     * therefore observed once and covers every view the fragment creates later.
     */
    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Clear value when view of Fragment is destroyed
                fragment.observeOwnerLifecycle(fragment.viewLifecycleOwnerLiveData)
            }
        })
    }

    private fun Fragment.observeOwnerLifecycle(owner: LiveData<LifecycleOwner>) {
        // A null owner is emitted after the view is gone and is skipped. Each new view owner gets
        // its own destroy observer, so the value is cleared on every onDestroyView.
        owner.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    value = null
                }
            })
        }
    }

    private var value: T? = null

    override fun setValue(thisRef: Fragment, property: kotlin.reflect.KProperty<*>, value: T) {
        this.value = value
    }

    /**
     * Throws IllegalStateException if read before assignment or after the view is destroyed. A
     * stored null also counts as not initialized.
     */
    override fun getValue(thisRef: Fragment, property: kotlin.reflect.KProperty<*>): T {
        return value ?: error("ViewLifecycleValue is not initialized")
    }
}

/**
 * Returns a new instance of [ViewLifecycleValue] for this [Fragment].
 */
fun <T> Fragment.viewLifecycleValues(): ViewLifecycleValue<T> = ViewLifecycleValue<T>(this)
