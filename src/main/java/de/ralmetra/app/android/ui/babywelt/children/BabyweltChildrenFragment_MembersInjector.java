package de.ralmetra.app.android.ui.babywelt.children;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;

@DaggerGenerated
@QualifierMetadata
public final class BabyweltChildrenFragment_MembersInjector implements MembersInjector<BabyweltChildrenFragment> {
    /**
     * Fields are assigned directly, so they must stay accessible from this package.
     */
    public static void injectChildrenPresenter(BabyweltChildrenFragment babyweltChildrenFragment, ChildrenPresenter childrenPresenter) {
        babyweltChildrenFragment.childrenPresenter = childrenPresenter;
    }

    public static void injectPushManager(BabyweltChildrenFragment babyweltChildrenFragment, PushManager pushManager) {
        babyweltChildrenFragment.pushManager = pushManager;
    }

    /**
     * timeProvider always gets SystemTimeProvider.INSTANCE and takes no parameter, so it cannot be
     * swapped through this injector.
     */
    public static void injectTimeProvider(BabyweltChildrenFragment babyweltChildrenFragment) {
        babyweltChildrenFragment.timeProvider = SystemTimeProvider.INSTANCE;
    }
}
