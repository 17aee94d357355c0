/*
 * Handles a dialog button by removing the child being edited, then refreshing content and syncing
 * the profile. The three steps run in order on the IO scheduler, and their results come back on
 * the main thread. The running observer is stored in the presenter's updateObserver, and failures
 * go to an EditChildConsumer of type 1. The subscribe flag given at construction is handed to the
 * display once the sync emits.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import android.content.DialogInterface;

import io.reactivex.functions.Consumer;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.util.Trigger;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.business.repository.ContentRepositoryImpl;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable;
import io.reactivex.internal.operators.mixed.CompletableAndThenObservable;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

public final class ChildUnsubscribeClickListener implements DialogInterface.OnClickListener {
    public final EditChildFragment fragment;
    public final boolean subscribe;

    public ChildUnsubscribeClickListener(EditChildFragment fragment, boolean subscribe) {
        this.fragment = fragment;
        this.subscribe = subscribe;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Without a presenter the click does nothing, and the loading indicator is never shown.
        EditChildPresenter editChildPresenter = (EditChildPresenter) this.fragment.presenter;
        if (editChildPresenter != null) {
            // A load still running is cancelled first, so it cannot update the display while the
            // removal is in progress.
            RxStreamsKt.disposeQuietly(editChildPresenter.loadObserver);
            ((EditChildDisplay) editChildPresenter.display).showLoading(true);
            ProfileManager profileManager = editChildPresenter.profileManager;
            Completable removeChild = profileManager.unsubscribeAndRemoveChild(
                    ((EditChildInstanceState) editChildPresenter.getInstanceState()).getChildId());
            ContentRepositoryImpl contentRepository = editChildPresenter.contentRepository;
            Trigger.Undefined trigger = Trigger.Undefined.INSTANCE;
            // andThen subscribes to the refresh only after the removal completes; if the removal
            // fails, the refresh never starts and the error goes straight to onError.
            Completable refreshed = removeChild.andThen(contentRepository.refresh(trigger));
            Observable sync = profileManager.syncOnTrigger(trigger);
            // The profile sync starts only after removal and refresh have both completed, and its
            // items are what onNext receives.
            Observable observable = new CompletableAndThenObservable<>(refreshed, sync).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // On success the progress goes and the screen leaves: the subscribe flag (set when the
            // removed child was the only one) picks where setSaveButtonEnabled navigates, as the
            // old version's onChildUnsubscribed(navigateToOnboarding) did.
            final boolean navigateToOnboarding = this.subscribe;
            // Runs once for each item the sync emits, each time hiding the loading indicator and
            // passing the stored flag on.
            Consumer<Object> onNext = profile -> {
                ((EditChildDisplay) editChildPresenter.display).showLoading(false);
                ((EditChildDisplay) editChildPresenter.display).setSaveButtonEnabled(navigateToOnboarding);
            };
            EditChildConsumer onError = new EditChildConsumer(editChildPresenter, 1);
            // Completion and subscription need no handling, so they get empty callbacks; only
            // items and errors reach the display.
            LambdaObserver observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            observable.subscribe(observer);
            // Storing the observer gives the presenter a handle to the update that is now running.
            editChildPresenter.updateObserver = observer;
        }
    }
}
