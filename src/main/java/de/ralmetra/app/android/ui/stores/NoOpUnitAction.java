/*
 * Kotlin no-argument function that does nothing and returns Unit.
 */
package de.ralmetra.app.android.ui.stores;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitAction implements Function0<Unit> {

	@Override
	public Unit invoke() {
		return Unit.INSTANCE;
	}
}
