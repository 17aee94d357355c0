package de.ralmetra.app.android.ui.customer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.settings.FeedbackController;

@DaggerGenerated
@QualifierMetadata
public final class CustomerServiceActivity_MembersInjector implements MembersInjector<CustomerServiceActivity> {
    /**
     * Writes the field directly, so feedbackController must stay non-private, and it is null until
     * this runs.
     */
    public static void injectFeedbackController(CustomerServiceActivity instance, FeedbackController feedbackController) {
        instance.feedbackController = feedbackController;
    }
}
