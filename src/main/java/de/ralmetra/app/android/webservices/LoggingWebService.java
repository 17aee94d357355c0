/*
 * Posts a JSON string as the body; the leading slash makes the path resolve from the host root.
 */
package de.ralmetra.app.android.webservices;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoggingWebService {

    @POST("/log.ws/log")
    Completable sendLogs(@Body String json);

}
