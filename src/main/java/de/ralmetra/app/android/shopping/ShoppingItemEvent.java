/*
 * Base for item analytics events that carry a name and an EAN. getParams puts exactly one of them
 * into the bundle, and getName looks up the event name through FirebaseEventNames for the concrete
 * subclass.
 */
package de.ralmetra.app.android.shopping;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;

public abstract class ShoppingItemEvent implements FirebaseEvent {

    private final String name;
    private final String ean;

    public ShoppingItemEvent(final String name, final String ean) {
        this.name = name;
        this.ean = ean;
    }

    @NonNull
    @Override
    public Bundle getParams() {
        final Bundle params = new Bundle();
        // The EAN takes precedence: the name is sent only when the EAN is null, and if both are
        // null the "name" key holds null.
        if (ean != null) {
            params.putString("ean", ean);
        } else {
            params.putString("name", name);
        }
        return params;
    }

    @NonNull
    @Override
    public String getName() {
        return FirebaseEventNames.getName(this);
    }
}
