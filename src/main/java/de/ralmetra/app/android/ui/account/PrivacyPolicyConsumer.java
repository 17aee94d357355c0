/*
 * Routes the results and errors of the privacy policy presenter's Rx streams to its
 * PrivacyPolicyDisplay, with one instance per stream and a fixed callback type. A loaded policy is
 * stored on the presenter and shown. Every other callback clears the loading state first and then
 * shows content, an unavailable notice or an error.
 */
package de.ralmetra.app.android.ui.account;

import de.ralmetra.app.android.models.legals.Legals;
import de.ralmetra.app.android.models.legals.Policy;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Handles the results of the privacy policy presenter's streams; the callback type selects which one.
 */
public final class PrivacyPolicyConsumer implements Consumer {
    public final int callbackType;
    public final PrivacyPolicyPresenter presenter;

    @Override
    public final void accept(Object o) {
        switch(this.callbackType) {
            // Type 0 keeps the Policy on the presenter and shows its headline and description as
            // the privacy statement; loading is not cleared here.
            case 0:
                final Policy policy = (Policy) o;
                presenter.policy = policy;
                ((PrivacyPolicyDisplay) this.presenter.display).showLegalDocument(policy.getHeadline(), policy.getDescription(), Legals.Type.PRIVACY_STATEMENT);
                return;
            // Type 1 drops any earlier policy, so after a load failure the presenter holds none.
            case 1:
                final Throwable error = (Throwable) o;
                presenter.policy = null;
                ((PrivacyPolicyDisplay) this.presenter.display).setLoading(false);
                ((PrivacyPolicyDisplay) this.presenter.display).showLoadError(error);
                return;
            // Type 2: true shows the policy content and false shows the unavailable notice.
            case 2:
                boolean boolValue = (boolean) o;
                ((PrivacyPolicyDisplay) this.presenter.display).setLoading(false);
                if (boolValue) {
                    ((PrivacyPolicyDisplay) this.presenter.display).showPolicyContent();
                } else {
                    ((PrivacyPolicyDisplay) this.presenter.display).showPolicyUnavailable();
                }
                return;
            // Type 3 logs the error but tells the user the policy is unavailable rather than
            // showing the error itself.
            case 3:
                Throwable throwable = (Throwable) o;
                Timber.e(throwable, "Error while accepting legals occured", new Object[0]);
                ((PrivacyPolicyDisplay) presenter.display).setLoading(false);
                ((PrivacyPolicyDisplay) presenter.display).showPolicyUnavailable();
                return;
            // Type 4 differs from type 2 only on false, which shows a document error wrapping a
            // new RuntimeException.
            case 4:
                boolValue = (boolean) o;
                ((PrivacyPolicyDisplay) this.presenter.display).setLoading(false);
                if (boolValue) {
                    ((PrivacyPolicyDisplay) this.presenter.display).showPolicyContent();
                } else {
                    ((PrivacyPolicyDisplay) this.presenter.display).showDocumentError(new RuntimeException("Create A Account failed"));
                }
                return;
            // Any other type, 5 for instance, treats the value as a Throwable and shows it as a
            // document error.
            default:
                Throwable throwable2 = (Throwable) o;
                ((PrivacyPolicyDisplay) this.presenter.display).setLoading(false);
                ((PrivacyPolicyDisplay) this.presenter.display).showDocumentError(throwable2);
                return;
        }
    }

    /**
     * The type must match what the stream emits, since each case casts the value; a mismatch
     * throws ClassCastException.
     */
    public PrivacyPolicyConsumer(final PrivacyPolicyPresenter policyPresenter, final int callbackType) {
        this.callbackType = callbackType;
        this.presenter = policyPresenter;
    }
}
