/*
 * Decides which legal text the screen shows and carries out its acceptance. On resume, legals
 * passed in the Intent are shown directly; otherwise a privacy policy is loaded through
 * LegalNoteManager. Accepting sends a loaded policy to AccountManager.createAccount, or else the
 * legals to PrivacyController.acceptLegals, with the policy checked first. Subscriptions are
 * collected in one CompositeDisposable that is cleared on pause, so a result arriving after pause
 * is dropped and onResume starts again.
 */
package de.ralmetra.app.android.account;

import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.core.AdIdInfoSupplier;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.model.Legals;
import de.ralmetra.app.android.model.PrivacyController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class PrivacyPolicyPresenter extends Presenter<PrivacyPolicyDisplay> {

    @Inject PrivacyController privacyController;
    @Inject LegalNoteManager legalNoteManager;
    @Inject AccountManager accountManager;

    /**
     * legals is set in onResume when the Intent carries them. policy is set only after a
     * successful load and cleared when loading fails.
     */
    @VisibleForTesting Legals legals;
    @VisibleForTesting Policy policy;

    /**
     * clear, not dispose, is used on pause, so the container still accepts new subscriptions after
     * the next resume.
     */
    private CompositeDisposable disposables;

    PrivacyPolicyPresenter() {
        disposables = new CompositeDisposable();
        // Injection runs in the constructor, so the injected fields are set before any lifecycle
        // callback uses them.
        Injector.getAppComponent().injectPrivacyPolicyPresenter(this);
    }

    void acceptPrivacy(AdIdInfoSupplier adIdInfoSupplier) {
        if (policy != null) {
            acceptPolicy();
        } else if (legals != null) {
            acceptLegals(adIdInfoSupplier);
        } else {
            Timber.w("Neither policy nor legals is set");
            getView().showAcceptFailure();
        }
    }

    @VisibleForTesting void acceptLegals(AdIdInfoSupplier adIdInfoSupplier) {
        getView().setLoading(true);
        // The result carries no value: success goes to onLegalsAccepted with no argument, and
        // failure goes to onAcceptLegalsError.
        disposables.add(privacyController
                .acceptLegals(legals, adIdInfoSupplier)
                .subscribe(
                        this::onLegalsAccepted,
                        this::onAcceptLegalsError
                )
        );
    }

    private void onLegalsAccepted() throws Exception {
        getView().setLoading(false);
        getView().finishAccepted();
    }

    private void onAcceptLegalsError(Throwable err) throws Exception {
        Timber.e(err, "Error while accepting legals occured");
        getView().setLoading(false);
        getView().onAcceptError();
    }

    @VisibleForTesting void acceptPolicy() {
        getView().setLoading(true);
        // Account creation is subscribed on the io scheduler and observed on the main thread, so
        // the view callbacks run on the UI thread.
        disposables.add(accountManager
                .createAccount(policy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onPolicyAccepted,
                        this::onPolicyAcceptError
                )
        );
    }

    private void onPolicyAccepted(Boolean result) throws Exception {
        getView().setLoading(false);
        // createAccount reports success as a Boolean; false is shown with the same error screen as
        // an exception.
        if (result) {
            getView().finishAccepted();
        } else {
            getView().showAcceptError();
        }
    }

    private void onPolicyAcceptError(Throwable err) throws Exception {
        getView().setLoading(false);
        getView().showAcceptError();
    }

    @VisibleForTesting void loadPolicy() {
        String context = "374";
        String type = "privacyStatement";

        getView().setLoading(true);
        disposables.add(legalNoteManager
                .loadPolicy(context, type)
                .onErrorResumeNext(new PolicyLoadFunction(this, context, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        loadedPolicy -> {
                            // Storing the policy makes acceptPrivacy take the policy path.
                            // showPolicy also hides the loading view.
                            this.policy = loadedPolicy;
                            PrivacyPolicyPresenter.this.getView().showPolicy(loadedPolicy.getHeadline(), loadedPolicy.getDescription());
                        },
                        throwable -> {
                            // Cleared so a later accept cannot use a stale policy.
                            this.policy = null;
                            PrivacyPolicyPresenter.this.getView().setLoading(false);
                            PrivacyPolicyPresenter.this.getView().showPolicyError();
                        }
                )
        );
    }

    void setAdConsent(boolean result) {
        // Applies only to the legals flow. true sets the deadline timer, false clears the timer so
        // the next check retries at once.
        if (legals == null) return;
        if (result) {
            privacyController.setTimerDeadline(
                    legals.getContext(),
                    legals.getType()
            );
        } else {
            privacyController.resetTimer(
                    legals.getContext(),
                    legals.getType()
            );
        }
    }

    @Override
    public void onPause() {
        // Pending loads and accepts are cancelled, so their callbacks never reach a paused view.
        disposables.clear();
    }

    @Override
    public void onResume() {
        Intent intent = getIntent();
        // The key must match the one PrivacyPolicyActivity.createIntent uses.
        Parcelable legalsParcelable = intent.getParcelableExtra("intent extra legals");
        if (legalsParcelable != null) {
            legals = (Legals)Parcels.unwrap(legalsParcelable);
            getView().showPolicy(legals.getHeadline(), legals.getDescription());
        } else {
            loadPolicy();
        }
    }

}
