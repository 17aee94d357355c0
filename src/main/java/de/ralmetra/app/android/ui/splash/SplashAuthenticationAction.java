/*
 * Runs the splash screen's authentication step. Unless the process is canceled, it validates the
 * stored user profile, then requests the stored account's status and hands it to a
 * ProfileValidationHandler built with the view model, on the main thread. Errors from either stage
 * go to a SplashErrorHandler. The subscription joins the view model's disposables, so disposing
 * them cancels the work.
 */
package de.ralmetra.app.android.ui.splash;

import de.ralmetra.app.android.business.account.AccountManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.internal.operators.observable.ObservableSwitchIfEmpty;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;

public final class SplashAuthenticationAction implements Action {
    public final SplashScreenViewModel viewModel;
    public final SplashScreenViewModel.Process process;

    public SplashAuthenticationAction(SplashScreenViewModel viewModel, SplashScreenViewModel.Process process) {
        this.viewModel = viewModel;
        this.process = process;
    }

    @Override
    public final void run() {
        SplashScreenViewModel.Process process = this.process;
        // A canceled process returns here before logging or subscribing anything.
        if (process.isCanceled()) {
            return;
        }
        process.log("do authentication");
        SplashScreenViewModel viewModel = this.viewModel;
        CompositeDisposable disposables = viewModel.disposables;
        process.log("Validate account");
        Observable profileSource = viewModel.profileManager.observeUserProfile();
        Observable noProfile = Observable.just(Optional.empty());
        // If the profile stream completes without items, one Optional.empty() is emitted instead,
        // so validation still runs for the no-profile case.
        ObservableSwitchIfEmpty profileOrEmpty = new ObservableSwitchIfEmpty<>(profileSource, noProfile);
        ProfileValidationHandler profileHandler = new ProfileValidationHandler(process, viewModel);
        SplashFunctionWrapper validateProfile = new SplashFunctionWrapper(profileHandler, 3);
        // delayErrors is false, so the first failing validation ends the stream with that error at
        // once.
        ObservableFlatMapCompletableCompletable profileValidation = new ObservableFlatMapCompletableCompletable(profileOrEmpty, validateProfile, false);
        AccountManager accountManager = viewModel.accountManager;
        // The status of the stored account (AccountManager.validateAccount).
        Single status = accountManager.validateAccount();
        // The account status is only requested once the stored profile has been processed.
        Single result = new SingleDelayWithCompletable<>(status, profileValidation).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Handles the account status. The constructor arguments come in the opposite order from
        // profileHandler's.
        ProfileValidationHandler successHandler = new ProfileValidationHandler(viewModel, process);
        SplashFunctionWrapper onSuccess = new SplashFunctionWrapper(successHandler, 9);
        // Errors from either the profile validation or the account check reach this handler.
        SplashErrorHandler errorHandler = new SplashErrorHandler(process, 2);
        SplashFunctionWrapper onError = new SplashFunctionWrapper(errorHandler, 10);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        // Subscribing triggers the whole chain. Nothing runs before this call.
        result.subscribe(observer);
        // Adding the observer lets clearing the view model's disposables cancel an authentication
        // still in progress.
        disposables.add(observer);
    }
}
