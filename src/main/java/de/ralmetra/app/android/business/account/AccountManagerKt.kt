/*
 * Exposes the suspending clearAccount to RxJava callers as a Completable.
 */
package de.ralmetra.app.android.business.account

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

fun AccountManager.rxClearAccount(): Completable =
    rxCompletable { clearAccount() }
