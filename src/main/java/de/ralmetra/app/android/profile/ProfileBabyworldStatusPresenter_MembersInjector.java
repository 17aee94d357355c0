/*
 * Dagger members injector for ProfileBabyworldStatusPresenter; injectMembers assigns no fields of
 * the instance it receives.
 */
package de.ralmetra.app.android.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProfileBabyworldStatusPresenter_MembersInjector
        implements MembersInjector<ProfileBabyworldStatusPresenter> {

    @Override
    public void injectMembers(final ProfileBabyworldStatusPresenter instance) {}
}
