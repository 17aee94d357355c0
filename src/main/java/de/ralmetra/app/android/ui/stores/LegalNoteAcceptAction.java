/*
 * Kotlin no-argument callback that asks the legal note fragment's view model to load. Every id
 * leads to that same call.
 */
package de.ralmetra.app.android.ui.stores;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LegalNoteAcceptAction implements Function0<Unit> {

	public final LegalNoteFragment fragment;
	public final int id;

	public LegalNoteAcceptAction(@NonNull LegalNoteFragment fragment, int id) {
		this.fragment = fragment;
		this.id = id;
	}

	@Override
	public Unit invoke() {
		switch (id) {
			case 0:
				this.fragment.getViewModel().load();
				break;
			default:
				this.fragment.getViewModel().load();
				break;
		}

		// Unit.INSTANCE is returned because a Function0<Unit> must yield a value even when it only
		// has side effects.
		return Unit.INSTANCE;
	}
}
