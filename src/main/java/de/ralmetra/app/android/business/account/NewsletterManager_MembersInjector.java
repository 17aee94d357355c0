package de.ralmetra.app.android.business.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector that fills NewsletterManager's public injected fields.
 */
@DaggerGenerated
@QualifierMetadata
public final class NewsletterManager_MembersInjector implements MembersInjector<NewsletterManager> {
}
