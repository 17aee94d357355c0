package de.ralmetra.app.android.ui.stores;


import arrow.core.Either;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// id 0 reports a denied location permission; otherwise resolves the search arguments.
public final class ArgsOrPermissionAction implements Function0<Object> {

	public final Object action;
	public final int id;

	public ArgsOrPermissionAction(Object action, int id) {
		this.id = id;
		this.action = action;
	}

	@Override
	public Object invoke() {
		// For id 0, action must be a Function1 that accepts an Either. For any other id it must be
		// a SearchForStoreFragment, whose store picker supplies the arguments.
		switch (id) {
			case 0:
				((Function1) action)
						.invoke(new Either.Left<>(GetUserLocation.Failure.PERMISSION_DENIED));
				return Unit.INSTANCE;
			default:
				// The screen's arguments are the store picker's (the compiled navArgs delegate read them
				// from StorePickerFragment.findStorePicker(fragment)).
				return SearchForStoreFragmentArgs.fromBundle(
						StorePickerFragment.Companion.findStorePicker((SearchForStoreFragment) action).requireArguments());
		}
	}
}
