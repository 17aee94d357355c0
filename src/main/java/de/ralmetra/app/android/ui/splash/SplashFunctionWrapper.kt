/*
 * Lets one delegate object serve as an RxJava Consumer or Function, with the kind number deciding
 * which delegate type the delegate is cast to.
 */
package de.ralmetra.app.android.ui.splash

import de.ralmetra.app.android.models.account.UserProfile
import io.reactivex.CompletableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.Optional

/**
 * Adapts the splash screen callbacks to RxJava's [Consumer] and [Function].
 */
class SplashFunctionWrapper(private val delegate: Function1<*, *>, private val kind: Int) :
    Consumer<Any?>, Function<Any?, Any?> {

    /**
     * Several kinds cast to the same delegate type, so the kind only has to match the delegate's
     * class; a mismatch throws ClassCastException when the callback fires.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> (delegate as SplashErrorHandler).invoke(p0)
            1 -> (delegate as SplashResultHandler).invoke(p0)
            2 -> (delegate as SplashResultHandler).invoke(p0)
            3 -> (delegate as SplashErrorHandler).invoke(p0)
            4 -> (delegate as InternalUserChecker).invoke(p0)
            5 -> (delegate as Function1<Any?, Any?>).invoke(p0)
            6 -> (delegate as SplashResultHandler).invoke(p0)
            7 -> (delegate as SplashErrorHandler).invoke(p0)
            8 -> (delegate as SplashErrorHandler).invoke(p0)
            9 -> (delegate as ProfileValidationHandler).invoke(p0)
            else -> (delegate as SplashErrorHandler).invoke(p0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any? {
        return when (kind) {
            0 -> (delegate as RegistrationInfoMapper).invoke(p0 as Optional<UserProfile>)
            else -> (delegate as ProfileValidationHandler).invoke(p0) as CompletableSource
        }
    }
}
