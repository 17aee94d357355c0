/*
 * Gives the store screens access to the store web service through two lookups: a place search by
 * text query and a store lookup by coordinates. Each result is returned as an RxJava Single.
 */
package de.ralmetra.app.android.profile.store;

import android.util.Base64;

import de.ralmetra.app.android.webservices.StoreWebService;
import de.ralmetra.app.android.webservices.model.Place;
import de.ralmetra.app.android.webservices.model.profile.Store;

import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleError;

import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.Callable;

public class StoreManager {

    private final StoreWebService webService;

    public StoreManager(StoreWebService webService) {
        this.webService = webService;
    }

    Single<List<Place>> searchPlaces(String query) {
        // The query is sent Base64-encoded on one line: "Berlin" becomes "QmVybGlu". A null query
        // throws NullPointerException.
        final String encodedQuery = Base64.encodeToString(query.getBytes(Charset.defaultCharset()), Base64.NO_WRAP);
        return webService.getPlaces(encodedQuery);
    }

    /**
     * Both coordinates are required. If either one is null, no request is made and the Single
     * fails with a RuntimeException.
     */
    Single<List<Store>> fetchStores(Double latitude, Double longitude) {
        if (latitude != null && longitude != null) {
            return webService.getStores(latitude, longitude);
        }
        // justCallable hands the same exception instance to every subscriber of the failed Single.
        Callable callable = Functions.justCallable(new RuntimeException("latitude or longitude was null"));
        return new SingleError<>(callable);
    }

}
