/*
 * Lets a Kotlin function serve as an RxJava Function, so flatMap and flatMapSingle can take
 * presenter method references. The result is cast to an ObservableSource for id 0 and to a
 * SingleSource for any other id.
 */
package de.ralmetra.app.android.ui.babywelt

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

@Suppress("UNCHECKED_CAST")
class RxFunctionAdapter<R>(
    val mapper: Function1<*, *>,
    val id: Int
) : Function<Any, R> {
    override fun apply(t: Any): R = when (id) {
        // A result of the wrong kind throws ClassCastException inside the operator, and RxJava
        // routes that exception to the stream's error path.
        0 -> (mapper as (Any) -> Any?)(t) as ObservableSource<*>
        else -> (mapper as (Any) -> Any?)(t) as SingleSource<*>
    } as R
}
