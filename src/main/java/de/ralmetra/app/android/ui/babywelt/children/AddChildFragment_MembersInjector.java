package de.ralmetra.app.android.ui.babywelt.children;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.settings.FeedbackController;

@QualifierMetadata
@DaggerGenerated
public final class AddChildFragment_MembersInjector implements MembersInjector<AddChildFragment> {
    /**
     * Writes the field directly, so feedbackController must stay non-private.
     */
    public static void injectFeedbackController(AddChildFragment addChildFragment, FeedbackController feedbackController) {
        addChildFragment.feedbackController = feedbackController;
    }

    /**
     * Writes the field directly, so addChildPresenter must stay non-private.
     */
    public static void injectAddChildPresenter(AddChildFragment addChildFragment, AddChildPresenter presenter) {
        addChildFragment.addChildPresenter = presenter;
    }
}
