/*
 * Provides two RxJava steps of the splash start-up process, chosen by constructor argument order:
 * (process, viewModel) sets kind 0 and (viewModel, process) sets kind 1. Kind 0 maps an Optional
 * profile to a Completable. That Completable finishes at once when a profile exists and otherwise
 * completes after a profile sync, with sync errors swallowed. Kind 1 takes the account validation
 * status and, unless the process was canceled, pushes the next splash view state into the
 * process's live data.
 */
package de.ralmetra.app.android.ui.splash

import de.ralmetra.app.android.business.account.ValidateAccountStatus
import de.ralmetra.app.android.business.util.Trigger
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import java.util.Optional

internal class ProfileValidationHandler : Function1<Any?, Any> {
    private val kind: Int
    private val viewModel: SplashScreenViewModel
    private val process: SplashScreenViewModel.Process

    constructor(process: SplashScreenViewModel.Process, viewModel: SplashScreenViewModel) {
        kind = 0
        this.process = process
        this.viewModel = viewModel
    }

    constructor(viewModel: SplashScreenViewModel, process: SplashScreenViewModel.Process) {
        kind = 1
        this.viewModel = viewModel
        this.process = process
    }

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                when ((p1 as Optional<*>).isPresent) {
                    true -> {
                        process.log("User profile is present")
                        // An already-completed Completable lets the chain continue without a sync.
                        CompletableEmpty.INSTANCE
                    }
                    else -> {
                        process.log("User profile is not present")
                        // onErrorComplete turns a failed sync into completion, so a missing
                        // profile does not fail the start-up chain.
                        Completable.fromObservable(viewModel.profileManager.syncOnTrigger(Trigger.Undefined))
                            .onErrorComplete()
                    }
                }
            }
            else -> {
                val status = p1 as ValidateAccountStatus
                // A canceled process gets no state update, and the function still returns Unit.
                if (!process.isCanceled()) {
                    // The process passed in must be a MutableProcess; any other Process throws
                    // ClassCastException here.
                    with(process as SplashScreenViewModel.MutableProcess) {
                        val liveData = liveData
                        log("Account validated: $status")
                        val deeplink = viewModel.deeplinkHandler.findDeeplink(uri)
                        when (status) {
                            ValidateAccountStatus.SUCCESS -> {
                                // On SUCCESS the Authenticated state carries a callback that later
                                // moves the same live data to StartApp. If a deeplink exists,
                                // ResolveDeeplink wraps that state as the one to show next.
                                val nextViewState = SplashScreenViewState.Authenticated(
                                    { liveData.value = SplashScreenViewState.StartApp },
                                )
                                liveData.value = if (deeplink != null) {
                                    SplashScreenViewState.ResolveDeeplink(deeplink, nextViewState)
                                } else {
                                    nextViewState
                                }
                            }
                            ValidateAccountStatus.ERROR_REGISTERED_ACCOUNT_EXISTS,
                            ValidateAccountStatus.NO_ACCOUNT_FOUND,
                            -> {
                                // isNewAccount is true only for NO_ACCOUNT_FOUND; for example,
                                // ERROR_REGISTERED_ACCOUNT_EXISTS gives ShowLogin(false). A
                                // deeplink is resolved first only when it does not require login.
                                val nextViewState = SplashScreenViewState.ShowLogin(
                                    status == ValidateAccountStatus.NO_ACCOUNT_FOUND,
                                )
                                liveData.value = if (deeplink != null && !deeplink.requiresLogin()) {
                                    SplashScreenViewState.ResolveDeeplink(deeplink, nextViewState)
                                } else {
                                    nextViewState
                                }
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
