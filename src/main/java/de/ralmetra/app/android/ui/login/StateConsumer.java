/*
 * Maps a result or error to a LiveData state: the error kinds log through Timber and post a fixed
 * failure singleton, otherwise the incoming check-mail state is posted as is.
 */
package de.ralmetra.app.android.ui.login;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class StateConsumer implements Function1 {
    // 0..2 log an error and post the matching failure state, any other value posts the given state
    public final int kind;
    public final MutableLiveData liveData;

    public StateConsumer(MutableLiveData mutableLiveData, int kind) {
        this.kind = kind;
        this.liveData = mutableLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // For kinds 0 to 2 the argument must be a Throwable; anything else throws a
                // ClassCastException before logging.
                Throwable it = (Throwable) obj;
                Timber.e(it, "Error occurred");
                LoginViewModelOld.CheckMailState.Failure failure = LoginViewModelOld.CheckMailState.Failure.INSTANCE;
                // LiveData.setValue must run on the main thread, so this consumer has to be
                // invoked there.
                this.liveData.setValue(failure);
                break;
            }
            case 1: {
                Throwable it = (Throwable) obj;
                Timber.e(it, "Error occurred while sending forgot password mail");
                LoginViewModelOld.ForgotPasswordState.Failure failure = LoginViewModelOld.ForgotPasswordState.Failure.INSTANCE;
                this.liveData.setValue(failure);
                break;
            }
            case 2: {
                Throwable it = (Throwable) obj;
                Timber.e(it, "Error occurred while login");
                LoginViewModelOld.AuthenticationState.Failure failure = LoginViewModelOld.AuthenticationState.Failure.INSTANCE;
                this.liveData.setValue(failure);
                break;
            }
            default:
                // Any other argument type than CheckMailState throws a ClassCastException here,
                // even though the field's comment allows any other kind value.
                this.liveData.setValue((LoginViewModelOld.CheckMailState) obj);
                break;
        }
        // Unit is returned only to satisfy Function1; callers get no result.
        return Unit.INSTANCE;
    }
}
