package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory; the injector obtains NewsletterManager instances through get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsletterManager_Factory implements Factory<NewsletterManager> {

    @Override
    public final NewsletterManager get() {
        throw null;
    }
}
