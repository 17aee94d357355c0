/*
 * Logs the Throwable it receives, with its message, through Timber; any input that is not a
 * Throwable fails the cast.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class LogErrorConsumer implements Consumer {

    @Override
    public final void accept(Object t) {
        Throwable throwable = (Throwable) t;
        Timber.Forest forest = Timber.Forest;
        forest.e(throwable, "onUnsubscribeClicked -> getChildren(), something went wrong: %s", throwable.getMessage());
    }
}
