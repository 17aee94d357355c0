package com.fentavio.peltedor.zentabex

import android.os.Handler
import android.os.Looper

/**
 * Callback for an error message; invoking it creates a main-looper Handler and throws
 * NullPointerException.
 */
private class ErrorMessageHandler : Function1<String, Unit> {
    override fun invoke(errorMessage: String) {
        Handler(Looper.getMainLooper()).apply { throw NullPointerException() }
    }
}
