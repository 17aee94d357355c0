package de.ralmetra.app.android.ui.babywelt.children;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.ProfileManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddChildPresenter_Factory implements Factory<AddChildPresenter> {
    /**
     * Builds the presenter with its no-argument constructor, then assigns profileManager. The
     * presenter must not use profileManager during construction.
     */
    public static AddChildPresenter newInstance(ProfileManager profileManager) {
        AddChildPresenter addChildPresenter = new AddChildPresenter();
        addChildPresenter.profileManager = profileManager;
        return addChildPresenter;
    }

    @Override
    public final AddChildPresenter get() {
        throw null;
    }
}
