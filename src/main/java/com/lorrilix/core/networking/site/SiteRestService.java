/*
 * Retrofit interface for looking up sites. It can list all sites or the geofences, search around a
 * coordinate, fetch one site by id, by external id, by either kind of id or by beacon major and
 * minor, or POST a list of beacons. The constants hold the relative paths; Retrofit fills their
 * {name} placeholders from the matching @Path arguments and appends @Query arguments to the URL.
 */
package com.lorrilix.core.networking.site;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SiteRestService {

    String LOAD_ALL_SITES = "site/list"; //GET
    String LOAD_GEOFENCE = "site/list/geofence"; //GET
    String LOAD_SITE_WITH_GEO_COORDINATES = "site/list/{latitude}/{longitude}/{distance}"; //GET
    String LOAD_SITE_BY_INTERNAL_OR_EXTERNAL_ID = "site/find"; //GET
    String LOAD_SITE_BY_ID = "site/single/{id}"; //GET
    String LOAD_SITE_BY_EXTERNAL_ID = "site/single/externalId/{id}"; //GET
    String LOAD_SITE_WITH_BEACON = "site/single/{major}/{minor}"; //GET
    String LOAD_SITE_WITH_BEACON_LIST = "site/beaconlist"; //POST

    @Headers({"Content-Type: application/json"})
    @GET(LOAD_ALL_SITES)
    Call<SitesResponse> loadAllSites();

    @Headers({"Content-Type: application/json"})
    @GET(LOAD_GEOFENCE)
    Call<GeofenceResponse> loadGeofence();

    /**
     * Retrofit turns the doubles into text with toString, so a latitude of 48.1 becomes the path
     * segment 48.1; the flag goes out as onlySelfcheckoutEnabled=true or false.
     */
    @Headers({"Content-Type: application/json"})
    @GET(LOAD_SITE_WITH_GEO_COORDINATES)
    Call<SitesResponse> loadSiteWithGeoCoordinates(@Path("latitude") double latitude,
                                                   @Path("longitude") double longitude, @Path("distance") int distance, @Query("onlySelfcheckoutEnabled") boolean onlySelfCheckoutEnabled);

    @Headers({"Content-Type: application/json"})
    @GET(LOAD_SITE_BY_ID)
    Call<SiteResponse> loadSiteById(@Path("id") String id);

    @Headers({"Content-Type: application/json"})
    @GET(LOAD_SITE_BY_EXTERNAL_ID)
    Call<SiteResponse> loadSiteByExternalId(@Path("id") String id);

    @Headers({"Content-Type: application/json"})
    @GET(LOAD_SITE_BY_INTERNAL_OR_EXTERNAL_ID)
    Call<SiteResponse> loadSiteByInternalOrExternalId(@Query("internalOrExternalId") String siteId);

    @Headers({"Content-Type: application/json"})
    @GET(LOAD_SITE_WITH_BEACON)
    Call<SiteResponse> loadSiteWithBeacon(@Path("major") String major, @Path("minor") String minor);

    /**
     * The only call here that sends a body; the request object is serialized to JSON by the
     * converter configured on the Retrofit instance.
     */
    @Headers({"Content-Type: application/json"})
    @POST(LOAD_SITE_WITH_BEACON_LIST)
    Call<SiteResponse> loadSiteWithBeaconList(@Body SiteBeaconListRequest beaconRequests);

}
