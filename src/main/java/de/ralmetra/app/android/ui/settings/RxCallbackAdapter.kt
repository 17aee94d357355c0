package de.ralmetra.app.android.ui.settings

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Hands a Kotlin function to RxJava as a mapper or as a callback; [kind] only tells the uses
 * apart (SettingsActivity: 1 maps the loaded data, 2 takes it, 3 takes the error).
 */
class RxCallbackAdapter(
    private val callback: (Any?) -> Any?,
    val kind: Int,
) : Function<Any?, Any?>, Consumer<Any?> {

    override fun apply(value: Any): Any? = callback(value)

    override fun accept(value: Any?) {
        callback(value)
    }
}
