/*
 * Pairs a fragment-result key with a conversion between a value and a Bundle, so sender and
 * receiver agree on both. Subclasses supply toBundle and fromBundle. sendResult publishes under
 * key, and setResultListener registers a callback that decodes with the same mediator.
 */
package de.ralmetra.toolbox.android.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

/**
 * A mediator to coordinate a result from some child action in a contained Fragment.
 */
abstract class FragmentResultMediator<T>(
    val key: String
) {

    abstract fun toBundle(value: T): Bundle

    abstract fun fromBundle(bundle: Bundle): T

    fun sendResult(fragment: Fragment, value: T) {
        fragment.setFragmentResult(key, toBundle(value))
    }

    override fun toString(): String = "${javaClass.simpleName}{key=$key}"

    companion object {

        inline fun <T> setResultListener(
            fragment: Fragment,
            mediator: FragmentResultMediator<out T>,
            crossinline onResult: (T) -> Unit
        ) {
            // Both this listener and sendResult go through each fragment's parent FragmentManager.
            // Sender and listener must share one for a result to arrive.
            fragment.setFragmentResultListener(mediator.key) { _, bundle ->
                onResult(mediator.fromBundle(bundle))
            }
        }

    }

}
