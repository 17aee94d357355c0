/*
 * Adapts one stored value into an RxJava Function or Consumer and picks the conversion by an
 * integer code fixed at construction. As a Function, apply does one of three things: it pairs the
 * stored Child with an incoming ChildDto, calls the stored callable on the input and casts the
 * result to the type the chain expects, or returns the stored Response unchanged. As a Consumer,
 * accept always invokes the stored value as an a_2. A stored value that does not fit the chosen
 * branch is only detected at the first call, as a ClassCastException.
 */
package de.ralmetra.app.android.business.account

import de.ralmetra.app.android.models.account.Child
import de.ralmetra.app.web.account.model.ChildDto

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import retrofit2.Response

// Rx function/consumer wrapping [storedArg]; the mapping it performs is selected by [chainedResultFunction].
class ChainedResultFunction(
    val storedArg: Any,
    val chainedResultFunction: Int,
) : Function<Any, Any>, Consumer<Any> {
    override fun apply(t: Any): Any {
        when (chainedResultFunction) {
            // Builds the wrapper that ProfileResponseMapper code 0 later unpacks; the bare cast of
            // storedArg smart-casts it so it can be passed as a Child.
            0 -> {
                storedArg as Child
                return ProfileManager.ChildResponseWrapper(storedArg, t as ChildDto)
            }
            1 -> {
                // Codes 1, 5, 6, 7, 10, 11, 13 and 14 share this form: the stored lambda receives
                // t, and its result must be a SingleSource or the cast fails.
                @Suppress("UNCHECKED_CAST")
                return (storedArg as (Any) -> Any?).invoke(t) as SingleSource<*>
            }
            2 -> {
                // Codes 2, 3, 4, 8 and 9 all invoke storedArg as an a_2 and differ only in the
                // result type they check.
                storedArg as com.urbanairship.automation.limits.storage.a_2
                return storedArg.invoke(t) as Boolean
            }
            3 -> {
                storedArg as com.urbanairship.automation.limits.storage.a_2
                return storedArg.invoke(t) as RalmetraWebResult
            }
            4 -> {
                storedArg as com.urbanairship.automation.limits.storage.a_2
                return storedArg.invoke(t) as SingleSource<*>
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                return (storedArg as (Any) -> Any?).invoke(t) as SingleSource<*>
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                return (storedArg as (Any) -> Any?).invoke(t) as SingleSource<*>
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                return (storedArg as (Any) -> Any?).invoke(t) as SingleSource<*>
            }
            8 -> {
                storedArg as com.urbanairship.automation.limits.storage.a_2
                return storedArg.invoke(t) as SingleSource<*>
            }
            9 -> {
                storedArg as com.urbanairship.automation.limits.storage.a_2
                return storedArg.invoke(t) as AccountManager.ValidateMailStatus
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                return (storedArg as (Any) -> Any?).invoke(t) as SingleSource<*>
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                return (storedArg as (Any) -> Any?).invoke(t) as SingleSource<*>
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                return (storedArg as (Any) -> Any?).invoke(t) as SingleSource<*>
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                return (storedArg as (Any) -> Any?).invoke(t) as SingleSource<*>
            }
            else -> {
                // Any other code ignores t and hands back the stored Response, so each element
                // that arrives is replaced by the same fixed value.
                storedArg as Response<*>
                return storedArg
            }
        }
    }

    /**
     * Does not look at chainedResultFunction; the result of invoke is discarded.
     */
    override fun accept(t: Any) {
        (storedArg as com.urbanairship.automation.limits.storage.a_2).invoke(t)
    }
}
