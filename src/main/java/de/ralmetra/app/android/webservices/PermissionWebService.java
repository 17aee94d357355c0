/*
 * Declares a Retrofit GET on permission.ws/permissions. It sends lastStart and accountId as query
 * parameters and the account hash as the Account-Hash header, and it emits the Permission result
 * through an RxJava Observable.
 */
package de.ralmetra.app.android.webservices;

import de.ralmetra.app.android.webservices.model.Permission;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

public interface PermissionWebService {

    @GET("permission.ws/permissions")
    Observable<Permission> getPermissions(
            @Query("lastStart") String lastStart,
            @Query("accountId") String accountId,
            @Header("Account-Hash") String accountHash);

}
