/*
 * Analytics event that records the text the user searched for under "text", with its name looked
 * up through FirebaseEventNames.
 */
package de.ralmetra.app.android.shopping;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;

public class ShoppingItemSearchedEvent implements FirebaseEvent {

    private final String text;

    public ShoppingItemSearchedEvent(@NonNull final String text) {
        this.text = text;
    }

    @NonNull
    @Override
    public Bundle getParams() {
        final Bundle params = new Bundle();
        params.putString("text", text);
        return params;
    }

    @NonNull
    @Override
    public String getName() {
        return FirebaseEventNames.getName(this);
    }
}
