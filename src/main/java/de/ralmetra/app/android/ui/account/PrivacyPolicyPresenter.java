/*
 * Fills the privacy policy display either from a Legals document carried in the intent or by
 * loading the privacy statement in the background. resume chooses the path each time the screen
 * resumes, and pause clears the subscriptions so a load that is still pending no longer reaches
 * the display. The load reads the stored note first and falls back to rxFetchLegalNote for the
 * same type. Results arrive on the main thread at two PrivacyPolicyConsumer instances, one for
 * success and one for error.
 */
package de.ralmetra.app.android.ui.account;

import de.ralmetra.app.android.business.PrivacyController;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.models.legals.Legals;
import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.ui.shared.controller.Presenter;

import io.reactivex.functions.Function;
import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the legal document passed in the intent, or loads the privacy statement.
 */
public class PrivacyPolicyPresenter extends Presenter<PrivacyPolicyDisplay> {

    public final LegalNoteManager legalNoteManager;
    public final AccountManager accountManager;
    public final PrivacyController privacyController;

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds the document taken from the intent; it stays null when the statement is loaded
     * instead.
     */
    public Legals legals;

    public Policy policy;

    @Inject
    public PrivacyPolicyPresenter(
            LegalNoteManager legalNoteManager,
            AccountManager accountManager,
            PrivacyController privacyController) {
        this.legalNoteManager = legalNoteManager;
        this.accountManager = accountManager;
        this.privacyController = privacyController;
    }

    @Override
    public final void pause() {
        // clear() disposes the pending load but keeps the container usable, so the next resume can
        // add a new observer.
        disposables.clear();
    }

    @Override
    public final void resume() {
        Legals legals1 = intent.getParcelableExtra("intent extra legals");
        // A document in the intent takes priority: it is shown at once, no loading state is set
        // and nothing is subscribed.
        if (legals1 != null) {
            legals = legals1;
            display.showLegalDocument(legals.getHeadline(), legals.getDescription(), legals.getType());
            return;
        }

        // The loading state is switched on before subscribing, and the consumers receive the
        // result or the error afterwards.
        display.setLoading(true);
        final String type = Legals.Type.PRIVACY_STATEMENT.getValue();

        Single<Policy> create = legalNoteManager.rxLoadLegalNote(type);
        // SingleResumeNext passes any error from the first load to this function: the note is not
        // stored yet, so it is fetched for the same type; a fetch without a note keeps the error.
        Function<Throwable, Single<Policy>> resumeFunction = error -> legalNoteManager.rxFetchLegalNote(type)
                .flatMap(result -> result.getValue() != null ? Single.just(result.getValue()) : Single.<Policy>error(error));
        // The load and the fallback fetch run on the io scheduler, and delivery is moved to the
        // main thread so the consumers can touch views.
        Single single = new SingleResumeNext<>(create, resumeFunction).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The same consumer class is used twice, with 0 for the success path and 1 for the error
        // path of the observer below.
        PrivacyPolicyConsumer onSuccess = new PrivacyPolicyConsumer(this, 0);
        PrivacyPolicyConsumer onError = new PrivacyPolicyConsumer(this, 1);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        single.subscribe(observer);

        // Tracking the observer lets pause() dispose it; each resume without an intent document
        // starts and tracks a fresh load.
        disposables.add(observer);
    }
}
