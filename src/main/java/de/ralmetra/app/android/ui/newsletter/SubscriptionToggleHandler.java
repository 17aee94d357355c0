/*
 * Handles the newsletter switch and is invoked with the new Boolean state. To subscribe, it turns
 * the current policy into an AcceptedPolicy and passes it to the view model; to unsubscribe, it
 * calls the view model directly. Subscribing needs a loaded policy that has a container ID. If
 * either is missing, it logs the problem and shows a general error instead. Tracking is recorded
 * before each view-model call.
 */
package de.ralmetra.app.android.ui.newsletter;

import androidx.compose.runtime.State;

import de.ralmetra.app.android.models.legals.AcceptedPolicy;
import de.ralmetra.app.android.models.legals.Legals;
import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.ui.shared.ErrorHandler;
import de.ralmetra.app.business.repository.NewsletterRepository;
import de.ralmetra.tracking.TrackingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class SubscriptionToggleHandler implements Function1 {
    public final NewsletterActivity activity;
    /**
     * Read on each invocation, so the policy always comes from the latest ViewState.
     */
    public final State viewStateRef;

    public SubscriptionToggleHandler(NewsletterActivity activity, State state) {
        this.activity = activity;
        this.viewStateRef = state;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isEnabled = (Boolean) obj;
        Policy policy = ((NewsletterViewModel.ViewState) this.viewStateRef.getValue()).getPolicy();
        NewsletterActivity newsletterActivity = this.activity;
        if (isEnabled) {
            if (policy == null) {
                Timber.d("Cannot subscribe to Shopco, because the policy failed to load.");
                ErrorHandler.INSTANCE.showGeneralError(newsletterActivity);
            } else {
                AcceptedPolicy acceptedPolicy;
                try {
                    Legals.Type type = policy.getType();
                    String containerId = policy.getContainerId();
                    if (containerId == null) {
                        // Thrown and caught right here, so a missing container ID takes the same
                        // logging and error path as an IllegalArgumentException thrown while
                        // building the AcceptedPolicy.
                        throw new IllegalArgumentException("Cannot convert a policy without a container ID to an accepted policy.");
                    }
                    int version = policy.getVersion();
                    acceptedPolicy = new AcceptedPolicy(type, containerId, version);
                } catch (IllegalArgumentException e) {
                    Timber.e(e, "Failed to convert policy to accepted policy.");
                    ErrorHandler.INSTANCE.showGeneralError(newsletterActivity);
                    // Returning here skips tracking, so a failed conversion is never recorded as a
                    // subscription.
                    return Unit.INSTANCE;
                }
                NewsletterViewModel model = newsletterActivity.getViewModel();
                // Recorded before the subscribe request, so the attempt is tracked however that
                // request ends.
                TrackingKt.trackNewsletterSubscription(model.getTracking(), true);
                model.onRalmetraSubscribe(acceptedPolicy);
            }
        } else {
            // Unsubscribing needs no policy and always goes ahead.
            NewsletterViewModel model = newsletterActivity.getViewModel();
            TrackingKt.trackNewsletterSubscription(model.getTracking(), false);
            model.onRalmetraUnsubscribe();
        }
        return Unit.INSTANCE;
    }
}
