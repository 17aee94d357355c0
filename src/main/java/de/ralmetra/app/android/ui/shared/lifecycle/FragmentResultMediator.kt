package de.ralmetra.app.android.ui.shared.lifecycle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import de.ralmetra.app.android.core.java.Consumer

/**
 * This wraps the androidX [FragmentResultListener].
 *
 * It simplifies the registration/deregistration and parsing steps by
 * providing an abstract way of defining the request key and how to
 * parse the resulting [Bundle]. These parts can then be reused at
 * both the sending and listening site through this mediator.
 *
 * @param T The result type of the [Fragment] request.
 * @param requestKey The result bundle key that will be used by the
 * [FragmentResultMediator] as default persistent public identifier for
 * the request between sending and listening. It is highly recommended
 * to declare this [requestKey] as a constant [String] in the
 * companion object of the extending class:
 *
 * ```
 * class ExampleFragmentResultMediator :
 *     FragmentResultMediator<ExampleFragmentResultMediator.Result>(
 *         requestKey = KEY
 *     ) {
 *
 *     ...
 *
 *     companion object {
 *
 *         private const val KEY = "result:fragment:ExampleFragment"
 *     }
 * }
 * ```
 */
abstract class FragmentResultMediator<T>(

    private val requestKey: String,
) {

    /**
     * Parses the [result] from a [Bundle] and returns the resulting object.
     *
     * @return The parsed object of type [T].
     */
    protected abstract fun parseResult(result: Bundle): T

    /**
     * Creates from a result of type [T] a [Bundle] that contains
     * the data in a way that the result can be reconstructed;
     * by the method [parseResult].
     *
     * @return The data as a bundle.
     */
    protected abstract fun toBundle(result: T): Bundle

    /**
     * Registers a [Consumer] that can be accepted by being passed a [T] result.
     * The registration is once performed immediately and a reference can be held
     * on by the caller for later disposal.
     *
     * The [receiver] parameter defines the [Fragment] that should be used to
     * register the [FragmentResultListener].
     *
     * If applied at a [DialogFragment], the active dialog should be used as
     * [receiver] to ensure that the [DialogFragment] is still available at the
     * point in time when the results are being received. This is necessary,
     * because e.g. dismissing the [DialogFragment] as part of the handling for
     * the received result will prevent the result from ever arriving.
     *
     * To unregister the callback the returned function can be invoked at any
     * point in time.
     *
     * Internally the provided [Consumer] will be wrapped inside the
     * a new [FragmentResultListener].
     *
     * @param receiver The [Fragment] to register the [FragmentResultListener]
     * @param oneShot Dispose automatically after first received result.
     * @param action The [Consumer] to register.
     * @return A function that unregisters the listener.
     */
    protected fun listenWith(receiver: Fragment, oneShot: Boolean = false, action: Consumer<T>): () -> Unit {
        // The result is parsed and handed to action before the one-shot removal. If parseResult or
        // action throws, the listener stays registered.
        val listener = FragmentResultListener { _, bundle ->
            val result = parseResult(bundle)
            action.accept(result)

            if (oneShot) {
                // Clearing goes by key, so it removes whatever listener currently holds requestKey
                // on this manager.
                receiver.parentFragmentManager.clearFragmentResultListener(requestKey)
            }
        }

        // A FragmentManager keeps one listener per key, so registering again replaces the earlier
        // one. Delivery happens only while receiver is at least STARTED, and the listener is
        // dropped when receiver is destroyed.
        receiver.parentFragmentManager.setFragmentResultListener(requestKey, receiver, listener)

        return {
            // This is also cleared by key and can remove a listener registered later by another
            // call with the same key.
            receiver.parentFragmentManager.clearFragmentResultListener(requestKey)
        }
    }

    /**
     * This method will post a new result that wraps a specific object of type [T].
     * The result will be parsed by the registered [Consumer] via
     * [parseResult].
     *
     * It is a good idea to dispose a [FragmentResultListener] that was created
     * only for a one time [sendResult] -although it will not cause any harm
     * if the [Fragment] still receives results for that key at any later point
     * in time.
     *
     * @param fragment The receiver to which the result should be sent.
     * @param result The result object.
     */
    fun sendResult(fragment: Fragment, result: T) {
        // The result goes to the sender's parentFragmentManager, so only a listener on that same
        // manager receives it. If none is started, the manager keeps the latest result for the key
        // until one is.
        fragment
            .parentFragmentManager
            .setFragmentResult(requestKey, toBundle(result))
    }

    override fun toString(): String {
        return "${javaClass.simpleName}{key=$requestKey}"
    }
}
