/*
 * An analytics event with no parameters: getParams returns a new empty Bundle on each call, and
 * getName looks the name up from FirebaseEventNames using this instance.
 */
package de.ralmetra.app.android.shopping;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;

public class ShoppingListSharedEvent implements FirebaseEvent {

	@NonNull
	@Override
	public Bundle getParams() {
		return new Bundle();
	}

	@Override
	public String getName() {
		return FirebaseEventNames.getName(this);
	}
}
