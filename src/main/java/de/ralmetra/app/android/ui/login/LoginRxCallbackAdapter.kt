/*
 * Lets one delegate serve as either an RxJava Consumer or Function. The kind value picks which
 * type the delegate is cast to, so a delegate that does not match its kind fails with
 * ClassCastException when called.
 */
package de.ralmetra.app.android.ui.login

import androidx.compose.material.g_2
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class LoginRxCallbackAdapter(
    private val delegate: Function1<*, *>,
    private val kind: Int,
) : Consumer<Any>, Function<Any, Any> {

    override fun accept(t: Any) {
        when (kind) {
            4 -> (delegate as g_2<*>).invoke(t)
            else -> (delegate as LoginStateHandler).invoke(t)
        }
    }

    override fun apply(t: Any): Any = when (kind) {
        // Kind 2 expects a LoginCallbackAdapter whose result must be MailNotExists; any other kind
        // expects a LoginActionHandler returning a SingleSource.
        2 -> (delegate as LoginCallbackAdapter).invoke(t) as LoginViewModelOld.CheckMailState.MailNotExists
        else -> (delegate as LoginActionHandler).invoke(t) as SingleSource<*>
    }
}
