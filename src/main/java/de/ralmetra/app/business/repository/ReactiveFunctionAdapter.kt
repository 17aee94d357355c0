package de.ralmetra.app.business.repository

import androidx.compose.foundation.text.input.internal.h_2
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkActionDispatcher
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

/** Wraps a Kotlin function as an RxJava [Function]; [kind] tells which of the wrapped function types [function] is. */
class ReactiveFunctionAdapter(
    @JvmField val function: Function1<*, *>,
    @JvmField val kind: Int,
) : Function<Any, Any> {

    /**
     * Kinds other than 0 or 1 fall through to the refresh case; a function that doesn't match its
     * kind throws ClassCastException.
     */
    override fun apply(p0: Any): Any = when (kind) {
        0 -> (function as h_2).invoke(p0) as CompletableSource
        1 -> (function as DeeplinkActionDispatcher).invoke(p0) as MaybeSource<*>
        else -> (function as RefreshContentsFunction).invoke(p0 as List<*>) as CompletableSource
    }
}
