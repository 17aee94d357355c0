/*
 * Base presenter for screens that save a child. save() shows loading, runs the subclass's
 * saveCompletable on the IO scheduler and delivers the outcome on the main thread. It then hides
 * loading and reports either success or a mapped error message. The observer is held in
 * disposables, so destroy() can cancel a save that is still in flight.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import androidx.annotation.CallSuper;
import androidx.annotation.StringRes;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.babywelt.AbstractChildPresenter;
import de.ralmetra.app.android.ui.babywelt.ContainsChildInstanceState;
import de.ralmetra.app.web.ExceptionsKt;
import de.ralmetra.app.web.HttpErrorTransformer;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;

public abstract class SaveChildPresenter<D extends SaveChildDisplay, I extends ContainsChildInstanceState> extends AbstractChildPresenter<D, I> {

    public final CompositeDisposable disposables = new CompositeDisposable();

    @CallSuper
    @Override
    public void destroy() {
        disposables.clear();
    }

    public abstract Completable saveCompletable();

    @Override
    public final void save() {
        display.showLoading(true);
        // subscribeOn puts the work on the IO scheduler, and the observe-on wrapper then moves
        // both callbacks to the main thread, where the display is updated.
        Completable subscribedCompletable = saveCompletable().subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Completable updateCompletable = new CompletableObserveOn(subscribedCompletable, scheduler);
        CallbackCompletableObserver observer = new CallbackCompletableObserver((throwable) -> {
            display.showLoading(false);
            // The resource and its arguments are resolved for each failure. getErrorMessageArgs
            // receives the chosen resource, so an override can supply different arguments for each
            // message.
            final int messageRes = getErrorMessageRes(throwable);
            display.showError(messageRes, getErrorMessageArgs(messageRes));
        }, () -> {
            display.showLoading(false);
            display.showSaveSuccess();
        });
        updateCompletable.subscribe(observer);

        // The observer is handed to disposables, which destroy() processes.
        disposables.add(observer);
    }

    @StringRes
    public int getErrorMessageRes(final Throwable throwable) {
        // Checked before any status code, so a network failure always shows the network message.
        // Otherwise 400 maps to the bad-request text, 409 to the name-conflict text and 405 to the
        // failed-delete text, and anything else, such as 500 or 404, maps to the server error.
        if (ExceptionsKt.isNetworkException(throwable)) {
            return R.string.network_exception;
        }

        final int statusCode = HttpErrorTransformer.transformError(throwable, null).getStatusCode();
        switch (statusCode) {
            case HttpURLConnection.HTTP_BAD_REQUEST:
                return R.string.bad_request_exception;
            case HttpURLConnection.HTTP_CONFLICT:
                return R.string.child_name_conflict_error;
            case HttpURLConnection.HTTP_BAD_METHOD:
                return R.string.failed_to_delete_child;
            default:
                return R.string.internal_server_error;
        }
    }

    public Object[] getErrorMessageArgs(@StringRes final int messageRes) {
        return new Object[]{};
    }

}
