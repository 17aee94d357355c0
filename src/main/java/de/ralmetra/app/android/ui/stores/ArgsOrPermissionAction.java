package de.ralmetra.app.android.ui.stores;

import androidx.navigation.NavArgsLazy;

import arrow.core.Either;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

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
				int i = StorePickerFragment.defaultIndex;
				return (SearchForStoreFragmentArgs) new NavArgsLazy<>(Reflection.a.b(SearchForStoreFragmentArgs.class),
						new SearchForStoreFragment$args_delegate$lambda$0$$inlined$navArgs$1(
								StorePickerFragment.Companion.findStorePicker((SearchForStoreFragment) action))).getValue();
		}
	}
}
