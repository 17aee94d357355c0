package de.ralmetra.app.android.ui.newsletter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.toolbox.datetime.SystemTimeProvider;

@DaggerGenerated
@QualifierMetadata
public final class NewsletterActivity_MembersInjector implements MembersInjector<NewsletterActivity> {
    /**
     * Every activity gets the same shared SystemTimeProvider.INSTANCE; nothing here creates a
     * provider per instance.
     */
    public static void injectSystemTimeProvider(NewsletterActivity instance) {
        instance.systemTimeProvider = SystemTimeProvider.INSTANCE;
    }
}
