/*
 * Static helpers assign each injected dependency directly to a package-visible field of a
 * presenter instance, one helper per field, so a component can inject them one by one.
 * injectMembers always throws UnsupportedOperationException, so whole-instance injection through
 * this class is not possible.
 */
package de.ralmetra.app.android.babyworld.registration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;

@DaggerGenerated
public final class AddressPresenter_MembersInjector implements MembersInjector<AddressPresenter> {

	@Override
	public void injectMembers(final AddressPresenter instance) {
		throw new UnsupportedOperationException();
	}

	@InjectedFieldSignature("de.ralmetra.app.android.babyworld.registration.AddressPresenter.accountManager")
	public static void injectAccountManager(
			final AddressPresenter instance, final AccountManager accountManager) {
		instance.accountManager = accountManager;
	}

	@InjectedFieldSignature("de.ralmetra.app.android.babyworld.registration.AddressPresenter.accountInfo")
	public static void injectAccountInfo(
			final AddressPresenter instance, final AccountInfo accountInfo) {
		instance.accountInfo = accountInfo;
	}

	@InjectedFieldSignature("de.ralmetra.app.android.babyworld.registration.AddressPresenter.legalNoteManager")
	public static void injectLegalNoteManager(
			final AddressPresenter instance, final LegalNoteManager legalNoteManager) {
		instance.legalNoteManager = legalNoteManager;
	}

	/**
	 * Targets ChildPresenter and its profileManager field, not AddressPresenter.
	 */
	@InjectedFieldSignature("de.ralmetra.app.android.babyworld.registration.ChildPresenter.profileManager")
	public static void injectProfileManager(
			final ChildPresenter instance, final ProfileManager profileManager) {
		instance.profileManager = profileManager;
	}


}
