/*
 * Shared save flow for child screens. refresh runs the subclass's save Completable on the io
 * scheduler, toggles loading around it, and delivers the outcome on the main thread. Failures are
 * mapped to a string resource plus format arguments. Subclasses supply createSaveCompletable and
 * may override getErrorArgs.
 */
package de.ralmetra.app.android.babyworld.children;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.AbstractChildPresenter;
import de.ralmetra.app.android.babyworld.ContainsChildInstanceState;
import de.ralmetra.app.android.business.util.ExceptionUtils;
import de.ralmetra.app.android.business.util.HttpErrorTransformer;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class SaveChildPresenter<D extends SaveChildDisplay, I extends ContainsChildInstanceState>
        extends AbstractChildPresenter<D, I> {

    @Override
    protected void refresh() {
        getView().setLoading(true);
        createSaveCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    getView().setLoading(false);
                    getView().onSaveSuccess();
                }, throwable -> {
                    getView().setLoading(false);
                    final int res = mapErrorToMessage(throwable);
                    getView().showSaveError(res, getErrorArgs(res));
                });
    }

    int mapErrorToMessage(final Throwable throwable) {
        final int message;
        // Network failures are checked before status codes. Other errors go through
        // HttpErrorTransformer: 405 gives the update-limit message, 400 the bad-request text, and
        // any other code the default message.
        if (ExceptionUtils.isNetworkException(throwable)) {
            message = R.string.save_child_network_error_message;
        } else {
            switch (HttpErrorTransformer.fromThrowable(throwable, null).statusCode) {
                case 405:
                    message = R.string.save_child_updateLimitReached_message;
                    break;
                case 400:
                    message = R.string.save_child_bad_request_message;
                    break;
                default:
                    message = R.string.save_child_default_error_message;
            }
        }
        return message;
    }

    /**
     * No arguments by default. Subclasses can override this to fill placeholders in the chosen
     * message.
     */
    Object[] getErrorArgs(final int messageRes) {
        return new Object[0];
    }

    abstract Completable createSaveCompletable();

}
