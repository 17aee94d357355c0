/*
 * Dagger members injector for LegalNotesPresenter, whose injectMembers leaves the given instance
 * unchanged.
 */
package de.ralmetra.app.android.account.legalnotes;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LegalNotesPresenter_MembersInjector implements MembersInjector<LegalNotesPresenter> {

    @Override
    public void injectMembers(final LegalNotesPresenter instance) {
    }
}
