package de.ralmetra.app.android.ui.babywelt.children;

import javax.inject.Inject;
import android.os.Parcelable;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.util.Trigger;
import de.ralmetra.app.android.ui.babywelt.ContainsChildInstanceState;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.business.repository.ContentRepositoryImpl;

import de.ralmetra.app.android.models.account.Child;
import de.ralmetra.app.android.models.account.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Presenter for editing an existing child. The save, error handling and loading state come from
 * SaveChildPresenter.
 */
public class EditChildPresenter extends SaveChildPresenter<EditChildDisplay, EditChildInstanceState> {

    @Inject
    public ContentRepositoryImpl contentRepository;

    @Inject
    public ProfileManager profileManager;

    /**
     * Built by Hilt; the dependencies are field-injected (see the @Inject fields).
     */
    @Inject
    public EditChildPresenter() {}


    /**
     * These observers are kept outside the shared disposables, so destroy() disposes each of them
     * explicitly.
     */
    public ConsumerSingleObserver loadObserver;
    public LambdaObserver updateObserver;

    @Override
    public final Completable saveCompletable() {
        // Updates the child identified by the instance state, then refreshes the content
        // repository.
        return profileManager.loadChildForDisplay(getInstanceState().getChildId(), getModel())
            .andThen(contentRepository.refresh(Trigger.Undefined.INSTANCE));
    }

    @Override
    public final ContainsChildInstanceState getCurrentState() {
        return EditChildInstanceState.updateFromModel(getInstanceState(), getModel());
    }

    @Override
    public final Parcelable toParcelable(ContainsChildInstanceState state) {
        // Callers must pass an EditChildInstanceState; any other state type throws
        // ClassCastException.
        return EditChildInstanceState.updateFromModel((EditChildInstanceState) state, getModel());
    }

    /**
     * Loads the children so the confirm dialog can tell whether this child is the only one: the
     * display's setLoading(boolean) opens that dialog (EditChildConsumer type 0 passes size == 1).
     * A lookup still running is dropped first, so repeated taps leave one subscription. A missing
     * profile counts as no children; failures are only logged.
     */
    public final void checkIfLastChild() {
        RxStreamsKt.disposeQuietly(loadObserver);
        Single<List<Child>> children = profileManager.observeUserProfile()
                .firstOrError()
                .map((Optional<UserProfile> profile) -> profile.isPresent()
                        ? profile.get().getChildren()
                        : (List<Child>) new ArrayList<Child>());
        ConsumerSingleObserver observer =
                new ConsumerSingleObserver<>(new EditChildConsumer(this, 0), new LogErrorConsumer());
        children.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        loadObserver = observer;
    }

    @Override
    public final void destroy() {
        // The superclass teardown runs first, as its CallSuper contract requires.
        super.destroy();
        RxStreamsKt.disposeQuietly(loadObserver);
        RxStreamsKt.disposeQuietly(updateObserver);
    }

}
