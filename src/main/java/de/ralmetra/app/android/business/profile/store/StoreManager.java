package de.ralmetra.app.android.business.profile.store;

import javax.inject.Inject;

import androidx.annotation.NonNull;

import de.ralmetra.app.web.store.api.StoreApi;

import javax.inject.Singleton;

/**
 * One instance per Dagger component, so every user shares the same store API client.
 */
@Singleton
public class StoreManager {
    public final StoreApi storeApi;

    @Inject

    public StoreManager(@NonNull final StoreApi storeApi) {
        super();
        this.storeApi = storeApi;
    }

}
