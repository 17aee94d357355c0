package de.ralmetra.app.android.ui.newsletter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsletterViewModel_Factory implements Factory<NewsletterViewModel> {
    @Override
    public final NewsletterViewModel get() {
        throw null;
    }
}
