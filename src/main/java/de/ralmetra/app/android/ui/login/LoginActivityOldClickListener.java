/*
 * Handles clicks for the old login screen, with id choosing the action: 0 requests a password
 * reset mail, 1 finishes the activity, 2 calls login, and any other id shows the mail check
 * dialog. The reset path runs the request on a background scheduler, delivers its result on the
 * main thread into a LiveData, and lets a state handler observe that LiveData on the activity's
 * lifecycle.
 */
package de.ralmetra.app.android.ui.login;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import de.ralmetra.app.web.account.model.EmailWrapperDto;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

public final class LoginActivityOldClickListener implements View.OnClickListener {
    // Selects which of the merged listener bodies runs.
    public final int id;
    public final LoginActivityOld activity;

    public LoginActivityOldClickListener(LoginActivityOld activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                {
                    // Requests a password reset mail for the entered address.
                    LoginViewModelOld viewModel = this.activity.getViewModel();
                    String email = viewModel.getEmail();
                    MutableLiveData state;
                    // Only a null email yields IllegalArguments; any non-null value, even an empty
                    // one, is sent to the server.
                    if (email != null) {
                        // Waiting is the first value the handler sees, before the request
                        // finishes.
                        state = new MutableLiveData<>(LoginViewModelOld.ForgotPasswordState.Waiting.INSTANCE);
                        CompositeDisposable disposables = viewModel.getDisposables();
                        // subscribeOn(Schedulers.io()) runs the network call on the IO scheduler,
                        // while the observeOn wrapper below moves the callbacks to the main
                        // thread, where setValue must be called.
                        Completable subscribed = viewModel.getAccountManager().getLegacyAccountApi().resetPassword(new EmailWrapperDto(email)).subscribeOn(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        Completable completable = new CompletableObserveOn(subscribed, scheduler);
                        PostResultAction onComplete = new PostResultAction(state, 1);
                        StateConsumer errorFunction = new StateConsumer(state, 1);
                        Consumer<Throwable> onError = errorFunction::invoke;
                        // The error callback comes first and the completion action second;
                        // PostResultAction with id 1 sets MailSent, StateConsumer with id 1
                        // handles errors.
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                        completable.subscribe(observer);
                        // Keeping the observer in the view model's disposables means disposing
                        // them also stops this request from delivering further results.
                        disposables.add(observer);
                    } else {
                        state = new MutableLiveData<>(LoginViewModelOld.ForgotPasswordState.IllegalArguments.INSTANCE);
                    }
                    LoginStateHandler stateHandler = new LoginStateHandler(this.activity, 3);
                    // The handler with id 3 gets every state value while the activity is at least
                    // started.
                    state.observe(this.activity, stateHandler::invoke);
                    return;
                }
            case 1:
                this.activity.finish();
                return;
            case 2:
                this.activity.login();
                return;
            default:
                this.activity.showCheckMailDialog();
                return;
        }
    }
}
