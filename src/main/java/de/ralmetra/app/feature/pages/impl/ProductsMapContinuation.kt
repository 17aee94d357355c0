package de.ralmetra.app.feature.pages.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the collector's emit state between a suspension and its resumption.
 */
class ProductsMapContinuation(
    val collector: ProductsMapCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var value: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result.getOrThrow()
        // sign bit marks this call as a resumption of the suspended emit
        label = label or 0x80000000.toInt()
        // The resumed value is stored before emit is re-entered with this continuation.
        return collector.emit(null, this)
    }

}
