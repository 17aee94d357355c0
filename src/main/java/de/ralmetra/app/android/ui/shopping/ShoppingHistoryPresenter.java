/*
 * Presents the shopping history. requestRefresh loads the current list's history through
 * ShoppingManager and pushes rows to the attached display, and addHistoryPosition puts a history
 * product back onto the current list. Both requests run on the RxJava io scheduler, deliver on the
 * Android main thread and register their subscription in disposables, so pause cancels anything
 * pending. A separate coroutine scope is handed to the coupon state helper and is ended by
 * destroy. A display must be attached before either request is made.
 */
package de.ralmetra.app.android.ui.shopping;

import javax.inject.Inject;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.shopping.ShoppingManager;
import de.ralmetra.app.android.business.shopping.ShoppingManagerHandler;
import de.ralmetra.app.android.models.shopping.ShoppingList;
import de.ralmetra.app.android.ui.coupon.CouponDisruptorStateHelper;
import de.ralmetra.app.android.ui.coupon.CouponDisruptorStateHelperFactory;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.tracking.Tracking;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public class ShoppingHistoryPresenter extends Presenter<ShoppingHistoryDisplay> implements BaseShoppingPresenter {

    public final ShoppingManager shoppingManager;
    public final CouponDisruptorStateHelper couponStateHelper;
    public final UserProfileRepository userProfileRepository;
    public final Tracking tracking;

    /**
     * Holds the live Rx subscriptions of both requests; pause clears it, which cancels work still
     * in flight and drops its callbacks.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Coroutine scope shared with couponStateHelper; destroy cancels its job.
     */
    public final ContextScope scope;

    @Inject

    public ShoppingHistoryPresenter(
            @NonNull ShoppingManager shoppingManager,
            @NonNull CouponDisruptorStateHelperFactory couponDisruptorStateHelperFactory,
            @NonNull Tracking tracking,
            @NonNull final UserProfileRepository userProfileRepository
    ) {
        this.shoppingManager = shoppingManager;
        // Uses the IO dispatcher plus a SupervisorJob, so a failing child coroutine cancels
        // neither its siblings nor the scope; only destroy ends the scope. The scope must exist
        // before the next line hands it to the helper factory.
        scope = (ContextScope) CoroutineScopeKt.CoroutineScope(
                Dispatchers.getIO().plus(
                        SupervisorKt.SupervisorJob(null)
                )
        );
        this.couponStateHelper = couponDisruptorStateHelperFactory.create(scope);
        this.tracking = tracking;
        this.userProfileRepository = userProfileRepository;
    }

    @Override
    public final void removePosition(final long positionID) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final void addHistoryPosition(
            @NonNull String ean,
            @NonNull ShoppingList.ProductPositionInfo productPositionInfo,
            @NonNull Action doFinally
    ) {
        // The history rows hand their completion step as a ShoppingMultiAction (ShoppingClickListener
        // kind 3), which the wishlist action wraps.
        final ShoppingMultiAction multiAction = (ShoppingMultiAction) doFinally;
        Single single = shoppingManager.addPositionToCurrentList(
                ean,
                ShoppingList.Position.Origin.HISTORY,
                productPositionInfo
        );
        // CompletableFromSingle keeps only success or failure and drops the Single's value;
        // subscribeOn runs the manager call on the io scheduler, off the main thread.
        Completable subscribeOn = new CompletableFromSingle<>(single).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        // Delivers completion and errors on the Android main thread, because the error consumer
        // works against the display.
        Completable completable = new CompletableObserveOn(subscribeOn, mainScheduler);
        ShoppingHistoryWishlistAction onComplete = new ShoppingHistoryWishlistAction(
                this,
                multiAction,
                productPositionInfo,
                ean
        );
        // Throws a NullPointerException when no display is attached, before the chain is
        // subscribed.
        Objects.requireNonNull(display);
        DisplayErrorConsumer onError = new DisplayErrorConsumer(display, 1);
        // The observer is itself a Disposable, so the same object is both subscribed and added to
        // disposables, which lets pause cancel it.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        completable.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void editPosition(final ShoppingEditPositionContract editPositionContract) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final void refreshList() {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Loads the current list's history for the display (the screen calls this once its maintenance
     * check passed): the entries (ShoppingManagerHandler kind 10) become history rows
     * (ShoppingHistoryCallbacks kind 4) and go to the display (kind 1); a failure ends the loading
     * and refreshing states (the default kind). Those compiled callbacks were built nowhere.
     */
    @SuppressWarnings("unchecked")
    public final void requestRefresh() {
        // Throws when no display is attached, before the loading state is set or any work is
        // subscribed.
        Objects.requireNonNull(display);
        display.setLoading(true);
        Single list = shoppingManager.getOrCreateShoppingList();
        // Entries pass through the row mapping one at a time, and toList then gathers the rows
        // into one list in source order. An empty history gives an empty list, not an error.
        Single history = list
                .flatMap((io.reactivex.functions.Function) new ShoppingManagerHandler(shoppingManager, 10))
                .flattenAsObservable(items -> (List) items)
                .map(new ShoppingHistoryCallbacks(this, 4))
                .toList();
        // Work runs on io and the callbacks run on main. The subscription joins disposables, so
        // pause stops a refresh that is still in flight.
        disposables.add(history
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShoppingHistoryCallbacks(this, 1), new ShoppingHistoryCallbacks(this, 2)));
    }


    @Override
    @MainThread
    public final void destroy() {
        // Cancelling the SupervisorJob cancels every coroutine running in scope, and any coroutine
        // launched into it afterwards is cancelled at once. Rx subscriptions are left to pause.
        final Job job = (Job) scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.cancel(new CancellationException("Presenter was destroyed"));
        }
    }

    @Override
    public final void pause() {
        // clear disposes every subscription but leaves the container usable, so requests made
        // after resuming are still tracked.
        disposables.clear();
    }

}
