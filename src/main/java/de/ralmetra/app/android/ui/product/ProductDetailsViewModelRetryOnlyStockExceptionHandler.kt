/*
 * Coroutine exception handler for the stock retry that only logs any exception it receives through
 * Timber.
 */
package de.ralmetra.app.android.ui.product

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * The caller supplies the context key rather than it being fixed here.
 */
class ProductDetailsViewModelRetryOnlyStockExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Error while retrying stock info.")
    }
}
