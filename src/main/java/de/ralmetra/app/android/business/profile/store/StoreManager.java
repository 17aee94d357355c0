/*
 * Serves store lists by passing the injected StoreApi to StoreSearchMapping, either with
 * coordinates for nearby stores or with a search text; both calls return a Single of display
 * models.
 */
package de.ralmetra.app.android.business.profile.store;

import javax.inject.Inject;

import androidx.annotation.NonNull;

import java.util.List;

import de.ralmetra.app.android.ui.profile.store.StoreDisplayModel;
import io.reactivex.Single;

import de.ralmetra.app.web.store.api.StoreApi;

import javax.inject.Singleton;

@Singleton
public class StoreManager {
    public final StoreApi storeApi;

    @Inject

    public StoreManager(@NonNull final StoreApi storeApi) {
        super();
        this.storeApi = storeApi;
    }

    /**
     * The boxed coordinates are forwarded as they are, so a null is left for StoreSearchMapping to
     * handle.
     */
    public Single<List<StoreDisplayModel>> getStores(Double latitude, Double longitude) {
        return StoreSearchMapping.fetchStores(storeApi, latitude, longitude);
    }

    public Single<List<StoreDisplayModel>> searchStores(String query) {
        return StoreSearchMapping.searchPlaces(storeApi, query);
    }

}
