package de.ralmetra.app.android.ui.babywelt.children;

import de.ralmetra.app.web.ExceptionsKt;

import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

/**
 * Consumer shared by the edit-child screen. The type chosen at construction decides what accept
 * expects: 0 takes a List, and any other value takes a Throwable.
 */
public final class EditChildConsumer implements Consumer {
    public final int type;
    public final EditChildPresenter presenter;

    public EditChildConsumer(EditChildPresenter editChildPresenter, int type) {
        this.type = type;
        this.presenter = editChildPresenter;
    }

    @Override
    public final void accept(Object t) {
        switch (this.type) {
            case 0:
                List list = (List) t;
                EditChildDisplay display = (EditChildDisplay) this.presenter.display;
                display.setLoading(list.size() == 1);

                break;
            default:
                // This branch handles errors. Any type other than 0 lands here, so the value
                // passed in must be a Throwable.
                Throwable throwable = (Throwable) t;
                Timber.e(throwable, "EditChildPresenter::unsubscribeChild => something went wrong: %s",
                        throwable.getMessage());
                ((EditChildDisplay) this.presenter.display).showLoading(false);
                // The progress indicator is hidden before the message, so a failure never leaves
                // the spinner showing. The message is the one a failed save shows: the network
                // message for a network failure, otherwise the one for the HTTP status.
                final int messageRes = this.presenter.getErrorMessageRes(throwable);
                ((EditChildDisplay) this.presenter.display).showError(messageRes,
                        this.presenter.getErrorMessageArgs(messageRes));

                break;
        }
    }
}
