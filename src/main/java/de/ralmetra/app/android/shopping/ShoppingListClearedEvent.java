/*
 * Analytics event for a cleared shopping list; it sends no parameters, and its name comes from
 * FirebaseEventNames.
 */
package de.ralmetra.app.android.shopping;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;

public class ShoppingListClearedEvent implements FirebaseEvent {

    @NonNull
    @Override
    public Bundle getParams() {
        return new Bundle();
    }

    @NonNull
    @Override
    public String getName() {
        return FirebaseEventNames.getName(this);
    }
}
