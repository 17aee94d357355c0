/*
 * Each call builds a new Handler on the main thread's looper.
 */
package com.fentavio.peltedor.zentabex.util

import android.os.Handler
import android.os.Looper

object MainLooperHandlerFactory : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
