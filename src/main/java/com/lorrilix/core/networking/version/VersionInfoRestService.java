/*
 * Retrofit interface with one GET to versioninfo/allowed that sends app and platform details as
 * six query parameters and parses the reply into VersionInfo. All six parameters are Strings, so
 * arguments passed in the wrong order still compile but send the wrong values.
 */
package com.lorrilix.core.networking.version;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface VersionInfoRestService {

    String VERSION_INFO_ALLOWED = "versioninfo/allowed";

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(VERSION_INFO_ALLOWED)
    Call<VersionInfo> checkAppVersion(
            @Query("apiversion")
                    String apiVersion,
            @Query("appname")
                    String appName,
            @Query("buildnumber")
                    String buildNumber,
            @Query("osversion")
                    String osVersion,
            @Query("platform")
                    String platform,
            @Query("versioncode")
                    String versionCode);

}
