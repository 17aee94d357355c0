/*
 * Posts a load failure message to the view's listener on the main thread. With no listener set,
 * nothing is reported.
 */
package com.fentavio.peltedor.zentabex.core

import android.os.Handler
import android.os.Looper

internal class ErrorMessageFunction(
    private val view: STRZentaBexView,
) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        Handler(Looper.getMainLooper()).post {
            view.peltedorZentaBexListener?.zentaBexLoadFailed(view, errorMessage)
        }
    }
}
