/*
 * Presenter for editing a child. It reuses SaveChildPresenter's save flow by supplying a
 * ProfileManager update for the stored child id, and it adds the unsubscribe flow.
 * checkIfLastChild loads the children and asks the view to confirm; unsubscribeChild then
 * unsubscribes, reloads the user profile and reports back. Both run on the io scheduler, deliver
 * on the main thread, and are disposed in onPause. profileManager is injected in onCreate before
 * super.onCreate.
 */
package de.ralmetra.app.android.babyworld.children;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.babyworld.ContainsChildInstanceState;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.util.RxUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class EditChildPresenter extends SaveChildPresenter {

    /**
     * Null until onCreate injects it.
     */
    @Inject ProfileManager profileManager;

    /**
     * Disposed and replaced on each checkIfLastChild call, so only the latest children load can
     * still deliver a result.
     */
    private Disposable childrenDisposable;
    private Disposable unsubscribeDisposable;

    @Override
    protected ContainsChildInstanceState newInstanceState() {
        // The current instance state must be an EditChildInstanceState, or the cast throws
        // ClassCastException.
        return EditChildInstanceState.withChild((EditChildInstanceState) getInstanceState(), getDisplayModel());
    }

    @Override
    protected Parcelable toParcelable(@NonNull ContainsChildInstanceState instanceState) {
        // The given state is refreshed with the current display model before wrapping, so the
        // saved parcel holds the live form values.
        return Parcels.wrap(
                EditChildInstanceState.withChild(
                        (EditChildInstanceState) instanceState,
                        getDisplayModel()
                )
        );
    }

    @Override
    Completable createSaveCompletable() {
        // The child id comes from the instance state and is sent together with the current form
        // values.
        final int childId = ((EditChildInstanceState) getInstanceState()).getChildId();
        return profileManager.updateChild(childId, getDisplayModel());
    }

    public void checkIfLastChild() {
        RxUtils.disposeQuietly(childrenDisposable);
        childrenDisposable = profileManager.getChildren()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it ->
                    ((EditChildDisplay) getView()).showUnsubscribeConfirm(it.size() == 1),
                    throwable -> Timber.e(throwable, "could not load children"));
    }

    public void unsubscribeChild(final boolean navigateToOnboarding) {
        RxUtils.disposeQuietly(childrenDisposable);
        ((EditChildDisplay) getView()).setLoading(true);
        unsubscribeDisposable = profileManager.unsubscribeChild(((EditChildInstanceState) getInstanceState()).getChildId())
                .andThen(profileManager.getUserProfile())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    ((EditChildDisplay) getView()).setLoading(false);
                    ((EditChildDisplay) getView()).onChildUnsubscribed(navigateToOnboarding);
                }, e -> {
                    Timber.e(e, "EditChildPresenter::unsubscribeChild => something went wrong: %s", e.getMessage());
                    ((EditChildDisplay) getView()).setLoading(false);
                    ((EditChildDisplay) getView()).showStatusCodeError();
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so profileManager is set by the time the base
        // class starts.
        Injector.getAppComponent().injectEditChildPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        // Pausing cancels both requests, so a result that arrives later reaches no view callback.
        RxUtils.disposeQuietly(childrenDisposable);
        RxUtils.disposeQuietly(unsubscribeDisposable);
    }

}
