package de.ralmetra.app.android.ui.page;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PageFragment_MembersInjector implements MembersInjector<PageFragment> {
    /**
     * PageFragment has no injected members, so there is nothing to set here.
     */
    @Override
    public void injectMembers(PageFragment instance) {
    }
}
