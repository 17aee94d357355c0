/*
 * Turns an error from a password request into an Action.Failure value set on the held LiveData. Id
 * 0 sets failure code 0 whatever the error; any other id logs a debug line and derives the code
 * from the HTTP status.
 */
package de.ralmetra.app.android.ui.login;

import androidx.lifecycle.MutableLiveData;

import de.ralmetra.app.android.ui.shared.controller.lifecycle.Action;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import timber.log.Timber;

public final class PasswordChangeErrorConsumer implements Consumer {
    // Selects which of the merged callback bodies runs.
    public final int id;
    public final MutableLiveData liveData;

    public PasswordChangeErrorConsumer(MutableLiveData liveData, int id) {
        this.id = id;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object obj) {
        // The cast relies on the error stream only ever passing Throwable values.
        Throwable error = (Throwable) obj;
        switch (this.id) {
            case 0:
                {
                    Action.Failure failure = new Action.Failure(0);
                    this.liveData.setValue(failure);
                    return;
                }
            default:
                {
                    int errorCode = 0;
                    Timber.d("Error occured while changing password");
                    // Example: HTTP 400 gives 2, HTTP 404 gives 1, and any other status or a
                    // non-HTTP error such as an IOException keeps 0.
                    if (error instanceof HttpException) {
                        int code = ((HttpException) error).code();
                        if (code != 400) {
                            if (code == 404) {
                                errorCode = 1;
                            }
                        } else {
                            errorCode = 2;
                        }
                    }
                    Action.Failure failure = new Action.Failure(errorCode);
                    // setValue must run on the main thread, so errors have to be delivered there.
                    this.liveData.setValue(failure);
                    return;
                }
        }
    }
}
