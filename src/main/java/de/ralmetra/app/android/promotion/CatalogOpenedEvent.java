package de.ralmetra.app.android.promotion;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;

/**
 * Event carrying the opened catalog's url under the key "url". Its name comes from
 * FirebaseEventNames.
 */
public class CatalogOpenedEvent implements FirebaseEvent {

    private final String url;

    public CatalogOpenedEvent(@NonNull String url) {
        this.url = url;
    }

    @NonNull
    @Override
    public Bundle getParams() {
        // A new Bundle is built on every call.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return bundle;
    }

    @Override
    public String getName() {
        return FirebaseEventNames.getName(this);
    }
}
